/*
 * The third view puts main3 at the bottom once with three masks above it, and refresh only swaps
 * the paper image.
 */
package com.bribetix.mishi.screen;

import com.bribetix.mishi.Mishi;
import com.bribetix.mishi.common.U3;

/**
 * main3: the paper, the box, the plant and the clock.
 */
public class GameScreen3 extends GameScreen {

	public GameScreen3(Mishi ms) {
		super(ms);
	}

	@Override
	protected void build() {
		// Inserted at index 0, beneath the empty grid added before build.
		show(null, U3.main3);
		stage.addActor(U3.boxMask);
		stage.addActor(U3.penzaiMask);
		stage.addActor(U3.clockMask);
	}

	@Override
	protected void refresh() {
		// Once the paper is found, noPaper replaces paperMask just above main3.
		show(U3.main3, Mishi.isFindPaper ? U3.noPaper : U3.paperMask, U3.noPaper, U3.paperMask);
	}
}
