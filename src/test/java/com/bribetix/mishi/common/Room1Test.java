/*
 * Plays each room-1 puzzle through the real screens: enter reaches a view, tool puts a tool in or
 * out of the bar, taps hit stage points and play lets actions finish, then flags and shown images
 * are checked. Mishi's flags are static, so each test sets the ones it relies on before entering.
 */
package com.bribetix.mishi.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bribetix.mishi.GameTest;
import com.bribetix.mishi.Mishi;
import com.bribetix.mishi.screen.GameScreen1;
import com.bribetix.mishi.screen.GameScreen2;
import com.bribetix.mishi.screen.GameScreen3;
import com.bribetix.mishi.screen.GameScreen4;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Room 1 by taps and flings. A test sets the flags and tools that earlier puzzles would have given.
 */
public class Room1Test extends GameTest {

	/** Starts the game and goes from the menu to the given view of room 1. */
	private void enter(int view) throws Exception {
		startGame();
		enterRoom1();
		until(GameScreen1.class);
		// Set because the static flag may have been left false by an earlier test.
		Mishi.canbeFling = true;
		// No tool starts chosen, whatever an earlier test chose.
		U.clearChoose();
		// Views 2 and 3 take one or two forward flings, view 4 one backward fling from view 1, and
		// view 1 none.
		for (int i = 1; i < view && view < 4; i++) {
			game.fling(true);
		}
		if (view == 4) {
			game.fling(false);
		}
	}

	private static boolean shown(Actor actor) {
		// An actor on another view's stage counts as not shown.
		return actor.getStage() == Mishi.currStage;
	}

	private static boolean inTools(Actor actor) {
		// A tool counts as in the bar only as a direct child of Mishi.tools.
		return actor.getParent() == Mishi.tools;
	}

	/** Takes the tool away, and when given gives it back. */
	private static void tool(Actor tool, boolean given) {
		// Removing first means the tool ends in the bar exactly when given, wherever it was
		// before.
		tool.remove();
		if (given) {
			Mishi.tools.addActor(tool);
		}
	}

	@Test
	public void flingsTurnTheRingOfViewsUnderTheToolBar() throws Exception {
		enter(1);
		assertTrue(shown(Mishi.tools));
		game.fling(true);
		assertTrue(game.screen() instanceof GameScreen2);
		game.fling(true);
		assertTrue(game.screen() instanceof GameScreen3);
		game.fling(true);
		assertTrue(game.screen() instanceof GameScreen4);
		game.fling(true);
		// The fourth forward fling closes the ring back at view 1.
		assertTrue(game.screen() instanceof GameScreen1);
		game.fling(false);
		assertTrue(game.screen() instanceof GameScreen4);
		// The tool bar moved with every turn.
		assertTrue(shown(Mishi.tools));

		// With canbeFling false the fling is ignored and the view stays.
		Mishi.canbeFling = false;
		game.fling(false);
		assertTrue("no fling while a close-up is open", game.screen() instanceof GameScreen4);
	}

	@Test
	public void choosingAToolClearsTheOneBeforeAndTheBorderFollowsItAndLetsGo() throws Exception {
		enter(1);
		tool(U.getBall(), true);
		tool(U.getBaoshi(), true);
		// The ball's slot: choosing it sets isCheckBall and shows the border.
		game.tap(710, 285);
		assertTrue(Mishi.isCheckBall);
		assertTrue(shown(U.border));
		// The gem's slot switches the choice, and the border moves to that slot at 740, 425.
		game.tap(765, 450);
		assertFalse(Mishi.isCheckBall);
		assertTrue(Mishi.isCheckBaoShi);
		assertEquals(740, U.border.getX(), 0);
		assertEquals(425, U.border.getY(), 0);
		game.fling(true);
		assertTrue("the border follows the chosen tool to the next view", shown(U.border));
		// Tapping the chosen tool again clears the choice and takes the border off.
		game.tap(765, 450);
		assertFalse(Mishi.isCheckBaoShi);
		assertFalse(shown(U.border));
	}

