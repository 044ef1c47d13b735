/*
 * Runs the full start-up and checks that loading filled the asset manager, that back asks before
 * exiting on the menu and before leaving a room, and that resume and pause reach the analytics
 * log.
 */
package com.bribetix.mishi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bribetix.mishi.screen.ChooseScreen;
import com.bribetix.mishi.screen.GameScreen1;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The Android shell: start, exit, back to the menu, analytics.
 */
public class MainActivityTest extends GameTest {

	@Test
	public void startLoadsEveryAssetAndShowsTheMenu() throws Exception {
		startGame();
		assertTrue(game.screen() instanceof ChooseScreen);
		// One atlas per folder and the last sound stand for the whole list that LoadingScreen
		// queues.
		assertTrue(Mishi.getManager().isLoaded("pack/mishi.pack", TextureAtlas.class));
		assertTrue(Mishi.getManager().isLoaded("mishi2/pack/png.pack", TextureAtlas.class));
		assertTrue(Mishi.getManager().isLoaded("sound/wrong.wav", Sound.class));
		assertEquals("v1.01", Mishi.APP_VERSION);
	}

	@Test
	public void backOnTheMenuAsksBeforeExiting() throws Exception {
		startGame();
		game.back();
		assertEquals("确定退出吗？", message());
		// The negative button leaves activity and screen as they were.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		assertTrue(game.screen() instanceof ChooseScreen);

		game.back();
		answer(DialogInterface.BUTTON_POSITIVE);
		// The positive button goes through ExitClickListener's Gdx.app.exit, which finishes the
		// activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backInARoomAsksBeforeReturningToTheMenu() throws Exception {
		startGame();
		enterRoom1();
		until(GameScreen1.class);
		game.back();
		assertEquals("是否返回选择界面？", message());
		answer(DialogInterface.BUTTON_NEGATIVE);
		// Declining keeps the room view, so no wait is needed.
		assertTrue(game.screen() instanceof GameScreen1);

		game.back();
		answer(DialogInterface.BUTTON_POSITIVE);
		// until waits because the return to the menu runs on the render thread.
		until(ChooseScreen.class);
	}

	@Test
	public void resumeAndPauseAreReported() throws Exception {
		startGame();
		// Analytics calls are checked through their log lines under the MobclickAgent tag.
		assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("onResume MainActivity")));
		// Only pause is driven here; resume was already done by setup.
		controller.pause();
		assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("onPause MainActivity")));
	}
}
