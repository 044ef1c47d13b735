/*
 * Base for the game tests: create sets the remote-config answer and builds the activity, start
 * launches the render thread and waits for the menu, and helpers then tap, fling, press back and
 * answer dialogs. create must come before start, and quit after each test stops the thread if one
 * was started.
 */
package com.bribetix.mishi;

import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.os.Looper;

import com.bribetix.mishi.device.RenderThread;
import com.bribetix.mishi.screen.ChooseScreen;
import com.bribetix.mishi2.screen.SuperScreen;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import cn.bmob.v3.BmobQuery;

/**
 * Runs the game as a player does: MainActivity under Robolectric, the GL thread of stubs/device
 * drawing frames, taps and the back key on the game's view.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected RenderThread game;

	/**
	 * Creates and resumes MainActivity. The remote config answers from a data file holding the
	 * given channels and rate, or fails when channels is null.
	 */
	protected void create(String channels, float rate) throws IOException {
		if (channels == null) {
			System.clearProperty(BmobQuery.DATA_PROPERTY);
		} else {
			File data = File.createTempFile("bmob", ".json");
			// Deleted when the JVM exits, not at the end of the test.
			data.deleteOnExit();
			try (FileWriter out = new FileWriter(data)) {
				// For example channels "\"official\"" and rate 0.5 give adShow ["official"] and
				// rate 0.5 in the row.
				out.write("{\"BmobMishi1\": {\"xJK9G55G\": {\"adShow\": [" + channels + "], \"rate\": " + rate + "}}}");
			}
			// A system property stays set for later tests until a create changes or clears it.
			System.setProperty(BmobQuery.DATA_PROPERTY, data.getPath());
		}
		// setup() runs create, start, postCreate, resume and visible, so the config answer is in
		// place before onCreate.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** Starts the GL thread and waits for the menu. */
	protected void start() {
		game = RenderThread.start(activity, MainActivity.v);
		until(ChooseScreen.class);
	}

	/** Starts the game with the config failing (ads on), and waits for the menu. */
	protected void startGame() throws IOException {
		create(null, 0);
		start();
	}

	protected void until(Class<?> screen) {
		// Gives up after 20 s of wall time and reports the screen that is shown instead.
		long end = System.currentTimeMillis() + 20000;
		while (!screen.isInstance(game.screen())) {
			if (System.currentTimeMillis() > end) {
				fail("no " + screen.getSimpleName() + " but " + game.screen());
			}
			// One frame per check, so screen changes posted to the render thread get a chance to
			// run.
			game.frames(1);
		}
	}

	protected void enterRoom1() {
		// A point on ChooseScreen's room-1 image.
		game.tap(260, 240);
	}

	/** From the menu to room 2, on the screen of the given index. */
	protected void enterRoom2(int screen) {
		// Set before the tap because ChooseScreen reads it when the room-2 image is clicked.
		SuperScreen.currSreen = screen;
		game.tap(540, 240);
	}

	protected AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected String message() {
		return Shadows.shadowOf(dialog()).getMessage().toString();
	}

	/** Clicks a button of the dialog shown, then lets the game handle it. */
	protected void answer(int which) {
		dialog().getButton(which).performClick();
		// idle drains the main looper, and three frames let the render thread run whatever the
		// listener posted, such as BackClickListener's runnable.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		game.frames(3);
	}

	@After
	public void quit() throws InterruptedException {
		// game stays null in tests that only call create.
		if (game != null) {
			game.quit();
		}
	}
}