	@Test
	public void switchingTheLightOffShowsTheGemInTheDarkLamp() throws Exception {
		// Lit room with the gem not yet found.
		Mishi.isLightOn = true;
		Mishi.isFindBaoShi = false;
		enter(2);
		tool(U.getBaoshi(), false);
		// Opens the switch close-up.
		game.tap(478, 280);
		assertTrue(shown(U2.switchOn));
		// The switch turns the light off.
		game.tap(338, 349);
		assertFalse(Mishi.isLightOn);
		// 355, 30 leaves the close-up for the view, here the dark view 2.
		game.tap(355, 30);
		assertTrue(shown(U2.main2lightoff));
		// Back to view 1, whose refresh now picks the dark main picture and lamp.
		game.fling(false);
		assertTrue(shown(U.getMain1LightOff()));
		assertTrue(shown(U.getDengZhaoNoLight()));
		assertFalse(shown(U.getDengZhao()));
		game.tap(573, 351);
		assertTrue(shown(U.dengzhaobaoshi));
		game.tap(234, 267);
		// play lets the pick-up actions finish before the flags are read.
		game.play(0.7f);
		assertTrue(Mishi.isFindBaoShi);
		assertTrue(inTools(U.getBaoshi()));
	}

	@Test
	public void theLightStaysOffOnceTheGemIsTaken() throws Exception {
		Mishi.isLightOn = false;
		Mishi.isFindBaoShi = true;
		enter(2);
		game.tap(478, 280);
		assertTrue(shown(U2.switchOff));
		// With the gem already taken the switch moves but the light stays off.
		game.tap(338, 349);
		assertTrue(shown(U2.switchOn));
		assertFalse(Mishi.isLightOn);

		// Once isFindBaoShi is false, two more taps turn the light on.
		Mishi.isFindBaoShi = false;
		game.tap(338, 349);
		game.tap(338, 349);
		assertTrue(Mishi.isLightOn);
		game.tap(355, 30);
		assertTrue(shown(U2.main2));
	}

	@Test
	public void thePillowsHideTheRemote() throws Exception {
		Mishi.isLightOn = true;
		Mishi.isFindYaoKongQi = false;
		enter(2);
		tool(U2.yaokongqi, false);
		// Pushing the left pillow down reveals the remote.
		game.tap(171, 176);
		assertTrue(shown(U2.leftKaoZhenDown));
		game.tap(173, 151);
		assertTrue(shown(U2.yaokongqiInShaFa));
		game.tap(199, 358);
		game.play(0.7f);
		assertTrue(Mishi.isFindYaoKongQi);
		assertTrue(inTools(U2.yaokongqi));
		game.tap(355, 30);
		assertFalse("the sofa's remote leaves with the sofa", shown(U2.yaokongqiInShaFa));
	}

	@Test
	public void theBottleBrokenByTheStoneGivesTheBlueKey() throws Exception {
		Mishi.isFindBlueKey = false;
		enter(1);
		tool(U.getPingzhi(), false);
		tool(U3.blueKey, false);
		// The stone is given; the bottle and the blue key are not.
		tool(U4.stone, true);
		// Picks up the bottle in view 1.
		game.tap(408, 221);
		game.play(0.7f);
		assertTrue(inTools(U.getPingzhi()));
		// Choosing the bottle in the bar opens its big view.
		game.tap(710, 450);
		assertTrue(shown(U4.bigBottle));
		// The stone's slot, then the bottle: the bottle breaks.
		game.tap(765, 230);
		game.tap(343, 262);
		assertTrue(shown(U4.bottleBomb));
		game.tap(339, 224);
		game.play(0.7f);
		assertTrue(Mishi.isFindBlueKey);
		assertTrue(inTools(U3.blueKey));
		// The broken bottle leaves the bar.
		assertFalse(inTools(U.getPingzhi()));
	}

	@Test
	public void theWindowStoneIsTaken() throws Exception {
		Mishi.isFindStone = false;
		enter(4);
		tool(U4.stone, false);
		// GameScreen4's refresh shows the stone while isFindStone is false.
		assertTrue(shown(U4.main4Stone));
		game.tap(301, 121);
		game.tap(321, 136);
		game.play(0.7f);
		assertTrue(Mishi.isFindStone);
		assertTrue(inTools(U4.stone));
		assertFalse(shown(U4.main4Stone));
	}

