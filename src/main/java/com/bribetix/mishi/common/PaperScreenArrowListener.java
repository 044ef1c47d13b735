/*
 * Opens the paper-screen close-up from paperMask. Before the paper is found it shows the clickable
 * paperScreenMask, and afterwards the empty paperScreenNoPaper. The shared down arrow is bound to
 * PaperScreenArrowDoneListener.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bribetix.mishi.Mishi;

class PaperScreenArrowListener extends ClickListener {

	@Override
	public void clicked(InputEvent event, float x, float y) {

		Mishi.currStage.addActor(U3.findPaper);
		if (Mishi.isFindPaper) {
			Mishi.currStage.addActor(U3.paperScreenNoPaper);
		} else {
			Mishi.currStage.addActor(U3.paperScreenMask);
		}
		Mishi.canbeFling = false;
		U.clearListener(U3.arrowDown);
		U3.arrowDown.addListener(new PaperScreenArrowDoneListener());
		Mishi.currStage.addActor(U3.arrowDown);
	}
}
