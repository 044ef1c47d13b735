/*
 * Runs one puzzle room on an 800x480 scene2d stage, with every field static so the room keeps its
 * state across visits. show() builds the room actors only on the first call, then re-adds the
 * common background, arrows and icon bar each time, and clicked() routes taps by the tapped
 * actor's name. Setting all 16 switches to the right pattern, once isFindPaper4 is true, fades
 * s2Cover and exposes mask1. Using key 2 on mask1 fades the side doors and exposes mask2 and
 * mask3, and filling both with blocks fades s2doorBg3 through checkBlock.
 */
package com.bribetix.mishi2.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bribetix.mishi.Mishi;

public class Screen2 extends SuperScreen {

	/**
	 * Shared by every Screen2 instance and created only on the first show(), so the room's actors
	 * and progress last for the life of the process.
	 */
	static Stage stage;

	// 密室2
	static Image s2door;
	static Image s2famen;
	static Image s2gaizi;
	static Image s2switchOn;
	static Image s2switchOff;
	static Image[] switchsLeft;
	static Image[] switchsRight;
	/**
	 * Set only after addOthers() succeeds, so the room actors are built and staged once; later
	 * show() calls only re-add the common actors.
	 */
	static boolean isInit = false;
	static Image s2blcok1;
	static Image s2blcok2;
	static Image s2doorBg;
	static Image s2doorBg2;
	static Image s2doorBg3;
	static Image s2doorLeftRight;
	static Image s2Cover;
	static Image mask1;
	static Image mask2;
	static Image mask3;
	/**
	 * Each flag marks its block slot as filled; checkBlock acts only when both are true.
	 */
	static boolean block1In = false;
	static boolean block2In = false;

	public Screen2(Mishi ms) {
		super(ms);
	}

	@Override
	public void render(float delta) {
		// Exceptions are logged instead of thrown, so one failing frame does not stop the
		// following frames.
		try {
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

			callAd();

			stage.act();
			stage.draw();
		} catch (Exception e) {
			Gdx.app.error("error", e.getMessage(), e);
		}
	}

	@Override
	public void show() {
		try {
			if (!isInit) {
				stage = new Stage(800, 480, false);
				addOthers();
				isInit = true;
			}
			// Runs on every show because background, arrows and icons are inherited fields that
			// scene2d detaches from any stage that held them before, once they are added here.
			addNormal();

			currSreen = 2;
			currStage = stage;
			Gdx.input.setCatchBackKey(true);
			// This screen comes first, so it sees each input event before the stage's actor
			// listeners do.
			InputMultiplexer multiplexer = new InputMultiplexer();
			multiplexer.addProcessor(this);
			multiplexer.addProcessor(stage);
			Gdx.input.setInputProcessor(multiplexer);
		} catch (Exception e) {
			Gdx.app.error("error", e.getMessage(), e);
		}
	}

	private void addNormal() {
		// Index 0 keeps the background drawn beneath all room actors.
		stage.getRoot().addActorAt(0, background);
		stage.addActor(labelVersion);
		stage.addActor(arrowLeft);
		stage.addActor(arrowRight);
		super.addIcons(stage);
	}