	@Test
	public void theBlueKeyOpensTheDrawerWithTheUDiskAndTheStarsBelow() throws Exception {
		Mishi.isBlueLock = true;
		Mishi.isFindUDisk = false;
		Mishi.isFindStar = false;
		enter(4);
		tool(U3.blueKey, true);
		tool(U.getTool_UDisk(), false);
		tool(U3.star, false);
		// Opens the drawer close-up with the keyhole.
		game.tap(260, 310);
		assertTrue(shown(U4.blueKeyHoleMask));
		// Chooses the blue key and uses it on the keyhole.
		game.tap(765, 175);
		game.tap(194, 186);
		assertFalse(Mishi.isBlueLock);
		game.tap(299, 130);
		game.tap(403, 284);
		game.play(0.7f);
		assertTrue(Mishi.isFindUDisk);
		assertTrue(inTools(U.getTool_UDisk()));
		// Back to view 4, then to the cabinet from below for the stars.
		game.tap(355, 30);
		game.tap(263, 196);
		game.tap(439, 434);
		assertTrue(shown(U4.downStar2));
		game.tap(513, 331);
		game.play(0.7f);
		assertTrue(Mishi.isFindStar);
		assertTrue(inTools(U3.star));
		game.tap(355, 30);
		assertFalse("the near view's masks leave with it", shown(U4.openChoutiFromDownMask));
		assertFalse(shown(U4.redKeyHoleMask) || shown(U4.guiziUnlockMask));
	}

	@Test
	public void theUDiskInTheComputerShowsTheMap() throws Exception {
		Mishi.isUDiskIn = false;
		Mishi.isComputerOn = false;
		Mishi.isFindMap = false;
		enter(1);
		tool(U.getTool_UDisk(), true);
		// Opens the computer close-up with the port.
		game.tap(271, 164);
		assertTrue(shown(U.usb));
		// Chooses the U disk; the next tap plugs it in.
		game.tap(765, 285);
		game.tap(214, 173);
		assertTrue(Mishi.isUDiskIn);
		// Turning the computer on with the disk in shows its screen.
		game.tap(343, 318);
		assertTrue(shown(U.computerWithUDisk));
		game.tap(245, 409);
		assertTrue(Mishi.isFindMap);
		assertTrue(shown(U.map));
	}

	@Test
	public void theWallScreenHoldsTheRing() throws Exception {
		Mishi.isFindYuan = false;
		enter(4);
		tool(U4.tool_yuan, false);
		// Opens the wall screen, then takes the ring.
		game.tap(439, 161);
		game.tap(288, 191);
		game.play(0.7f);
		assertTrue(Mishi.isFindYuan);
		assertTrue(inTools(U4.tool_yuan));
	}

	@Test
	public void thePlantHoldsTheTriangle() throws Exception {
		Mishi.isFindSjx = false;
		enter(3);
		tool(U3.sjx, false);
		// Opens the plant, then takes the triangle.
		game.tap(299, 258);
		game.tap(318, 258);
		game.play(0.7f);
		assertTrue(Mishi.isFindSjx);
		assertTrue(inTools(U3.sjx));
	}

	@Test
	public void theBoxOpensOnlyWithAllThreePiecesAndGivesTheRedKey() throws Exception {
		Mishi.isSjxEmbed = false;
		Mishi.isYuanEmbed = false;
		Mishi.isStarEmbed = false;
		Mishi.isFindRedKey = false;
		enter(3);
		tool(U3.sjx, true);
		tool(U4.tool_yuan, true);
		tool(U3.star, true);
		tool(U3.redKey, false);
		// Opens the box; each piece is chosen in the bar and then tapped into the same spot at
		// 420, 240.
		game.tap(482, 102);
		game.tap(765, 395);
		game.tap(420, 240);
		assertTrue(Mishi.isSjxEmbed);
		game.tap(710, 340);
		game.tap(420, 240);
		assertTrue(Mishi.isYuanEmbed);
		// The lid is tried with two pieces.
		game.tap(215, 197);
		assertFalse("two pieces don't open it", shown(U3.boxOpen));
		game.tap(765, 340);
		game.tap(420, 240);
		assertTrue(Mishi.isStarEmbed);
		// With all three the lid opens.
		game.tap(215, 197);
		assertTrue(shown(U3.boxOpen));
		game.tap(343, 221);
		game.play(0.7f);
		assertTrue(Mishi.isFindRedKey);
		assertTrue(inTools(U3.redKey));
	}

