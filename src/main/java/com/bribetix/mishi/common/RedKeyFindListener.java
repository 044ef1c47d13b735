/*
 * Takes the red key from the opened box. The box switches to its empty image, and isFindRedKey
 * makes later box visits show only the empty open box. A key image then animates away before
 * RedKeyToolsAdder adds redKey to Mishi.tools.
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

class RedKeyFindListener extends ClickListener {
	@Override
	public void clicked(InputEvent event, float x, float y) {
		Mishi.canbeFling = false;
		// boxNoKey sits at redKeyMask's position and is added after it, so it is drawn over the
		// mask.
		Mishi.currStage.addActor(U3.boxNoKey);
		Mishi.isFindRedKey = true;
		Mishi.currStage.addActor(U3.redKeyOnly);
		S.findsomething.play();
		AlphaAction alpha = Actions.fadeOut(0.5f);
		MoveToAction moveto = Actions.moveTo(740, 150, 0.5f);
		ScaleToAction scaleto = Actions.scaleTo(0, 0, 0.5f);
		// Move, fade and shrink to zero run together for 0.5 s; the run action fires only after
		// all three end.
		ParallelAction paction = Actions.parallel(moveto, alpha, scaleto);
		Action endAction = Actions.run(new RedKeyToolsAdder());
		SequenceAction seqaction = Actions.sequence(paction, endAction);
		
		U3.redKeyOnly.addAction(seqaction);
		
	}
}
