/*
 * A Fire on the lit-match frames that scripts its own path with one sequence action, keeping the
 * given stage for the hand-over at the end.
 */
package com.bribetix.mishi2.actor;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.bribetix.mishi2.screen.Screen9;

/**
 * The lit match brought to the oiled firewood. When its moves end it removes itself and lets
 * Screen9.s9huocai fall, whose sequence lights the fire.
 */
public class HuoCai extends Fire {

	public HuoCai(final Stage stage) {
		super("s9huocaiLight");
		// Starts at x -100, off the stage, so nothing is seen during the first 0.5 s.
		setPosition(-100, 0);
		RunnableAction end = Actions.run(new Runnable() {

			@Override
			public void run() {
				// Removed first, so only one match is ever drawn.
				remove();
				// Uses the stage captured at construction, because after remove() getStage()
				// returns null.
				stage.addActor(Screen9.s9huocai);
			}
		});
		// Shows after 0.5 s beside the firewood and is carried to where s9huocai starts to fall.
		addAction(Actions.sequence(Actions.delay(0.5f), Actions.moveTo(520, 300, 0),
				Actions.moveTo(440, 260, 0.5f), Actions.moveTo(365, 221, 0.5f), end));
	}
}
