/*
 * Closes the opened-box view from BoxOpenListener. It removes the same layers as
 * BoxArrowDoneListener plus redKeyMask, so the red-key hotspot leaves the stage together with the
 * box.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bribetix.mishi.Mishi;

class BoxOpenArrowListener extends ClickListener {

	@Override
	public void clicked(InputEvent event, float x, float y) {

		U3.arrowDown.remove();
		U3.redKeyMask.remove();
		U3.boxOpen.remove();
		U3.boxNoKey.remove();
		U3.box.remove();
		U3.boxTouchMask.remove();
		U3.bashouMask.remove();
		U3.boxSanJiao.remove();
		U3.boxYuan.remove();
		U3.boxStar.remove();
		
		// Fling is restored only when no actor named "arrow" remains on the stage.
		Actor actor = Mishi.currStage.getRoot().findActor("arrow");
		if (actor == null)
			Mishi.canbeFling = true;
	}
}
