/*
 * Closes the paper reading view that PaperClickListener opens. Both pages are removed because page
 * clicks can leave either one showing.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bribetix.mishi.Mishi;

class PaperArrowListener extends ClickListener {

	@Override
	public void clicked(InputEvent event, float x, float y) {

		U4.arrowDown4Bomb.remove();
		U.screenMask.remove();
		U3.paper1.remove();
		U3.paper2.remove();
		U.clearChoose();
		U.border.remove();
		// Fling resumes only if no actor named "arrow" is left.
		Actor actor = Mishi.currStage.getRoot().findActor("arrow");
		if (actor == null)
			Mishi.canbeFling = true;
	}
}
