/*
 * Closes the box close-up on a click of the shared down arrow, removing each box layer that either
 * branch of BoxArrowListener may have added; remove() on an actor that is not on the stage does
 * nothing.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bribetix.mishi.Mishi;

class BoxArrowDoneListener extends ClickListener {

	@Override
	public void clicked(InputEvent event, float x, float y) {

		U3.arrowDown.remove();
		U3.box.remove();
		U3.boxNoKey.remove();
		U3.boxOpen.remove();
		U3.boxTouchMask.remove();
		U3.bashouMask.remove();
		U3.boxSanJiao.remove();
		U3.boxYuan.remove();
		U3.boxStar.remove();
		
		// Fling comes back only if no actor named "arrow" is left on the stage.
		Actor actor = Mishi.currStage.getRoot().findActor("arrow");
		if (actor == null)
			Mishi.canbeFling = true;
	}
}
