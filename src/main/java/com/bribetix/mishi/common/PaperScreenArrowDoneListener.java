/*
 * Closes the paper-screen close-up. Once the paper has been taken, it leaves noPaper on the main
 * view in its place.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bribetix.mishi.Mishi;

class PaperScreenArrowDoneListener extends ClickListener {

	@Override
	public void clicked(InputEvent event, float x, float y) {

		U3.arrowDown.remove();
		U3.findPaper.remove();
		U3.paperScreenNoPaper.remove();
		U3.paperScreenMask.remove();
		if (Mishi.isFindPaper) {
			Mishi.currStage.addActor(U3.noPaper);
		}
		// Fling is restored only when no actor named "arrow" remains.
		Actor actor = Mishi.currStage.getRoot().findActor("arrow");
		if (actor == null)
			Mishi.canbeFling = true;
	}
}
