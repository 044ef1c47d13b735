/*
 * Takes the sjx piece from the penzai close-up. The plant switches to penzaiNoSjx, and isFindSjx
 * makes later visits skip sjxMask. sjxOnly then animates away before SjxToolsAdder adds sjx to
 * Mishi.tools.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bribetix.mishi.Mishi;

class SjxFindListener extends ClickListener {
	@Override
	public void clicked(InputEvent event, float x, float y) {
		Mishi.canbeFling = false;
		Mishi.currStage.addActor(U3.penzaiNoSjx);
		Mishi.isFindSjx = true;
		Mishi.currStage.addActor(U3.sjxOnly);
		S.findsomething.play();
		AlphaAction alpha = Actions.fadeOut(0.5f);
		// (740, 370) is where U3 places the sjx tool image, so the animated copy ends its move at
		// that slot.
		MoveToAction moveto = Actions.moveTo(740, 370, 0.5f);
		ScaleToAction scaleto = Actions.scaleTo(0, 0, 0.5f);
		ParallelAction paction = Actions.parallel(moveto, alpha, scaleto);
		Action endAction = Actions.run(new SjxToolsAdder());
		// The sequence holds SjxToolsAdder back until the whole 0.5 s parallel animation is done.
		SequenceAction seqaction = Actions.sequence(paction, endAction);
		
		U3.sjxOnly.addAction(seqaction);
		
	}
}
