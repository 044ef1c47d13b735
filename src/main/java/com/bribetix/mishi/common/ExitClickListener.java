/*
 * Stateless handler: every click, whatever button index arrives, calls Gdx.app.exit() and does
 * nothing else.
 */
package com.bribetix.mishi.common;

import android.content.DialogInterface;

import com.badlogic.gdx.Gdx;

/**
 * "是" in the exit dialog: ends the app through libGDX, which finishes the activity.
 */
public class ExitClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Gdx.app.exit();
	}
}
