/*
 * show queues four atlases and every sound in the shared manager, and render calls update each
 * frame until everything is loaded. It may then ask the activity for an interstitial, and it
 * replaces itself with a new menu.
 */
package com.bribetix.mishi.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.bribetix.mishi.MainActivity;
import com.bribetix.mishi.Mishi;

/**
 * Loads every atlas and sound into Mishi's asset manager, then shows the menu.
 */
public class LoadingScreen extends ScreenAdapter {
	/**
	 * The game of the running activity, for code that has no Mishi at hand (Screen0's arrows).
	 */
	public static Mishi game;
	/**
	 * Set when an interstitial has been received; shown once loading ends.
	 */
	public static boolean canShowAd = false;

	/** The sounds that S takes from the manager. */
	private static final String[] SOUNDS = { "boliposui", "chouti", "down", "findsomething", "key",
			"openbox", "opendoor", "openlight", "right", "unlock", "wrong" };

	/**
	 * Mishi builds this in a field initializer, before the activity is set and before any Gdx
	 * module exists, so only the game is kept here.
	 */
	public LoadingScreen(Mishi ms) {
		game = ms;
	}

	@Override
	public void show() {
		// load only queues; the files are read during the update calls in render.
		AssetManager manager = Mishi.getManager();
		manager.load("pack/mishi.pack", TextureAtlas.class);
		manager.load("pack/png.pack", TextureAtlas.class);
		manager.load("mishi2/pack/jpg.pack", TextureAtlas.class);
		manager.load("mishi2/pack/png.pack", TextureAtlas.class);
		for (String sound : SOUNDS) {
			manager.load("sound/" + sound + ".wav", Sound.class);
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// update loads a step per call and returns true once the queue is empty, so this branch
		// runs on the first frame after loading ends.
		if (Mishi.getManager().update()) {
			// MathUtils.random() lies in [0, 1), so rate 1 always passes and rate 0 never does,
			// e.g. with rate 0.3 a draw of 0.2 shows the ad and 0.5 keeps canShowAd set for later.
			if (canShowAd && MathUtils.random() < MainActivity.rate) {
				// Cleared before posting, so one received interstitial leads to at most one
				// request here.
				canShowAd = false;
				Mishi.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The request reaches the activity as message 1 on its handler, on the UI
						// thread.
						Mishi.activity.mHandler.sendEmptyMessage(1);
					}
				});
			}
			// The menu is new each time; the loading screen is not kept.
			game.setScreen(new ChooseScreen(game));
		}
	}
}