	/**
	 * Each image is built only if its field is null. s2door, the blocks, the masks and the two
	 * switch templates are built here but staged later by clicked(). The addActor order at the end
	 * sets draw order, leaving the switches on top.
	 */
	private void addOthers() {
		if (s2blcok1 == null) {
			s2blcok1 = new Image(png.findRegion("s0blcok"));
		}
		if (s2blcok2 == null) {
			s2blcok2 = new Image(png.findRegion("s0blcok"));
		}
		if (s2doorBg == null) {
			s2doorBg = new Image(png.findRegion("s2doorBg"));
			s2doorBg.setPosition(212f, 77f);
		}
		if (s2doorBg2 == null) {
			s2doorBg2 = new Image(png.findRegion("s2doorBg2"));
			s2doorBg2.setPosition(235f, 100f);
		}
		if (s2door == null) {
			s2door = new Image(png.findRegion("s2door"));
			s2door.setPosition(298f, 176f);
		}

		if (s2famen == null) {
			s2famen = new Image(png.findRegion("s2famen"));
			s2famen.setPosition(350f, 185f);
			s2famen.setName("s2famen");
			s2famen.addListener(this);
		}
		if (s2gaizi == null) {
			s2gaizi = new Image(png.findRegion("s2gaizi"));
			s2gaizi.setPosition(347f, 177f);
			s2gaizi.addListener(this);
			s2gaizi.setName("s2gaizi");
		}
		if (s2doorBg3 == null) {
			s2doorBg3 = new Image(png.findRegion("s2doorBg3"));
			s2doorBg3.setPosition(284f, 141f);
		}
		if (s2doorLeftRight == null) {
			s2doorLeftRight = new Image(png.findRegion("s2doorLeftRight"));
			s2doorLeftRight.setPosition(263f, 125f);
		}
		if (s2Cover == null) {
			s2Cover = new Image(png.findRegion("s2Cover"));
			s2Cover.setPosition(236f, 101f);
		}

		// Never staged; s2switchOn and s2switchOff only supply the drawables swapped into the
		// switches when they toggle.
		if (s2switchOn == null) {
			s2switchOn = new Image(png.findRegion("s2switchOn"));
		}

		if (s2switchOff == null) {
			s2switchOff = new Image(png.findRegion("s2switchOff"));
		}

		// Lays out 4 rows by 2 columns per side, with index x = row*2 + col. For x = 3 (row 1, col
		// 1), the left switch sits at (126+43, 290-53) = (169, 237) and the right one at 169+470 =
		// 639.
		if (switchsLeft == null) {

			switchsLeft = new Image[8];
			switchsRight = new Image[8];

			int jiange = 43;
			float startLeftX = 126f;
			float startLeftY = 290f;

			int x = 0;
			for (int row = 0; row < 4; row++) {
				for (int col = 0; col < 2; col++) {
					switchsLeft[x] = new Image(png.findRegion("s2switchOff"));
					float tmpX = jiange * col + startLeftX;
					float tmpY = startLeftY - row * 53;
					switchsLeft[x].setPosition(tmpX, tmpY);
					switchsLeft[x].addListener(this);
					// The name holds the switch's on/off state; clicked() and checkSwitch() read
					// it.
					switchsLeft[x].setName("switchOff");

					switchsRight[x] = new Image(png.findRegion("s2switchOff"));
					tmpX = jiange * col + startLeftX + 470;
					tmpY = startLeftY - row * 53;
					switchsRight[x].setPosition(tmpX, tmpY);
					switchsRight[x].addListener(this);
					switchsRight[x].setName("switchOff");
					x++;
				}
			}
		}

		if (mask1 == null) {
			mask1 = new Image(png.findRegion("mask"));
			mask1.setSize(76f, 71f);
			mask1.setPosition(362f, 182f);
			mask1.setName("mask1");
			mask1.addListener(this);
		}
		if (mask2 == null) {
			mask2 = new Image(png.findRegion("mask"));
			mask2.setSize(44f, 46f);
			mask2.setPosition(456f, 228f);
			mask2.setName("mask2");
			mask2.addListener(this);
		}
		if (mask3 == null) {
			mask3 = new Image(png.findRegion("mask"));
			mask3.setSize(43f, 42f);
			mask3.setPosition(458f, 167f);
			mask3.setName("mask3");
			mask3.addListener(this);
		}

		stage.addActor(s2doorBg);
		stage.addActor(s2doorBg2);
		stage.addActor(s2famen);
		stage.addActor(s2gaizi);
		stage.addActor(s2doorBg3);
		stage.addActor(s2doorLeftRight);
		stage.addActor(s2Cover);

		for (int i = 0; i < switchsLeft.length; i++) {
			stage.addActor(switchsLeft[i]);
			stage.addActor(switchsRight[i]);
		}
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		Actor actor = event.getListenerActor();
		String actorName = actor.getName();
		// The mask and lid branches also need the matching icon selected, otherwise the tap does
		// nothing.
		if ("mask1".equals(actorName) && isIconKey2Choose) {
			mask1.remove();

			RunnableAction end1 = Actions.run(new Runnable() {
				@Override
				public void run() {
					s2doorLeftRight.remove();
				}
			});

			// Fading first and removing in a trailing run action keeps the actor on the stage
			// until the fade ends.
			s2doorLeftRight.addAction(Actions.sequence(Actions.fadeOut(0.5f), end1));
			stage.addActor(mask2);
			stage.addActor(mask3);
			icons.remove(iconKey2);
			super.addIcons(stage);
		} else if ("mask2".equals(actorName) && isIconBlock1Choose) {
			mask2.remove();
			s2blcok1.setPosition(456f, 232f);
			// Alpha 0 makes the fade-in start from fully transparent.
			s2blcok1.setColor(1, 1, 1, 0);

			RunnableAction end = Actions.run(new Runnable() {
				@Override
				public void run() {
					checkBlock();
				}
			});
			// checkBlock runs after the 0.5s fade and a 0.2s pause. It does nothing until the
			// other block's flag is also set.
			s2blcok1.addAction(Actions.sequence(Actions.fadeIn(0.5f), Actions.delay(0.2f), end));
			stage.addActor(s2blcok1);
			block1In = true;
			icons.remove(iconBlock1);
			super.addIcons(stage);
		} else if ("mask3".equals(actorName) && isIconBlock2Choose) {
			mask3.remove();
			s2blcok2.setPosition(456f, 170f);
			s2blcok2.setColor(1, 1, 1, 0);

			RunnableAction end = Actions.run(new Runnable() {
				@Override
				public void run() {
					checkBlock();
				}
			});
			s2blcok2.addAction(Actions.sequence(Actions.fadeIn(0.5f), Actions.delay(0.2f), end));
			stage.addActor(s2blcok2);
			block2In = true;
			icons.remove(iconBlock2);
			super.addIcons(stage);
		} else if (actorName.startsWith("switchOff")) {
			Image swq = (Image) actor;
			// Toggles by swapping the drawable and the name together, then checks the whole
			// pattern again.
			swq.setDrawable(s2switchOn.getDrawable());
			swq.setName("switchOn");
			checkSwitch();
		} else if (actorName.startsWith("switchOn")) {
			Image swq = (Image) actor;
			swq.setDrawable(s2switchOff.getDrawable());
			swq.setName("switchOff");
			checkSwitch();
		} else if ("s2gaizi".equals(actorName) && isIconKey6Choose) {

			RunnableAction end1 = Actions.run(new Runnable() {
				@Override
				public void run() {
					s2gaizi.remove();
				}
			});
			s2gaizi.addAction(Actions.sequence(Actions.fadeOut(0.5f), end1));
			stage.addActor(s2door);
			icons.remove(iconKey6);
			super.addIcons(stage);
		} else if ("s2famen".equals(actorName)) {
			icons.add(iconFamen2);
			super.addIcons(stage);
			s2famen.remove();
		}
	}

