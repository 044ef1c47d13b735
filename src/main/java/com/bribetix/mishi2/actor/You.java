/*
 * Plays a looping animation of the s9you atlas regions, 0.15 s per frame, while a fixed action
 * sequence carries the actor along a short path and then removes it from its parent.
 */
package com.bribetix.mishi2.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.bribetix.mishi2.screen.SuperScreen;

public class You extends Actor {

	private Animation mAnimation ;
	private float stateTime ;

	public You(Stage stage) {
		mAnimation = new Animation(0.15f, SuperScreen.png.findRegions("s9you"));
		setPosition(-100, 0);
		// Zero duration: after the 0.5 s delay the actor jumps from (-100, 0) straight to (385,
		// 150), then takes four 0.5 s steps, so it is removed 2.5 s after it starts acting.
		MoveToAction m0 = Actions.moveTo(385, 150,0);
		MoveToAction m1 = Actions.moveTo(343, 137,0.5f);
		MoveToAction m2 = Actions.moveTo(364, 114,0.5f);
		MoveToAction m3 = Actions.moveTo(328, 115,0.5f);
		MoveToAction m4 = Actions.moveTo(376, 93,0.5f);
		RunnableAction end = Actions.run(new Runnable() {

			@Override
			public void run() {
				remove();
			}
		});
		SequenceAction seq = Actions.sequence(Actions.delay(0.5f),m0,m1, m2, m3, m4,end);
		addAction(seq);

	}


	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		stateTime += Gdx.graphics.getDeltaTime();
		TextureRegion textureRegion = mAnimation.getKeyFrame(stateTime, true);
		// Opaque white resets any earlier batch tint; parentAlpha is not applied.
		batch.setColor(1,1,1,1);
		batch.draw(textureRegion, getX(), getY(), textureRegion.getRegionWidth()/2, textureRegion.getRegionHeight()/2,
				textureRegion.getRegionWidth(), textureRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
	}

}