	@Test
	public void thePaperIsTakenAndReadPageByPage() throws Exception {
		Mishi.isFindPaper = false;
		Mishi.isReadPaper = false;
		enter(3);
		tool(U3.paper, false);
		// GameScreen3 shows paperMask until the paper is found.
		assertTrue(shown(U3.paperMask));
		game.tap(644, 97);
		game.tap(423, 194);
		game.play(0.7f);
		assertTrue(Mishi.isFindPaper);
		assertTrue(inTools(U3.paper));
		game.tap(355, 30);
		// noPaper replaces it once the close-up is left.
		assertTrue(shown(U3.noPaper));
		// Choosing the paper opens page 1; 340, 288 turns to page 2, which sets isReadPaper, and
		// 334, 260 turns back.
		game.tap(710, 230);
		assertTrue(shown(U3.paper1));
		game.tap(340, 288);
		assertTrue(shown(U3.paper2));
		assertTrue(Mishi.isReadPaper);
		game.tap(334, 260);
		assertTrue(shown(U3.paper1));
	}

	@Test
	public void theClockIsSeen() throws Exception {
		Mishi.isFindClock = false;
		enter(3);
		// Merely opening the clock sets the flag.
		game.tap(374, 396);
		assertTrue(shown(U3.clock));
		assertTrue(Mishi.isFindClock);
	}

	@Test
	public void theRedKeyOpensTheCabinetWithTheBall() throws Exception {
		Mishi.isRedLock = true;
		Mishi.isFindBall = false;
		// The blue lock is set open, as an earlier puzzle would leave it.
		Mishi.isBlueLock = false;
		enter(4);
		tool(U3.redKey, true);
		tool(U.getBall(), false);
		game.tap(263, 196);
		game.tap(710, 175);
		game.tap(278, 329);
		assertFalse(Mishi.isRedLock);
		game.tap(420, 150);
		assertTrue(shown(U4.ballInGuizi));
		game.tap(420, 80);
		game.play(0.7f);
		assertTrue(Mishi.isFindBall);
		assertTrue(inTools(U.getBall()));
		game.tap(355, 30);
		assertFalse("the drawer's mask leaves with the near view", shown(U4.openChoutiFromDownMask));
	}

	@Test
	public void ballGemAndRemoteOnThePillarShowTheCabinetInTheDark() throws Exception {
		Mishi.pillarStatus = PillarStatus.NONE;
		Mishi.isFindBxg = false;
		Mishi.isLightOn = false;
		enter(1);
		tool(U.getBall(), true);
		tool(U.getBaoshi(), true);
		tool(U2.yaokongqi, true);
		// The gem chosen first: the pillar refuses it.
		game.tap(765, 450);
		game.tap(70, 294);
		assertSame("the gem needs the ball first", PillarStatus.NONE, Mishi.pillarStatus);
		// The ball, then the pillar.
		game.tap(710, 285);
		game.tap(70, 294);
		assertSame(PillarStatus.BALL, Mishi.pillarStatus);
		// The remote on the ball alone is refused.
		game.tap(710, 395);
		game.tap(70, 294);
		assertSame("the remote needs the gem first", PillarStatus.BALL, Mishi.pillarStatus);
		// The gem on the ball.
		game.tap(765, 450);
		game.tap(70, 294);
		assertSame(PillarStatus.BAOSHI_OFF, Mishi.pillarStatus);
		// The remote lights the gem, which also finds the cabinet.
		game.tap(710, 395);
		game.tap(70, 294);
		assertSame(PillarStatus.BAOSHI_ON, Mishi.pillarStatus);
		assertTrue(Mishi.isFindBxg);
		// View 2 is dark with isFindBxg set, so GameScreen2 shows main2bxg with its mask.
		game.fling(true);
		assertTrue(shown(U2.main2bxg));
		assertTrue(shown(U2.farBxgMask));
	}

	/** Opens the keypad of the cabinet in the dark view 2. */
	private void keypad() throws Exception {
		Mishi.isBxgUnlock = false;
		Mishi.isFindRoomKey = false;
		// Dark view with the cabinet found, so view 2 shows main2bxg.
		Mishi.isFindBxg = true;
		Mishi.isLightOn = false;
		enter(2);
		// Opens the cabinet, then its keypad.
		game.tap(318, 340);
		game.tap(395, 261);
		assertTrue(shown(U2.keyboard));
	}

