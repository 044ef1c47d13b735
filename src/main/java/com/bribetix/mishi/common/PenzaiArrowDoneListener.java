/*
 * Closes the penzai close-up on a click of the shared down arrow. It removes whichever of sjxMask
 * or penzaiNoSjx was put up, then lets fling resume if no actor named "arrow" is left.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bribetix.mishi.Mishi;

class PenzaiArrowDoneListener extends ClickListener {

	@Override
	public void clicked(InputEvent event, float x, float y) {

		U3.arrowDown.remove();
		U3.sjxMask.remove();
		U3.penzaiNoSjx.remove();
		U3.penzai.remove();

		Actor actor = Mishi.currStage.getRoot().findActor("arrow");
		if (actor == null)
			Mishi.canbeFling = true;
	}
}
