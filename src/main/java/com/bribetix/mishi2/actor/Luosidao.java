/*
 * Plays a looping animation while a fixed action sequence walks the actor through four waypoints,
 * at each one sending one of Screen0's s0luosi1 to s0luosi4 sliding down to y = -50 over 1 s.
 * After the last waypoint it removes itself and slides s0xiangkuang and s0luosikong to new spots.
 * The actions read Screen0's static fields when they fire, so those images must already exist by
 * then.
 */
package com.bribetix.mishi2.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.bribetix.mishi2.screen.Screen0;
import com.bribetix.mishi2.screen.SuperScreen;

public class Luosidao extends Actor {

	private Animation mAnimation ;
	private float stateTime ;

	public Luosidao() {
		// Frames last 0.06 s each and come from the shared atlas held by SuperScreen.
		mAnimation = new Animation(0.06f, SuperScreen.png.findRegions("luosidao"));
		setPosition(310, 287);
		MoveToAction m1 = Actions.moveTo(489, 285,0.5f);
		MoveToAction m2 = Actions.moveTo(310, 151,0.5f);
		MoveToAction m3 = Actions.moveTo(489, 158,0.5f);
		RunnableAction m0end = Actions.run(new Runnable() {

			@Override
			public void run() {
				Screen0.s0luosi1.addAction(Actions.moveTo(Screen0.s0luosi1.getX(), -50, 1f));
			}
		});
		RunnableAction m1end = Actions.run(new Runnable() {

			@Override
			public void run() {
				Screen0.s0luosi2.addAction(Actions.moveTo(Screen0.s0luosi2.getX(), -50, 1f));
			}
		});
		RunnableAction m2end = Actions.run(new Runnable() {

			@Override
			public void run() {
				Screen0.s0luosi3.addAction(Actions.moveTo(Screen0.s0luosi3.getX(), -50, 1f));
			}
		});
		RunnableAction end = Actions.run(new Runnable() {

			@Override
			public void run() {
				remove();
				Screen0.s0luosi4.addAction(Actions.moveTo(Screen0.s0luosi4.getX(), -50, 1f));
				MoveToAction m1 = Actions.moveTo(473, 229,0.5f);
				MoveToAction m2 = Actions.moveTo(479, 236,0.5f);
				Screen0.s0xiangkuang.addAction(m1);
				Screen0.s0luosikong.addAction(m2);
			}
		});
		// Each 0.5 s move is preceded by one drop and followed by a 0.5 s pause, so end fires 3.5
		// s after the actor starts acting (seven 0.5 s steps).
		SequenceAction seq = Actions.sequence(Actions.delay(0.5f), m0end,m1,Actions.delay(0.5f), m1end,m2, Actions.delay(0.5f),m2end,m3,
				Actions.delay(0.5f),end);
		addAction(seq);

	}


	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		stateTime += Gdx.graphics.getDeltaTime();
		// stateTime grows only while the actor is drawn, and true loops the frames.
		TextureRegion textureRegion = mAnimation.getKeyFrame(stateTime, true);
		batch.setColor(1,1,1,1);
		batch.draw(textureRegion, getX(), getY(), textureRegion.getRegionWidth()/2, textureRegion.getRegionHeight()/2,
				textureRegion.getRegionWidth(), textureRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
	}

}
