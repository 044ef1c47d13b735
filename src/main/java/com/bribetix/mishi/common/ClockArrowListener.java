/*
 * Shows the clock close-up, records that the clock was found, blocks fling and binds the shared
 * down arrow to ClockArrowDoneListener.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bribetix.mishi.Mishi;

class ClockArrowListener extends ClickListener {
	@Override
	public void clicked(InputEvent event, float x, float y) {
		
		Mishi.currStage.addActor(U3.clock);
		Mishi.isFindClock = true;

		Mishi.canbeFling = false;
		
		U.clearListener(U3.arrowDown);
		U3.arrowDown
				.addListener(new ClockArrowDoneListener());
		Mishi.currStage.addActor(U3.arrowDown);
		
		// The hint step is posted to the Android UI thread instead of running on the render thread
		// that delivers this click.
		Mishi.activity.runOnUiThread(new ClockHintRunnable());

	}
}
