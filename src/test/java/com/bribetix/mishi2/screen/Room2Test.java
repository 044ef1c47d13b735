/*
 * Plays room 2 of the game through taps on its actors, much as a player would, and checks
 * SuperScreen's static state after each puzzle. Each test starts with enter, which opens the game
 * on one screen of the room. It then calls give, which replaces the inventory with the icons
 * earlier puzzles would have left, and sets any flags it needs directly. Actions go through tap,
 * which turns an actor's centre into a stage point, and through the game object's play, which lets
 * timed actions run before the next tap. shown tells whether an actor is on the stage currently
 * displayed.
 */
package com.bribetix.mishi2.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.bribetix.mishi2.screen.SuperScreen.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bribetix.mishi.GameTest;
import com.bribetix.mishi2.actor.Fire;

import org.junit.Test;

import java.util.Arrays;

/**
 * Room 2 by taps. A test sets the icons and flags that earlier puzzles would have given.
 */
public class Room2Test extends GameTest {

	/**
	 * Indexed by screen number, so enter(n) hands until SCREENS[n], and the wrap test can use i %
	 * 11: the eleventh right tap expects SCREENS[0].
	 */
	private static final Class<?>[] SCREENS = { Screen0.class, Screen1.class, Screen2.class, Screen3.class,
			Screen4.class, Screen5.class, Screen6.class, Screen7.class, Screen8.class, Screen9.class, Screen10.class };

	/** Starts the game and goes from the menu to the given screen of room 2. */
	private void enter(int screen) throws Exception {
		startGame();
		enterRoom2(screen);
		until(SCREENS[screen]);
	}

