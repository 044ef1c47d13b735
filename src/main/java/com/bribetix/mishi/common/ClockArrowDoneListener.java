/*
 * Closes the clock close-up on a click of the shared down arrow. Fling resumes only if no actor
 * named "arrow" remains on the stage.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bribetix.mishi.Mishi;

class ClockArrowDoneListener extends ClickListener {

	@Override
	public void clicked(InputEvent event, float x, float y) {
		
		U3.arrowDown.remove();
		U3.clock.remove();
		Actor actor = Mishi.currStage.getRoot().findActor("arrow");
		if (actor == null)
			Mishi.canbeFling = true;
	}
}
