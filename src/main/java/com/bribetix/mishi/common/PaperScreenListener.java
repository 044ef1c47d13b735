/*
 * Takes the paper from the paper-screen close-up. The close-up switches to its empty image, and
 * paperMask is removed so the main view can no longer open it. A copy of the paper then animates
 * away, and PaperToolsAdder adds the paper tool to Mishi.tools when the animation ends.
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

class PaperScreenListener extends ClickListener {
	@Override
	public void clicked(InputEvent event, float x, float y) {
		Mishi.canbeFling = false;
		Mishi.isFindPaper = true;
		Mishi.currStage.addActor(U3.paperScreenNoPaper);
		U3.paperMask.remove();
		// Re-adding arrowDown moves it back above paperScreenNoPaper; paperOnly, added next, draws
		// over both.
		Mishi.currStage.addActor(U3.arrowDown);
		Mishi.currStage.addActor(U3.paperOnly);
		S.findsomething.play();
		AlphaAction alpha = Actions.fadeOut(0.5f);
		MoveToAction moveto = Actions.moveTo(735, 255, 0.5f);
		ScaleToAction scaleto = Actions.scaleTo(0, 0, 0.5f);
		// Move, fade and shrink run together for 0.5 s, and the sequence starts PaperToolsAdder
		// only after all three have finished.
		ParallelAction paction = Actions.parallel(moveto, alpha, scaleto);
		Action endAction = Actions.run(new PaperToolsAdder());
		SequenceAction seqaction = Actions.sequence(paction, endAction);
		
		U3.paperOnly.addAction(seqaction);
	}
}
