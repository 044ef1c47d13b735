/*
 * The fourth view puts main4 at the bottom once with fixed images above, and refresh shows the
 * pillar's gem and the window stone from Mishi's flags.
 */
package com.bribetix.mishi.screen;

import com.bribetix.mishi.Mishi;
import com.bribetix.mishi.common.PillarStatus;
import com.bribetix.mishi.common.U4;

/**
 * main4: the cabinet and drawer, the wall screen and the window stone.
 */
public class GameScreen4 extends GameScreen {

	public GameScreen4(Mishi ms) {
		super(ms);
	}

	@Override
	protected void build() {
		show(null, U4.main4);
		stage.addActor(U4.main402);
		stage.addActor(U4.main4DsgMask);
		stage.addActor(U4.main4farUpMask);
		stage.addActor(U4.main4farDownMask);
	}

	@Override
	protected void refresh() {
		// Only the two gem states have an image, placed just above main402; NONE and BALL show
		// neither.
		show(U4.main402, Mishi.pillarStatus == PillarStatus.BAOSHI_OFF ? U4.main4baoshiOff
				: Mishi.pillarStatus == PillarStatus.BAOSHI_ON ? U4.main4baoshiOn : null, U4.main4baoshiOff,
				U4.main4baoshiOn);
		// The stone is drawn just above main4 until isFindStone is set, and after that it is only
		// removed.
		show(U4.main4, Mishi.isFindStone ? null : U4.main4Stone, U4.main4Stone);
	}
}