	/**
	 * Index i passes only when left i and right i match their targets, and those targets are
	 * always opposite. At i = 0, left must be on and right off. The first mismatch ends the check,
	 * and on success the switch listeners are removed so the solved pattern can no longer change.
	 */
	private void checkSwitch() {
		if (isFindPaper4) {

			String[] result1 = { "switchOn", "switchOff", "switchOff", "switchOn", "switchOn", "switchOff",
					"switchOff", "switchOn" };
			String[] result2 = { "switchOff", "switchOn", "switchOn", "switchOff", "switchOff", "switchOn", "switchOn",
					"switchOff" };

			boolean flag = true;
			int i;
			for (i = 0; i < 8; i++) {
				if (result1[i].equals(switchsLeft[i].getName()) && result2[i].equals(switchsRight[i].getName())) {
				} else {
					flag = false;
					break;
				}
			}
			if (flag) {
				icons.remove(iconPaper4);
				super.addIcons(stage);

				for (i = 0; i < switchsLeft.length; i++) {
					switchsLeft[i].removeListener(this);
					switchsRight[i].removeListener(this);
				}

				RunnableAction end = Actions.run(new Runnable() {
					@Override
					public void run() {
						s2Cover.remove();
					}
				});
				s2Cover.addAction(Actions.sequence(Actions.fadeOut(0.5f), end));
				stage.addActor(mask1);
			}
		}
	}

	/**
	 * Removes both blocks at once and fades out, then removes, the panel they unlock.
	 */
	private void checkBlock() {
		if (block1In && block2In) {
			s2blcok1.remove();
			s2blcok2.remove();

			RunnableAction end1 = Actions.run(new Runnable() {
				@Override
				public void run() {
					s2doorBg3.remove();
				}
			});

			s2doorBg3.addAction(Actions.sequence(Actions.fadeOut(0.5f), end1));
		}
	}

}
