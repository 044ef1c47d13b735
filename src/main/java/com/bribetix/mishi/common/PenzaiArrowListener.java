/*
 * Opens the penzai close-up. Until the sjx piece is found, the clickable sjxMask is shown, and
 * afterwards penzaiNoSjx. The shared down arrow is bound to PenzaiArrowDoneListener while fling is
 * off.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bribetix.mishi.Mishi;

class PenzaiArrowListener extends ClickListener {

	@Override
	public void clicked(InputEvent event, float x, float y) {

		Mishi.currStage.addActor(U3.penzai);
		if (Mishi.isFindSjx) {
			Mishi.currStage.addActor(U3.penzaiNoSjx);
		} else {
			Mishi.currStage.addActor(U3.sjxMask);
		}
		Mishi.canbeFling = false;
		U.clearListener(U3.arrowDown);
		U3.arrowDown
				.addListener(new PenzaiArrowDoneListener());
		Mishi.currStage.addActor(U3.arrowDown);
	}
}
