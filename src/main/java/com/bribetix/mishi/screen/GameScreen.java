/*
 * Base of the four room-1 views: the first show builds a stage and keeps it, and every show
 * re-adds the shared tool bar and chosen-tool border, calls refresh to match the flags, shows the
 * top banner and installs input. Subclasses fill build and refresh and swap images with
 * show(below, shown, others), which keeps their drawing order fixed. A horizontal fling turns to
 * the neighbouring view and back opens the return dialog.
 */
package com.bribetix.mishi.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureAdapter;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.bribetix.mishi.Mishi;
import com.bribetix.mishi.common.U;

import java.util.Arrays;

/**
 * One view of room 1. The four views make a ring, 1-2-3-4-1, turned by a fling while
 * Mishi.canbeFling allows. Mishi builds the views before anything is loaded, so the stage and the
 * images of U-U4 are only touched from the first show().
 */
abstract class GameScreen extends ScreenAdapter {
	protected Mishi game;
	protected Stage stage;

	GameScreen(Mishi ms) {
		game = ms;
	}

	/** Adds the view's fixed images to the new stage. */
	protected abstract void build();

	/** Puts back the images that the flags decide. */
	protected abstract void refresh();

	/** The view a step away in the ring: 1 for the next, -1 for the previous. */
	private Screen turn(int step) {
		Screen[] ring = { game.screen1, game.screen2, game.screen3, game.screen4 };
		// Adding ring.length keeps the sum non-negative before %, e.g. screen1 with step -1 gives
		// (0 - 1 + 4) % 4 = 3, which is screen4, and screen4 with step 1 gives (3 + 1 + 4) % 4 =
		// 0.
		return ring[(Arrays.asList(ring).indexOf(this) + step + ring.length) % ring.length];
	}

	@Override
	public void show() {
		try {
			// The stage is made once and kept, so build runs once per view and later shows only
			// refresh.
			if (stage == null) {
				stage = new Stage(800, 480, false);
				U.addEmptyGrid(stage);
				build();
			}
			Mishi.currStage = stage;
			// Mishi.tools is one actor, and adding it to this stage takes it from the previous
			// view's stage, since a scene2d actor has one parent.
			stage.addActor(Mishi.tools);
			// The border is carried over only while it is on some stage, so a border removed
			// elsewhere stays off.
			if (U.border.getStage() != null) {
				stage.addActor(U.border);
			}
			// refresh runs after the tool bar and border are added, and its images are inserted at
			// index 0 or just after a fixed image, so they stay beneath both.
			refresh();
			Mishi.activity.showBannerTop();

			Gdx.input.setCatchBackKey(true);
			InputMultiplexer multiplexer = new InputMultiplexer();
			multiplexer.addProcessor(new GestureDetector(new GestureAdapter() {
				@Override
				public boolean fling(float velocityX, float velocityY, int button) {
					// Only flings more horizontal than vertical turn, and only while canbeFling is
					// true; all other flings fall through to the stage.
					if (Mishi.canbeFling && Math.abs(velocityX) > Math.abs(velocityY)) {
						// A leftward fling (negative velocityX) goes to the next view, a rightward
						// one to the previous.
						game.setScreen(turn(velocityX < 0 ? 1 : -1));
						return true;
					}
					return false;
				}
			}) {
				@Override
				public boolean keyDown(int keycode) {
					if (keycode == Keys.BACK) {
						Mishi.activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Mishi.activity.showBackDialog(game);
							}
						});
					}
					// False so that the stage still receives the key.
					return false;
				}
			});
			multiplexer.addProcessor(stage);
			Gdx.input.setInputProcessor(multiplexer);
		} catch (Exception e) {
			// Any exception is logged with its stack trace instead of reaching the render loop.
			Gdx.app.error("error", e.getMessage(), e);
		}
	}

	/**
	 * Takes the others away and puts shown (if any) just above below, or beneath everything when
	 * below is null.
	 */
	protected void show(Actor below, Actor shown, Actor... others) {
		// others may contain shown itself; it is taken off here and added again below, which moves
		// it to the requested place.
		for (Actor actor : others) {
			actor.remove();
		}
		if (shown == null) {
			return;
		}
		if (below == null) {
			// Children draw in index order, so index 0 puts shown beneath every other actor.
			stage.getRoot().addActorAt(0, shown);
		} else {
			// The child right after below draws just over it and under everything added later.
			stage.getRoot().addActorAfter(below, shown);
		}
	}

	@Override
	public void render(float delta) {
		try {
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			stage.act();
			stage.draw();
		} catch (Exception e) {
			Gdx.app.error("error", e.getMessage(), e);
		}
	}
}
