/*
 * Holds the game it was built with and, on a click of any button, queues one runnable on libGDX's
 * render thread that asks Mishi.activity for the menu of that game.
 */
package com.bribetix.mishi.common;

import android.content.DialogInterface;

import com.badlogic.gdx.Gdx;
import com.bribetix.mishi.Mishi;

/**
 * "是" in the back dialog: returns to the menu. The dialog runs on the UI thread, so the screen
 * change is handed to the render thread.
 */
public class BackClickListener implements DialogInterface.OnClickListener {
	private Mishi game;

	public BackClickListener(Mishi game) {
		this.game = game;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				Mishi.activity.showChooseScreen(game);
			}
		});
	}
}
