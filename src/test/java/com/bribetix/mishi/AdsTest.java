/*
 * Drives MainActivity through GameTest with different remote-config answers and checks what it
 * stores (onlineParam, rate, canShowAd), where the banner sits in rlMain on each screen, and when
 * the interstitial dialog appears. The statics are reset before each test because they would
 * otherwise carry over from an earlier one.
 */
package com.bribetix.mishi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.bribetix.mishi.screen.ChooseScreen;
import com.bribetix.mishi.screen.GameScreen1;
import com.bribetix.mishi.screen.LoadingScreen;
import com.bribetix.mishi2.screen.Screen0;
import com.kyview.AdViewLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Remote config, banner and interstitial, as MainActivity joins them.
 */
public class AdsTest extends GameTest {

	@Before
	public void unset() {
		// Rate -1 is a value no config gives; unset is also called within a test to start a second
		// case.
		MainActivity.onlineParam = null;
		MainActivity.rate = -1;
		LoadingScreen.canShowAd = false;
	}

	@Test
	public void configListingTheChannelTurnsAdsOnAtItsRate() throws Exception {
		// Listing official turns onlineParam to true, and the rate is taken as given.
		create("\"other\", \"official\"", 0.5f);
		assertEquals("true", MainActivity.onlineParam);
		assertEquals(0.5f, MainActivity.rate, 0);
		assertTrue("an interstitial was requested", LoadingScreen.canShowAd);
	}

	@Test
	public void configWithoutTheChannelOrWithoutAnswer() throws Exception {
		// Without official the ads are off, but the rate still comes from the config and an
		// interstitial is still requested.
		create("\"other\"", 0.5f);
		assertEquals("false", MainActivity.onlineParam);
		assertEquals(0.5f, MainActivity.rate, 0);
		assertTrue(LoadingScreen.canShowAd);

		unset();
		// null makes the config query fail, and the activity then falls back to ads on with rate
		// 0.3.
		create(null, 0);
		assertEquals("true", MainActivity.onlineParam);
		assertEquals(0.3f, MainActivity.rate, 0);
		assertTrue(LoadingScreen.canShowAd);
	}

	@Test
	public void bannerAtTheBottomOfTheMenuAndAtTheTopOfRoom1() throws Exception {
		startGame();
		assertEquals(RelativeLayout.ALIGN_PARENT_BOTTOM, bannerAlignment());
		enterRoom1();
		until(GameScreen1.class);
		assertEquals(RelativeLayout.ALIGN_PARENT_TOP, bannerAlignment());
		// Accepting the back dialog returns to the menu, which puts the banner back at the bottom.
		game.back();
		answer(DialogInterface.BUTTON_POSITIVE);
		until(ChooseScreen.class);
		assertEquals(RelativeLayout.ALIGN_PARENT_BOTTOM, bannerAlignment());
		enterRoom2(0);
		until(Screen0.class);
		// Room 2's Screen0 shows no banner at all.
		assertNull(banner());
	}

	@Test
	public void noBannerWhileAdsAreOffOrUnset() throws Exception {
		// Rate 0 and a config without official: the menu shows no banner.
		create("\"other\"", 0);
		start();
		assertNull(banner());
		MainActivity.onlineParam = null;
		activity.showBannerTop();
		// idle runs whatever showBannerTop queued on the main looper before the check.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertNull(banner());
	}

	@Test
	public void interstitialReceivedShowsWhenLoadingEnds() throws Exception {
		// Rate 1 always passes the draw, so the received interstitial shows as the menu appears
		// and the next one is requested at once.
		create("\"official\"", 1);
		start();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue("the next one was requested", LoadingScreen.canShowAd);
	}

	@Test
	public void interstitialKeptForAMissedDrawAndSkippedWhileAdsAreOff() throws Exception {
		// Rate 0 never passes the draw, so no dialog appears and canShowAd stays true for a later
		// chance.
		create("\"official\"", 0);
		start();
		Dialog none = ShadowDialog.getLatestDialog();
		assertTrue("kept for later", LoadingScreen.canShowAd);

		// With ads off, sending message 1 directly adds no dialog.
		MainActivity.onlineParam = "false";
		activity.mHandler.sendEmptyMessage(1);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertSame(none, ShadowDialog.getLatestDialog());

		// With onlineParam unset the same message does show a dialog, so only an explicit false
		// blocks it.
		MainActivity.onlineParam = null;
		activity.mHandler.sendEmptyMessage(1);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertNotSame(none, ShadowDialog.getLatestDialog());
	}

	/** The banner's alignment in rlMain, after checking it is there once. */
	private int bannerAlignment() {
		View banner = banner();
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		// Top is checked first; a set rule is non-zero in getRules, and -1 means neither rule is
		// set, so callers need a banner to be present.
		return rules[RelativeLayout.ALIGN_PARENT_TOP] != 0 ? RelativeLayout.ALIGN_PARENT_TOP
				: rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0 ? RelativeLayout.ALIGN_PARENT_BOTTOM : -1;
	}

	private View banner() {
		View found = null;
		// Scans every child instead of stopping at the first, so a second AdViewLayout fails the
		// assertion.
		for (int i = 0; i < MainActivity.rlMain.getChildCount(); i++) {
			if (MainActivity.rlMain.getChildAt(i) instanceof AdViewLayout) {
				assertNull("the banner is in rlMain once", found);
				found = MainActivity.rlMain.getChildAt(i);
			}
		}
		return found;
	}
}
