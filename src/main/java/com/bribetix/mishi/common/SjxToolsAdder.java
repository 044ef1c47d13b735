/*
 * Ends the sjx pickup by adding sjx to Mishi.tools, and lets fling resume if no actor named
 * "arrow" remains.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bribetix.mishi.Mishi;

class SjxToolsAdder implements Runnable {

	@Override
	public void run() {
		Mishi.tools.addActor(U3.sjx);
		Actor actor = Mishi.currStage.getRoot().findActor("arrow");
		if (actor == null)
			Mishi.canbeFling = true;
	}
}
