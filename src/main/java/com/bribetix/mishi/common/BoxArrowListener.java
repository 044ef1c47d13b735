/*
 * Opens the box close-up from the main view. Once the red key is taken, the empty open box is
 * shown. Before that, the closed box appears with its two clickable masks and each piece whose
 * embed flag is set. Fling is then blocked and the shared down arrow is bound to
 * BoxArrowDoneListener.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bribetix.mishi.Mishi;

class BoxArrowListener extends ClickListener {

	@Override
	public void clicked(InputEvent event, float x, float y) {

		if (Mishi.isFindRedKey) {
			Mishi.currStage.addActor(U3.boxOpen);
			Mishi.currStage.addActor(U3.boxNoKey);
		} else {
			Mishi.currStage.addActor(U3.box);
			Mishi.currStage.addActor(U3.boxTouchMask);
			Mishi.currStage.addActor(U3.bashouMask);
			
			if (Mishi.isSjxEmbed) {
				Mishi.currStage.addActor(U3.boxSanJiao);
			}
			if (Mishi.isYuanEmbed) {
				Mishi.currStage.addActor(U3.boxYuan);
			}
			if (Mishi.isStarEmbed) {
				Mishi.currStage.addActor(U3.boxStar);
			}
		}
		Mishi.canbeFling = false;
		U.clearListener(U3.arrowDown);
		U3.arrowDown.addListener(new BoxArrowDoneListener());
		// The arrow is added last so it is drawn above every box layer.
		Mishi.currStage.addActor(U3.arrowDown);
	}
}
