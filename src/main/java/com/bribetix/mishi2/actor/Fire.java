/*
 * Draws one frame of an Animation per draw call, advancing its own clock by the frame delta. The
 * public constructor uses the fire frames at a fixed spot, and a subclass passes other region
 * names through the protected one.
 */
package com.bribetix.mishi2.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bribetix.mishi2.screen.SuperScreen;

/**
 * The burning firewood of Screen9, where s9caihuo was: a looping animation. HuoCai, the lit match,
 * is drawn the same way.
 */
public class Fire extends Actor {

	private Animation mAnimation;
	private float stateTime;

	public Fire() {
		this("s9fire");
		// Fixed place on the 800x480 stage.
		setPosition(327, 42);
	}

	/** Loops the frames of the given regions, 0.1 s each. */
	protected Fire(String regions) {
		// SuperScreen.png is read here, so its atlas must be loaded before any Fire is made.
		mAnimation = new Animation(0.1f, SuperScreen.png.findRegions(regions));
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Time advances only while the actor is drawn, so a fire off the stage resumes where it
		// stopped.
		stateTime += Gdx.graphics.getDeltaTime();
		// Looping: with 0.1 s frames and, say, 8 frames, stateTime 1.25 gives frame 12 % 8 = 4.
		TextureRegion textureRegion = mAnimation.getKeyFrame(stateTime, true);
		// Resets the tint left by earlier draws; parentAlpha is not applied.
		batch.setColor(1, 1, 1, 1);
		// The origin is the frame's centre, so scale and rotation pivot there, and the size comes
		// from the frame rather than from the actor.
		batch.draw(textureRegion, getX(), getY(), textureRegion.getRegionWidth() / 2,
				textureRegion.getRegionHeight() / 2, textureRegion.getRegionWidth(),
				textureRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
	}
}
