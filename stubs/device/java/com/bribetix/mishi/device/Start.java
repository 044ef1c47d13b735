package com.bribetix.mishi.device;

import com.bribetix.mishi.MainActivity;
import com.bribetix.mishi.Mishi;
import com.bribetix.mishi.screen.ChooseScreen;
import com.bribetix.mishi2.screen.SuperScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as the phone would, on the stand-ins of this folder: MainActivity under
 * Robolectric, the GL thread drawing until the menu shows, then room 2 with its version label.
 * Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		RenderThread game = RenderThread.start(activity, MainActivity.v);
		while (!(game.screen() instanceof ChooseScreen)) {
			game.frames(1);
		}
		System.out.println("MainActivity started; the menu shows: " + game.screen().getClass().getSimpleName());
		System.out.println("remote config: ads " + MainActivity.onlineParam + ", rate " + MainActivity.rate);
		game.tap(540, 240);
		System.out.println("room 2 shows " + game.screen().getClass().getSimpleName() + " " + SuperScreen.currSreen
				+ " with the version label " + Mishi.APP_VERSION);
		game.quit();
	}
}