	/** Gives these icons, and only these, and lays them out as the screen does. */
	private void give(Image... given) {
		// The inventory is emptied first, so icons left by an earlier give or an earlier test
		// don't stay. give() with no icons leaves it empty, as the ring and block screens need.
		icons.clear();
		icons.addAll(Arrays.asList(given));
		final SuperScreen screen = (SuperScreen) game.screen();
		screen.clearIconsChoose();
		// addIcons is posted to run on the render thread between frames, not from the test thread
		// while a frame may be drawing. The two frames that follow let it run, so the positions
		// checked next are already set.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				screen.addIcons(currStage);
			}
		});
		game.frames(2);
	}

	private void tap(Actor actor) {
		// For example, an actor 60 by 40 at (100, 50) directly on the stage, not rotated or
		// scaled, is tapped at (130, 70).
		Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		game.tap(centre.x, centre.y);
	}

	/**
	 * A count of zero taps nothing, which dial and the block loop of screen 7 rely on when a digit
	 * or block is already right.
	 */
	private void tap(Actor actor, int times) {
		for (int i = 0; i < times; i++) {
			tap(actor);
		}
	}

	/**
	 * An actor removed from its stage has a null stage, so it counts as not shown. An actor on a
	 * stage other than currStage doesn't count either.
	 */
	private static boolean shown(Actor actor) {
		return actor.getStage() == currStage;
	}

	@Test
	public void arrowsWrapThroughTheElevenScreensWithTheVersion() throws Exception {
		enter(0);
		assertEquals("v1.01", labelVersion.getText().toString());
		// Eleven right taps visit Screen1 to Screen10 and then wrap to Screen0, with the version
		// label on every screen. One left tap from Screen0 then wraps back to Screen10.
		for (int i = 1; i <= 11; i++) {
			tap(arrowRight);
			assertTrue(SCREENS[i % 11].isInstance(game.screen()));
			assertTrue(shown(labelVersion));
		}
		tap(arrowLeft);
		assertTrue(game.screen() instanceof Screen10);
	}

	@Test
	public void iconsFillTheLeftColumnThenTheRightAndAreChosenAndLetGo() throws Exception {
		enter(0);
		give(iconKey1, iconKey2, iconKey3, iconKey4, iconKey5, iconKey6, iconKnife);
		// Icons stack in the left column at x 0 from y 380 down in steps of 80, so the fifth,
		// iconKey5, sits at 380 - 4 * 80 = 60. The sixth starts the right column at x 726, y 380,
		// and the knife follows it at 300.
		assertEquals(0, iconKey1.getX(), 0);
		assertEquals(380, iconKey1.getY(), 0);
		assertEquals(0, iconKey5.getX(), 0);
		assertEquals(60, iconKey5.getY(), 0);
		assertEquals(726, iconKey6.getX(), 0);
		assertEquals(380, iconKey6.getY(), 0);
		assertEquals(300, iconKnife.getY(), 0);

		// A chosen icon is drawn at half alpha. Choosing another lets the first go and restores
		// its alpha, and tapping the chosen one again lets it go.
		tap(iconKey1);
		assertTrue(isIconKey1Choose);
		assertEquals(0.5f, iconKey1.getColor().a, 0);
		tap(iconKnife);
		assertFalse(isIconKey1Choose);
		assertEquals(1, iconKey1.getColor().a, 0);
		assertTrue(isIconKnifeChoose);
		tap(iconKnife);
		assertFalse(isIconKnifeChoose);
	}

	@Test
	public void screen0CodePanelLocksAndScrews() throws Exception {
		enter(0);
		give(iconSuoYan, iconKey4, iconKey5, iconLuoSiDao);
		// SuperScreen's fields are static and can keep values from earlier tests, so each test
		// sets the flags it depends on.
		isFindPassword = false;
		tap(Screen0.s0door1Mask);
		// The number of taps on each digit sets the code. Twelve taps must leave the first digit
		// at 2, which the message ties to the wrap from 9 to 0.
		tap(Screen0.s0number1, 12);
		tap(Screen0.s0number2, 4);
		tap(Screen0.s0number3, 3);
		tap(Screen0.s0number4, 1);
		assertEquals("a digit wraps from 9 to 0", "2", Screen0.s0number1.getText().toString());
		// The same code is tried twice: it opens the door only after isFindPassword is set.
		tap(Screen0.s0switch1);
		assertFalse("no code before the password is found", shown(Screen0.s0doorOpen1));
		isFindPassword = true;
		tap(Screen0.s0switch1);
		assertTrue(shown(Screen0.s0doorOpen1));
		tap(Screen0.s0blcok1);
		tap(Screen0.s0blcok2);
		assertTrue(icons.contains(iconBlock1) && icons.contains(iconBlock2));

		// An item is used by tapping its icon to choose it and then tapping the place on the
		// screen. The lock close-up must show before the key can go in.
		tap(iconSuoYan);
		tap(Screen0.s0suoyanMask);
		assertTrue(shown(Screen0.s0suoyan));
		tap(iconKey4);
		tap(Screen0.s0suoyan);
		// The pauses let the screen's timed actions end, so the item they reveal is there to tap.
		// A shorter pause may tap before the item appears.
		game.play(0.9f);
		tap(Screen0.s0key);
		assertTrue(icons.contains(iconKey2));

		tap(iconKey5);
		tap(Screen0.s0door3Mask);
		game.play(0.9f);
		tap(Screen0.s0chicken);
		assertTrue(icons.contains(iconChicken));

		tap(iconLuoSiDao);
		tap(Screen0.s0luosikong);
		// The screwdriver is used up as soon as it goes into the hole.
		assertFalse(icons.contains(iconLuoSiDao));
		game.play(5.5f);
		tap(Screen0.s0shuzi);
		assertTrue(icons.contains(iconShuzi));
	}

	@Test
	public void screen1LocksColourPanelAndTheirItems() throws Exception {
		enter(1);
		give(iconKey3, iconKey1);
		tap(iconKey3);
		tap(Screen1.s1suoyan1Mask);
		game.play(1.4f);
		tap(Screen1.s1zhitiao);
		assertTrue(isFindPaper4);
		tap(iconKey1);
		tap(Screen1.s1suoyan2Mask);
		game.play(1.4f);
		tap(Screen1.s1luosidao);
		assertTrue(icons.contains(iconPaper4) && icons.contains(iconLuoSiDao));

		// This is the flag the picture close-up sets, and the panel needs it. The tap counts pick
		// each block's colour, and four taps on block 3 bring it back to yellow.
		isFindColor = true;
		tap(Screen1.s1mianban);
		tap(Screen1.block[0], 1);
		tap(Screen1.block[1], 2);
		tap(Screen1.block[2], 3);
		tap(Screen1.block[3], 4);
		assertTrue("the colours cycle back to yellow", Screen1.block[3].getName().startsWith("blockyellow"));
		tap(Screen1.block[4], 1);
		tap(Screen1.block[5], 2);
		game.play(1.2f);
		// Once all six colours are right, the panel closes by itself within 1.2 s, which uncovers
		// the key.
		assertFalse(shown(Screen1.s1mianban));
		tap(Screen1.s1key);
		assertTrue(icons.contains(iconKey6));
	}

	@Test
	public void screen2SwitchesKeysBlocksAndTheValve() throws Exception {
		enter(2);
		give(iconPaper4, iconKey2, iconBlock1, iconBlock2, iconKey6);
		isFindPaper4 = true;
		// Left switches 0, 3, 4 and 7 and right switches 1, 2, 5 and 6 make the code. With the
		// last one untapped, mask1 must stay hidden.
		for (int i : new int[] { 0, 3, 4, 7 }) {
			tap(Screen2.switchsLeft[i]);
		}
		for (int i : new int[] { 1, 2, 5 }) {
			tap(Screen2.switchsRight[i]);
		}
		assertFalse("one switch short", shown(Screen2.mask1));
		tap(Screen2.switchsRight[6]);
		assertTrue(shown(Screen2.mask1));
		game.play(0.6f);

		tap(iconKey2);
		tap(Screen2.mask1);
		game.play(0.6f);
		tap(iconBlock1);
		tap(Screen2.mask2);
		tap(iconBlock2);
		tap(Screen2.mask3);
		// Once both blocks are placed the door background goes, uncovering the lid that key 6
		// opens.
		game.play(1.5f);
		assertFalse(shown(Screen2.s2doorBg3));
		tap(iconKey6);
		tap(Screen2.s2gaizi);
		game.play(0.6f);
		tap(Screen2.s2famen);
		assertTrue(icons.contains(iconFamen2));
	}

	@Test
	public void screen3DispenserSwitchKeyAndTheCoin() throws Exception {
		enter(3);
		give(iconSwitch, iconShuzi);
		tap(Screen3.ysjMask);
		tap(Screen3.s301hole);
		assertTrue(shown(Screen3.s301gaizi));
		tap(iconSwitch);
		tap(Screen3.s301hole);
		tap(Screen3.s301switch2);
		game.play(1.6f);
		assertFalse(shown(Screen3.s3yinshuijiDoor));
		tap(Screen3.s3key);
		assertTrue(icons.contains(iconKey1));

		tap(iconShuzi);
		tap(Screen3.s3huaxiang);
		game.play(1.6f);
		tap(Screen3.s3coin);
		assertTrue(icons.contains(iconCoin));
	}

	@Test
	public void screen4PillarsGiveTheOilAndLettersTheMap() throws Exception {
		enter(4);
		give(iconPaper3);
		isFindPaper3 = true;
		tap(Screen4.s4switch1);
		// After the switch, each pillar is tapped in array order with a short pause between taps;
		// the oil shows once all have been tapped.
		for (Image pillar : Screen4.s4zhuzi) {
			tap(pillar);
			game.play(0.3f);
		}
		assertTrue(shown(Screen4.s4oil));
		tap(Screen4.s4oil);
		assertTrue(icons.contains(iconOil));

		isFindWord = true;
		tap(Screen4.s4doorMask);
		// The tap counts 9, 3, 1 and 3 set the four letters, which opens the map.
		tap(Screen4.s4empty[0], 9);
		tap(Screen4.s4empty[1], 3);
		tap(Screen4.s4empty[2], 1);
		tap(Screen4.s4empty[3], 3);
		tap(Screen4.s4map);
		assertTrue(isFindPaper2);
		assertTrue(icons.contains(iconPaper2));
	}

	@Test
	public void screen5PotStatueAndTank() throws Exception {
		enter(5);
		give(iconFamen2);
		tap(Screen5.s5huapen);
		game.play(0.6f);
		tap(Screen5.s5suoyan);
		tap(iconFamen2);
		tap(Screen5.s5famen);
		game.play(3.2f);
		tap(Screen5.s5huocai);
		assertTrue(icons.contains(iconSuoYan) && icons.contains(iconHuocai));

		tap(Screen5.s5gang);
		tap(Screen5.s501famen);
		tap(Screen5.s501zhitiao);
		assertTrue(isFindPaper3);
		assertTrue(icons.contains(iconFamen1) && icons.contains(iconPaper3));
		// arrowDown leaves the tank close-up, so its actor is no longer on the stage.
		tap(arrowDown);
		assertFalse(shown(Screen5.s501gang));
	}

	@Test
	public void screen6RingsInOrderGiveTheKnife() throws Exception {
		enter(6);
		give();
		// Rings are numbered from 1 and huan is indexed from 0, hence ring - 1. The order 1, 4, 2
		// is wrong at the third ring and clears both left eyes.
		for (int ring : new int[] { 1, 4, 2 }) {
			tap(Screen6.huan[ring - 1]);
		}
		assertFalse("a wrong ring clears the eyes", shown(Screen6.s6leftEye[0]) || shown(Screen6.s6leftEye[1]));
		// Each character of the right order becomes an index, for example '4' - '1' = 3. After the
		// whole order, s6rightEye[3] shows and the knife can be taken.
		for (char ring : "14141244".toCharArray()) {
			tap(Screen6.huan[ring - '1']);
		}
		assertTrue(shown(Screen6.s6rightEye[3]));
		tap(Screen6.s6knife);
		assertTrue(icons.contains(iconKnife));
	}

	@Test
	public void screen7BlocksClockAndKey() throws Exception {
		enter(7);
		give();
		for (Image block : Screen7.s7blocks) {
			// Counts the taps needed to bring each block upright, taking each tap as a quarter
			// turn forward. At 270 degrees, (int) (270 / 90) % 4 = 3, so (4 - 3) % 4 = 1 tap. At 0
			// degrees, (4 - 0) % 4 = 0 taps.
			tap(block, (4 - (int) (block.getRotation() / 90) % 4) % 4);
		}
		assertTrue(shown(Screen7.s7blockFull));
		game.play(1.1f);
		tap(Screen7.s7key);
		tap(Screen7.s7clockOpen);
		tap(Screen7.s7zitiao);
		assertTrue(isFindPaper1);
		assertTrue(icons.contains(iconKey5) && icons.contains(iconPaper1));
	}

	/** Turns the digits of Screen8 to the code. */
	private void dial(String code) {
		for (int i = 0; i < 6; i++) {
			// Counts the taps from the shown digit to the wanted one, going forward with the wrap.
			// From 7 to 3 is (3 - 7 + 10) % 10 = 6 taps; the + 10 keeps the count from going
			// negative.
			int now = Integer.parseInt(Screen8.tmpResult[i]);
			tap(Screen8.button[i], (code.charAt(i) - '0' - now + 10) % 10);
		}
	}

	@Test
	public void screen8ClockCodesOpenInTheirOrder() throws Exception {
		enter(8);
		give(iconPaper1);
		isFindPaper1 = true;
		// The codes open in the order third, second, first. 345289 alone leaves isOpen2 false,
		// 128976 then opens the third, and 148279 fails until 345289 has been dialled again.
		dial("345289");
		assertFalse("the second code can't come first", Screen8.isOpen2);
		dial("128976");
		assertTrue(Screen8.isOpen3);
		tap(Screen8.s8picture);
		dial("148279");
		assertFalse(Screen8.isOpen1);
		dial("345289");
		tap(Screen8.s8fangdajing);
		dial("148279");
		assertTrue(Screen8.isOpen1);
		tap(Screen8.s8wan);
		assertTrue(icons.contains(iconPicture) && icons.contains(iconFangDaJing) && icons.contains(iconWan));
	}

	@Test
	public void screen9ValveOilAndMatch() throws Exception {
		enter(9);
		give(iconFamen1, iconOil, iconHuocai);
		// Both flags are reset, as earlier tests may have left them set.
		Screen9.isLinYou = false;
		isFindWord = false;
		tap(iconFamen1);
		tap(Screen9.s9famenMask);
		game.play(1.2f);
		assertTrue(shown(Screen9.s9doorOpen));
		tap(Screen9.s9key);
		assertTrue(icons.contains(iconKey4));

		tap(iconHuocai);
		tap(Screen9.s9caihuo);
		// Without oil the match is not taken, so its icon stays.
		assertTrue("no match before the oil", icons.contains(iconHuocai));
		tap(iconOil);
		tap(Screen9.s9caihuo);
		assertTrue(Screen9.isLinYou);
		game.play(3.1f);
		tap(iconHuocai);
		tap(Screen9.s9caihuo);
		game.play(2.5f);
		assertTrue(isFindWord);
		assertTrue(shown(Screen9.s9icac));
		// The fire is checked by looking for any Fire actor on Screen9's stage.
		boolean fire = false;
		for (Actor actor : Screen9.stage.getActors()) {
			fire |= actor instanceof Fire;
		}
		assertTrue(fire);
	}

	@Test
	public void screen10BallsOnceTheMapIsFound() throws Exception {
		enter(10);
		give(iconPaper2);
		isFindPaper2 = false;
		// Taps one ball per row, at the column listed for that row. With isFindPaper2 false the
		// game doesn't end.
		int[] columns = { 5, 1, 2, 3, 4, 0 };
		for (int row = 0; row < 6; row++) {
			tap(Screen10.s10balls[row][columns[row]]);
		}
		assertFalse("nothing before the map", shown(Screen10.s10gameover));
		isFindPaper2 = true;
		// Tapping the last ball again once the map flag is set ends the game: the game-over image
		// shows and the right arrow is gone.
		tap(Screen10.s10balls[5][0]);
		game.play(0.7f);
		assertTrue(shown(Screen10.s10gameover));
		assertFalse(shown(arrowRight));
	}

	@Test
	public void closeUpsFromIcons() throws Exception {
		enter(0);
		give(iconWan, iconChicken, iconCoin, iconFangDaJing, iconPicture, iconKnife, iconPaper1, iconPaper3);
		tap(iconWan);
		// Every flower in the bowl close-up is tapped before the key in it can be taken. The
		// bowl's icon then leaves the inventory and key 3 joins it.
		for (Image flower : flower) {
			tap(flower);
		}
		tap(keyInWan);
		assertTrue(isFindKeyInWan);
		assertTrue(icons.contains(iconKey3) && !icons.contains(iconWan));
		tap(btnClose);

		tap(iconChicken);
		// The knife is chosen while the chicken close-up is open and is then used on its left
		// part, which reveals the switch after 3.2 s.
		tap(iconKnife);
		tap(bigChickenLeft);
		game.play(3.2f);
		tap(bigSwitch);
		assertTrue(isFindSwitch);
		assertTrue(icons.contains(iconSwitch) && !icons.contains(iconChicken));
		tap(btnClose);

		// The magnifier on the coin sets isFindPassword, the flag that the code panel of screen 0
		// needs.
		tap(iconCoin);
		tap(iconFangDaJing);
		tap(bigCoin);
		game.play(2.2f);
		assertTrue(isFindPassword);
		tap(btnClose);

		tap(iconPicture);
		tap(iconKnife);
		// Cutting the picture sets isFindColor at once. After the pause the picture gives way to
		// the colour block that screen 1's panel needs.
		tap(bigPicture1);
		assertTrue(isFindColor);
		game.play(2.2f);
		assertFalse(shown(bigPicture1));
		assertTrue(shown(colorBlock));
		tap(btnClose);

		// A paper opens its close-up with a single tap on its icon, with no item to use, and
		// btnClose takes the close-up off the stage.
		tap(iconPaper1);
		assertTrue(shown(bigPaper1));
		tap(btnClose);
		assertFalse(shown(bigPaper1));

		tap(iconPaper3);
		assertTrue(shown(bigPaper3));
		tap(btnClose);
		assertFalse(shown(bigPaper3));
	}
}
