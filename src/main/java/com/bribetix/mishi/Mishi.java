/*
 * The libGDX Game root, holding all puzzle progress as static flags shared by every screen, plus
 * two sets of screens. The loading screen and four game screens are built as fields when the game
 * is constructed. Screen0 to Screen10 go into an indexed list only when init is called, and
 * nextScreen and preScreen step through that list as a ring using SuperScreen.currSreen. create
 * starts on the loading screen, getManager creates the static AssetManager lazily, and dispose
 * releases it.
 */
package com.bribetix.mishi;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.bribetix.mishi.common.PillarStatus;
import com.bribetix.mishi.screen.GameScreen1;
import com.bribetix.mishi.screen.GameScreen2;
import com.bribetix.mishi.screen.GameScreen3;
import com.bribetix.mishi.screen.GameScreen4;
import com.bribetix.mishi.screen.LoadingScreen;
import com.bribetix.mishi2.screen.Screen0;
import com.bribetix.mishi2.screen.Screen1;
import com.bribetix.mishi2.screen.Screen10;
import com.bribetix.mishi2.screen.Screen2;
import com.bribetix.mishi2.screen.Screen3;
import com.bribetix.mishi2.screen.Screen4;
import com.bribetix.mishi2.screen.Screen5;
import com.bribetix.mishi2.screen.Screen6;
import com.bribetix.mishi2.screen.Screen7;
import com.bribetix.mishi2.screen.Screen8;
import com.bribetix.mishi2.screen.Screen9;
import com.bribetix.mishi2.screen.SuperScreen;

import java.util.ArrayList;
import java.util.List;

public class Mishi extends Game {
	/**
	 * These static fields belong to the process, not to a Game instance, so constructing a new
	 * Mishi does not reset progress.
	 */
	public static float time = 0.0F;
	public static MainActivity activity;
	public static Stage currStage;
	public static AssetManager manager;
	public static String APP_VERSION = "v1.01";
	public static String password = "";
	public static boolean canbeFling = true;
	public static boolean isLightOn = true;
	public static boolean isUDiskIn = false;
	public static boolean isComputerOn = false;
	public static boolean isBxgUnlock = false;
	/**
	 * A single Group shared by all screens, since it is static.
	 */
	public static Group tools = new Group();

	public static boolean isReadPaper = false;
	public static PillarStatus pillarStatus = PillarStatus.NONE;
	public static boolean isSjxEmbed = false;
	public static boolean isYuanEmbed = false;
	public static boolean isStarEmbed = false;
	public static boolean isBlueLock = true;
	public static boolean isRedLock = true;

	public static boolean isFindBall = false;
	public static boolean isFindBaoShi = false;
	public static boolean isFindYaoKongQi = false;
	public static boolean isFindSjx = false;
	public static boolean isFindYuan = false;
	public static boolean isFindStar = false;
	public static boolean isFindPaper = false;
	public static boolean isFindBlueKey = false;
	public static boolean isFindRedKey = false;
	public static boolean isFindStone = false;
	public static boolean isFindUDisk = false;
	public static boolean isFindBxg = false;
	public static boolean isFindRoomKey = false;
	public static boolean isFindClock = false;
	public static boolean isFindMap = false;

	public static boolean isCheckBall = false;
	public static boolean isCheckBaoShi = false;
	public static boolean isCheckYaoKongQi = false;
	public static boolean isCheckUDisk = false;
	public static boolean isCheckSjx = false;
	public static boolean isCheckYuan = false;
	public static boolean isCheckStar = false;
	public static boolean isCheckPaper = false;
	public static boolean isCheckBlueKey = false;
	public static boolean isCheckRedKey = false;
	public static boolean isCheckStone = false;
	public static boolean isCheckRoomKey = false;

	/**
	 * These screens are constructed while the Mishi instance is being built, before the
	 * constructor body runs.
	 */
	public Screen loading = new LoadingScreen(this);
	public GameScreen1 screen1 = new GameScreen1(this);
	public GameScreen2 screen2 = new GameScreen2(this);
	public GameScreen3 screen3 = new GameScreen3(this);
	public GameScreen4 screen4 = new GameScreen4(this);
	/**
	 * Empty until init runs, so index navigation depends on init being called first.
	 */
	private List<Screen> screens = new ArrayList<Screen>();

	public Mishi(MainActivity activity) {
		// Field initializers have already run by this point, so the screen constructors above must
		// not rely on Mishi.activity.
		Mishi.activity = activity;
	}

	/**
	 * The add order sets each index, from Screen0 at 0 to Screen10 at 10, giving 11 entries;
	 * calling init again appends duplicates, which grows the list to 22 and moves the wrap point.
	 */
	public void init() {
		screens.add(new Screen0(this));
		screens.add(new Screen1(this));
		screens.add(new Screen2(this));
		screens.add(new Screen3(this));
		screens.add(new Screen4(this));
		screens.add(new Screen5(this));
		screens.add(new Screen6(this));
		screens.add(new Screen7(this));
		screens.add(new Screen8(this));
		screens.add(new Screen9(this));
		screens.add(new Screen10(this));
	}

	/**
	 * An out-of-range index or other failure is logged, and the current screen stays in place.
	 */
	public void setScreen(int index) {
		try {
			setScreen(screens.get(index));
		} catch (Exception e) {
			Gdx.app.error("error", e.getMessage(), e);
		}
	}

	/**
	 * With 11 screens, currSreen 10 wraps to 0 and 3 goes to 4; if init was never called, size-1
	 * is -1, so setScreen(0) runs and logs an IndexOutOfBoundsException.
	 */
	public void nextScreen() {
		if (SuperScreen.currSreen >= screens.size() - 1) {
			setScreen(0);
		} else {
			setScreen(SuperScreen.currSreen + 1);
		}
	}

	/**
	 * With 11 screens, currSreen 0 wraps to 10 and 5 goes to 4.
	 */
	public void preScreen() {
		if (SuperScreen.currSreen == 0) {
			setScreen(screens.size() - 1);
		} else {
			setScreen(SuperScreen.currSreen - 1);
		}
	}

	public void create() {
		setScreen(this.loading);
	}

	/**
	 * Builds the manager on first use and again after dispose has set it back to null.
	 */
	public static AssetManager getManager() {
		if (manager == null) {
			manager = new AssetManager();
		}
		return manager;
	}

	/**
	 * After the screens are disposed, clear unloads the assets and dispose frees the manager;
	 * setting it to null lets getManager build a fresh one later.
	 */
	public void dispose() {
		super.dispose();
		manager.clear();
		manager.dispose();
		manager = null;
	}
}
