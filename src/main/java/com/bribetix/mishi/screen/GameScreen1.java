/*
 * The first room view adds three fixed images once, then on each show picks the room and lamp
 * pictures from Mishi.isLightOn.
 */
package com.bribetix.mishi.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bribetix.mishi.Mishi;
import com.bribetix.mishi.common.U;

/**
 * main1: the pillar, the bottle, the computer and the lamp.
 */
public class GameScreen1 extends GameScreen {

	public GameScreen1(Mishi ms) {
		super(ms);
	}

	@Override
	protected void build() {
		stage.addActor(U.getMain103());
		stage.addActor(U.getMain104());
		stage.addActor(U.getMain105());
	}

	@Override
	protected void refresh() {
		Image main1 = Mishi.isLightOn ? U.getMain1() : U.getMain1LightOff();
		// Both variants are in others, so the one not chosen is taken off and the chosen one goes
		// to the bottom.
		show(null, main1, U.getMain1(), U.getMain1LightOff());
		// The lamp is placed just above whichever main picture is now shown, so it keeps its place
		// in both states.
		show(main1, Mishi.isLightOn ? U.getDengZhao() : U.getDengZhaoNoLight(), U.getDengZhao(),
				U.getDengZhaoNoLight());
	}
}
