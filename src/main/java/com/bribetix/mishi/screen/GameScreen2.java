/*
 * The second view adds four fixed masks once, then on each show picks one of three backgrounds,
 * with the lit state taking precedence over isFindBxg.
 */
package com.bribetix.mishi.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bribetix.mishi.Mishi;
import com.bribetix.mishi.common.U2;

/**
 * main2: the light switch, the sofa pillows, the door, and in the dark the cabinet.
 */
public class GameScreen2 extends GameScreen {

	public GameScreen2(Mishi ms) {
		super(ms);
	}

	@Override
	protected void build() {
		stage.addActor(U2.switchMask);
		stage.addActor(U2.leftKaoZhen);
		stage.addActor(U2.rightKaoZhen);
		stage.addActor(U2.farBashouMask);
	}

	@Override
	protected void refresh() {
		// The same rule as the switch close-up's arrow in U2.
		Image main2 = Mishi.isLightOn ? U2.main2 : Mishi.isFindBxg ? U2.main2bxg : U2.main2lightoff;
		// For example, light off with isFindBxg true gives main2bxg, and light on gives main2
		// whatever isFindBxg is.
		show(null, main2, U2.main2, U2.main2bxg, U2.main2lightoff);
		// farBxgMask goes just above main2bxg and only with it; with null as shown it is only
		// removed.
		show(main2, main2 == U2.main2bxg ? U2.farBxgMask : null, U2.farBxgMask);
	}
}
