/*
 * Builds an 800x480 stage on each show with two tappable images from the png atlas, sends input
 * through a multiplexer whose first processor catches the back key, and clears and draws the stage
 * every frame. Room 1 opens game.screen1 directly, while room 2 first builds that game's room-2
 * screens once and then opens the screen named by SuperScreen.currSreen. The bottom banner is
 * shown in show and hidden in hide, so the two calls always come in pairs.
 */
package com.bribetix.mishi.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bribetix.mishi.Mishi;
import com.bribetix.mishi2.screen.SuperScreen;

/**
 * 选择界面: one button for each room. The bottom banner shows while the menu does.
 */
public class ChooseScreen extends ScreenAdapter {
	/**
	 * The game whose room-2 screens are built. Mishi.init appends a new set on every call, so it
	 * runs once for each game.
	 */
	private static Mishi initGame;
	private Mishi game;
	private Stage stage;

	public ChooseScreen(Mishi ms) {
		game = ms;
	}

	@Override
	public void show() {
		TextureAtlas atlas = Mishi.getManager().get("pack/png.pack");
		// The stage is rebuilt on every show, so the click listeners always capture the current
		// game.
		stage = new Stage(800, 480, false);
		Image room1 = new Image(atlas.findRegion("chooseRoom1"));
		room1.setPosition(160, 190);
		room1.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(game.screen1);
			}
		});
		Image room2 = new Image(atlas.findRegion("chooseRoom2"));
		room2.setPosition(440, 190);
		room2.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Compares instances: a Mishi other than the one last initialized gets init once,
				// and later visits with the same game skip it.
				if (initGame != game) {
					game.init();
					initGame = game;
				}
				// currSreen is read at click time, so a value set before the tap decides which
				// room-2 screen opens.
				game.setScreen(SuperScreen.currSreen);
			}
		});
		stage.addActor(room1);
		stage.addActor(room2);
		Mishi.activity.showBannerBottom();

		// Keeps the system back key from leaving the activity, so keyDown below receives it.
		Gdx.input.setCatchBackKey(true);
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Keys.BACK) {
					// keyDown runs on the render thread, while Android dialogs must be built on
					// the UI thread.
					Mishi.activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Mishi.activity.showExitDialog();
						}
					});
				}
				// Returning false lets the stage, the next processor, receive the key too.
				return false;
			}
		});
		multiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(multiplexer);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();
	}

	@Override
	public void hide() {
		// Hides the banner whenever another screen replaces the menu, matching showBannerBottom in
		// show.
		Mishi.activity.hideBanner();
	}
}
