/*
 * Draws a single knife region at the actor's position, ignoring size, scale, rotation and
 * parentAlpha.
 */
package com.bribetix.mishi2.actor;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bribetix.mishi2.screen.SuperScreen;

/**
 * The knife of the two cuts in the close-ups (the chicken and the picture). SuperScreen places and
 * moves it; it only draws itself.
 */
public class Knife extends Actor {

	private TextureRegion region;

	public Knife() {
		// Looked up once, so SuperScreen.png must be loaded when a Knife is made.
		region = SuperScreen.png.findRegion("knife");
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(1, 1, 1, 1);
		// Unscaled, with the region's lower-left corner at the actor's x and y.
		batch.draw(region, getX(), getY());
	}
}
