/*
 * Ends the red-key pickup by adding redKey to Mishi.tools. Fling resumes only when no actor named
 * "arrow" is on the stage.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bribetix.mishi.Mishi;

class RedKeyToolsAdder implements Runnable {

	@Override
	public void run() {
		Mishi.tools.addActor(U3.redKey);
		Actor actor = Mishi.currStage.getRoot().findActor("arrow");
		if (actor == null)
			Mishi.canbeFling = true;
	}
}