	/**
	 * Stage points of the keypad, indexed by the digit each enters, e.g. typing "13" taps (250,
	 * 381) then (467, 381).
	 */
	private static final float[][] KEYS = { { 364, 165 }, { 250, 381 }, { 360, 381 }, { 467, 381 }, { 251, 309 },
			{ 365, 309 }, { 470, 311 }, { 253, 235 }, { 360, 234 }, { 469, 238 } };

	private void type(String code) {
		for (char digit : code.toCharArray()) {
			// digit - '0' turns a character such as '7' into the row 7.
			game.tap(KEYS[digit - '0'][0], KEYS[digit - '0'][1]);
		}
		// The last tap submits the typed code.
		game.tap(254, 161);
	}

	@Test
	public void theCodeWithItsCluesOpensTheCabinetWithTheRoomKey() throws Exception {
		Mishi.isFindClock = true;
		Mishi.isReadPaper = true;
		Mishi.isFindMap = true;
		keypad();
		tool(U2.roomKey, false);
		// Opens the cabinet only while clock, paper and map have all been seen.
		type("13502130");
		assertTrue(Mishi.isBxgUnlock);
		// Takes the room key.
		game.tap(344, 92);
		game.play(0.7f);
		assertTrue(Mishi.isFindRoomKey);
		assertTrue(inTools(U2.roomKey));
	}

	@Test
	public void aWrongCodeOrAMissingClueClearsTheCode() throws Exception {
		Mishi.isFindClock = true;
		Mishi.isReadPaper = true;
		Mishi.isFindMap = true;
		keypad();
		// A wrong last digit clears the code.
		type("13502131");
		assertEquals("", Mishi.password);
		// The right code fails too while any one clue is missing, and each failure clears the
		// code.
		Mishi.isFindClock = false;
		type("13502130");
		Mishi.isFindClock = true;
		Mishi.isReadPaper = false;
		type("13502130");
		Mishi.isReadPaper = true;
		Mishi.isFindMap = false;
		type("13502130");
		assertEquals("", Mishi.password);
		assertFalse(Mishi.isBxgUnlock);
	}

	@Test
	public void theRoomKeyOpensTheDoorToSuccess() throws Exception {
		enter(2);
		tool(U.getPingzhi(), false);
		tool(U2.roomKey, true);
		// Opens the door close-up, chooses the room key and uses it on the lock.
		game.tap(611, 271);
		game.tap(710, 450);
		game.tap(372, 198);
		// An array, so the runnable can leave a result that the test reads.
		final boolean[] early = new boolean[1];
		// Holds the GL thread past the door's pauses: the stage changes only in its frames.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(1500);
				} catch (InterruptedException e) {
				}
				early[0] = shown(U2.success);
			}
		});
		// play lets the remaining frames run, and only then is success on the stage.
		game.play(1.5f);
		assertFalse("success is added outside the GL thread's frames", early[0]);
		assertTrue(shown(U2.success));
		assertTrue(shown(U2.successTxt));
	}

	@Test
	public void hintsShowInterstitials() throws Exception {
		enter(3);
		tool(U.getPingzhi(), true);
		tool(U3.paper, true);
		// Counts the dialogs already shown, so any ad from loading doesn't matter.
		int shown = ShadowDialog.getShownDialogs().size();
		// Clock close-up, then out; paper and bottle follow the same way.
		game.tap(374, 396);
		game.tap(355, 30);
		game.tap(710, 230);
		game.tap(355, 30);
		game.tap(710, 450);
		game.tap(355, 30);
		assertEquals("clock, paper, bottle", shown + 3, ShadowDialog.getShownDialogs().size());
		// Three forward flings go from view 3 to view 2 (3, 4, 1, 2).
		game.fling(true);
		game.fling(true);
		game.fling(true);
		tool(U.getPingzhi(), false);
		tool(U2.roomKey, true);
		game.tap(611, 271);
		game.tap(710, 450);
		game.tap(372, 198);
		assertEquals("door", shown + 4, ShadowDialog.getShownDialogs().size());
	}
}
