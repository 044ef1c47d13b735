/*
 * Opens the box when its handle mask is clicked, but only once all three pieces are embedded; with
 * any flag unset the click does nothing.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bribetix.mishi.Mishi;

class BoxOpenListener extends ClickListener {
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (Mishi.isSjxEmbed && Mishi.isYuanEmbed && Mishi.isStarEmbed) {
			S.openbox.play();
			Mishi.currStage.addActor(U3.boxOpen);
			// redKeyMask goes above boxOpen, and the arrow is rebound so that closing this view
			// also clears redKeyMask.
			Mishi.currStage.addActor(U3.redKeyMask);
			Mishi.canbeFling = false;
			
			U.clearListener(U3.arrowDown);
			U3.arrowDown
					.addListener(new BoxOpenArrowListener());
			Mishi.currStage.addActor(U3.arrowDown);
		}
	}
}
