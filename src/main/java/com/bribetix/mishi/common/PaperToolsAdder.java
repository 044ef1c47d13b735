/*
 * Ends the paper pickup by adding the paper tool to Mishi.tools. Fling stays off while any actor
 * named "arrow", such as arrowDown, is still on the stage.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bribetix.mishi.Mishi;

class PaperToolsAdder implements Runnable {

	@Override
	public void run() {
		Mishi.tools.addActor(U3.paper);
		Actor actor = Mishi.currStage.getRoot().findActor("arrow");
		if (actor == null)
			Mishi.canbeFling = true;

	}
}
