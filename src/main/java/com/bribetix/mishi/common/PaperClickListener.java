/*
 * Handles a click on the paper tool. It puts U.border at the paper's own slot (685, 205) and sets
 * isCheckPaper. It then shows the first page over U.screenMask and binds arrowDown4Bomb to
 * PaperArrowListener while fling is off.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bribetix.mishi.Mishi;

class PaperClickListener extends ClickListener {
	@Override
	public void clicked(InputEvent event, float x, float y) {
		U.clearChoose();
		U.border.setPosition(685, 205);
		Mishi.isCheckPaper = true;
		Mishi.currStage.addActor(U.border);
		Mishi.currStage.addActor(U.screenMask);
		Mishi.currStage.addActor(U3.paper1);
		Mishi.canbeFling = false;
		U.clearListener(U4.arrowDown4Bomb);
		U4.arrowDown4Bomb.addListener(new PaperArrowListener());
		Mishi.currStage.addActor(U4.arrowDown4Bomb);
		
		Mishi.activity.runOnUiThread(new PaperHintRunnable());
	}
}
