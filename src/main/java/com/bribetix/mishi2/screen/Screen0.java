/*
 * Builds and runs an 800×480 puzzle scene whose stage and actors live in static fields, so they
 * are created once and keep their state between show calls. show builds the scene on its first
 * call, adds the background, arrows, version label and icons each time, and routes input to this
 * screen before the stage. Each clickable actor has a name and this screen as its listener;
 * clicked dispatches on that name, adding or removing actors and moving items between the stage
 * and the icons list. Some clicks act only while a matching icon flag from SuperScreen is set.
 */
package com.bribetix.mishi2.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bribetix.mishi.Mishi;
import com.bribetix.mishi.screen.LoadingScreen;
import com.bribetix.mishi2.actor.Luosidao;

public class Screen0 extends SuperScreen {

	/**
	 * Shared by every Screen0 instance and handed to currStage on each show.
	 */
	static Stage stage;
	/**
	 * Set only after addOthers finishes; if it throws, the next show builds a fresh stage but
	 * reuses the existing actors.
	 */
	static boolean isInit = false;

	static ImageButton btnClose;
	/**
	 * s0xiangkuang, s0luosikong and s0luosi1 to s0luosi4 are public because Luosidao moves them
	 * from its actions.
	 */
	public static Image s0xiangkuang;
	public static Image s0luosikong;
	static Image s0shuzi;
	static Image s0hole;
	public static Image s0luosi1;
	public static Image s0luosi2;
	public static Image s0luosi3;
	public static Image s0luosi4;
	static Image s0mianban1;
	static Image s0door1Mask;
	static Image s0door3Mask;
	static Image s0door1;
	static Image s0door2;
	static Image s0door3;
	static Image s0doorOpen1;
	static Image s0doorOpen2;
	static Image s0doorOpen3;
	static Image s0guizi;
	static Image s0chicken;
	static Image s0blcok1;
	static Image s0blcok2;
	static Image s0key;
	static Image huapingLeft;
	static Image huapingRight;
	static Image s0suoyan;
	static Image s0suoyanMask;
	static Label s0number1;
	static Label s0number2;
	static Label s0number3;
	static Label s0number4;
	static ImageButton s0switch1;
	static Image s0key1XuanZhuan;
	static Image s0key2XuanZhuan;


	public Screen0(Mishi ms) {
		super(ms);
	}

	@Override
	public void render(float delta) {
		// Exceptions are logged rather than rethrown, so render returns normally and the next
		// frame still runs.
		try {
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			callAd();
			// act runs before draw so the key rotations and Luosidao moves advance before the
			// frame is drawn.
			stage.act();
			stage.draw();
		} catch (Exception e) {
			Gdx.app.error("error", e.getMessage(), e);
		}
	}


	@Override
	public void show() {
		try {
			// The stage must exist before addOthers, which adds straight into it.
			if (!isInit) {
				stage = new Stage(800, 480, false);
				addOthers();
				isInit = true;
			}
				// Runs on every show; background goes to index 0 so it is drawn behind the actors
				// added earlier.
				addNormal();

			// Records this screen as current in the inherited fields.
			currSreen = 0;
			currStage = stage;

			// The back key is caught so it reaches this screen's input handling instead of the
			// system.
			Gdx.input.setCatchBackKey(true);
			InputMultiplexer multiplexer = new InputMultiplexer();
			// This screen gets events before the stage; it is both an input processor here and the
			// click listener of the puzzle actors.
			multiplexer.addProcessor(this);
			multiplexer.addProcessor(stage);
			Gdx.input.setInputProcessor(multiplexer);


		} catch (Exception e) {
			Gdx.app.error("error", e.getMessage(), e);
		}
	}

	private void addNormal() {
		stage.getRoot().addActorAt(0, background);
		stage.addActor(labelVersion);
		stage.addActor(arrowLeft);
		stage.addActor(arrowRight);
		super.addIcons(stage);
	}

	/**
	 * Creates each actor only while its static field is null, then adds the always-visible ones;
	 * actors that appear later (panel, open doors, keys, blocks, chicken) are only built here and
	 * added by clicked or by action callbacks.
	 */
	private void addOthers() {
		if (btnClose == null) {
			// btnUp and btnDown are inherited fields used as temporaries; they are overwritten
			// again for s0switch1.
			btnUp = new TextureRegionDrawable(png.findRegion("btnClose1Normal"));
			btnDown = new TextureRegionDrawable(png.findRegion("btnClose1Press"));
			btnClose = new ImageButton(btnUp, btnDown);
			btnClose.setName("btnClose");
			btnClose.addListener(this);
		}

		if (s0key1XuanZhuan == null) {
			s0key1XuanZhuan = new Image(png.findRegion("s0key1XuanZhuan"));
			s0key1XuanZhuan.setPosition(441, 104);
			s0key1XuanZhuan.setOrigin(s0key1XuanZhuan.getWidth()/2,s0key1XuanZhuan.getHeight()/2);
			// The rotation is attached now but runs only after clicked adds the image to the
			// stage, since actions advance only when the stage acts on the actor.
			RunnableAction end = Actions.run(new Runnable() {

				@Override
				public void run() {
					s0suoyan.remove();
					s0key1XuanZhuan.remove();
					// addActorBefore inserts s0doorOpen2 just ahead of s0luosi1 in the root's
					// children, so it is drawn above s0door2 and s0luosikong but under the four
					// screws, s0door1Mask and the huaping images.
					stage.getRoot().addActorBefore(s0luosi1, s0doorOpen2);
					// Appended last, so s0key is drawn above everything present.
					stage.addActor(s0key);
				}
			});
			// One full turn from rotation 0 in 0.7 s, spun about the centre set above, then end
			// runs.
			SequenceAction seq = Actions.sequence( Actions.rotateTo(360, 0.7f),
					end);
			s0key1XuanZhuan.addAction(seq);
		}
		if (s0key2XuanZhuan == null) {
			s0key2XuanZhuan = new Image(png.findRegion("s0key2XuanZhuan"));
			s0key2XuanZhuan.setPosition(631, 112);
			s0key2XuanZhuan.setOrigin(s0key2XuanZhuan.getWidth()/2,s0key2XuanZhuan.getHeight()/2);
			RunnableAction end = Actions.run(new Runnable() {

				@Override
				public void run() {
					s0door3Mask.remove();
					s0key2XuanZhuan.remove();
					// Same insertion point as the first key, so s0doorOpen3 is also drawn just
					// under the screws.
					stage.getRoot().addActorBefore(s0luosi1, s0doorOpen3);
					stage.addActor(s0chicken);
				}
			});
			SequenceAction seq = Actions.sequence( Actions.rotateTo(360, 0.7f),
					end);
			s0key2XuanZhuan.addAction(seq);
		}
		if (s0door1Mask == null) {
			s0door1Mask = new Image(png.findRegion("mask"));
			// A 157×100 click target at (139, 61); clicking it opens the code panel.
			s0door1Mask.setSize(157,100);
			s0door1Mask.setPosition(139, 61);
			s0door1Mask.addListener(this);
			s0door1Mask.setName("s0door1Mask");
		}
		if (s0mianban1 == null) {
			s0mianban1 = new Image(png.findRegion("s0mianban1"));
			// Centred on the 800×480 stage: a 400-wide panel would get x = (800 - 400) / 2 = 200.
			s0mianban1.setPosition((800 - s0mianban1.getWidth()) / 2, (480 - s0mianban1.getHeight()) / 2);
		}
		if (s0guizi == null) {
			s0guizi = new Image(png.findRegion("s0guizi"));
			s0guizi.setPosition(123, 0);
		}
		if (huapingLeft == null) {
			huapingLeft = new Image(png.findRegion("s0huaping"));
			huapingLeft.setPosition(155, 218);
		}
		if (huapingRight == null) {
			huapingRight = new Image(png.findRegion("s0huaping"));
			huapingRight.setPosition(560, 218);
		}
		if (s0door1 == null) {
			s0door1 = new Image(png.findRegion("s0door1"));
			s0door1.setPosition(149, 56);
		}
		if (s0door2 == null) {
			s0door2 = new Image(png.findRegion("s0door2"));
			s0door2.setPosition(328, 56);
		}
		if (s0door3 == null) {
			s0door3 = new Image(png.findRegion("s0door3"));
			s0door3.setPosition(507, 56);
		}
		if (s0switch1 == null) {
			btnUp = new TextureRegionDrawable(png.findRegion("s0switch1"));
			btnDown = new TextureRegionDrawable(png.findRegion("s0switch1Press"));
			s0switch1 = new ImageButton(btnUp, btnDown);
			s0switch1.setName("s0switch1");
			s0switch1.setPosition(379, 170);
			s0switch1.addListener(this);
		}
		if (s0doorOpen1 == null) {
			s0doorOpen1 = new Image(png.findRegion("s0doorOpen"));
			s0doorOpen1.setPosition(116, 45);
		}
		if (s0doorOpen2 == null) {
			s0doorOpen2 = new Image(png.findRegion("s0doorOpen"));
			s0doorOpen2.setPosition(296, 45);
		}
		if (s0doorOpen3 == null) {
			s0doorOpen3 = new Image(png.findRegion("s0doorOpen"));
			s0doorOpen3.setPosition(475, 45);
		}
		if (s0suoyan == null) {
			s0suoyan = new Image(png.findRegion("s0suoyan"));
			s0suoyan.setPosition(419, 86);
			s0suoyan.setName("s0suoyan");
			s0suoyan.addListener(this);
		}
		if (s0suoyanMask == null) {
			s0suoyanMask = new Image(png.findRegion("s0suoyan"));
			s0suoyanMask.setPosition(419, 86);
			// Alpha 0 makes this copy invisible but still clickable; clicked swaps it for the
			// visible s0suoyan.
			s0suoyanMask.setColor(1, 1, 1, 0);
			s0suoyanMask.setName("s0suoyanMask");
			s0suoyanMask.addListener(this);
		}
		if (s0door3Mask == null) {
			s0door3Mask = new Image(png.findRegion("mask"));
			s0door3Mask.setPosition(609, 95);
			s0door3Mask.setSize(60,60);
			s0door3Mask.setName("s0door3Mask");
			s0door3Mask.addListener(this);
		}
		if (s0chicken == null) {
			s0chicken = new Image(png.findRegion("s0chicken"));
			s0chicken.setPosition(533, 66);
			s0chicken.setName("s0chicken");
			s0chicken.addListener(this);
		}
		if (s0blcok1 == null) {
			// Both blocks share one region and differ only in position and name.
			s0blcok1 = new Image(png.findRegion("s0blcok"));
			s0blcok1.setPosition(169, 72);
			s0blcok1.setName("s0blcok1");
			s0blcok1.addListener(this);
		}
		if (s0blcok2 == null) {
			s0blcok2 = new Image(png.findRegion("s0blcok"));
			s0blcok2.setPosition(233, 72);
			s0blcok2.setName("s0blcok2");
			s0blcok2.addListener(this);
		}
		if (s0key == null) {
			s0key = new Image(png.findRegion("s0key"));
			s0key.setPosition(365, 67);
			s0key.setName("s0key");
			s0key.addListener(this);
		}
		if (s0hole == null) {
			s0hole = new Image(png.findRegion("s0hole"));
			s0hole.setPosition(330, 262);
		}
		if (s0shuzi == null) {
			s0shuzi = new Image(png.findRegion("s0shuzi"));
			s0shuzi.setPosition(356, 294);
			s0shuzi.setName("s0shuzi");
			s0shuzi.addListener(this);
		}
		if (s0xiangkuang == null) {
			s0xiangkuang = new Image(png.findRegion("s0xiangkuang"));
			s0xiangkuang.setPosition(302, 240);
		}
		if (s0luosikong == null) {
			s0luosikong = new Image(png.findRegion("s0luosikong"));
			s0luosikong.setPosition(308, 247);
			s0luosikong.setName("s0luosikong");
			s0luosikong.addListener(this);
		}
		if (s0luosi1 == null) {
			s0luosi1 = new Image(png.findRegion("s0luosi"));
			s0luosi1.setPosition(304, 382);
			s0luosi1.setName("s0luosi1");
			s0luosi1.addListener(this);
		}
		if (s0luosi2 == null) {
			s0luosi2 = new Image(png.findRegion("s0luosi"));
			s0luosi2.setPosition(482, 375);
			s0luosi2.setName("s0luosi2");
			s0luosi2.addListener(this);
		}
		if (s0luosi3 == null) {
			s0luosi3 = new Image(png.findRegion("s0luosi"));
			s0luosi3.setPosition(304, 247);
			s0luosi3.setName("s0luosi3");
			s0luosi3.addListener(this);
		}
		if (s0luosi4 == null) {
			s0luosi4 = new Image(png.findRegion("s0luosi"));
			s0luosi4.setPosition(482, 249);
			s0luosi4.setName("s0luosi4");
			s0luosi4.addListener(this);
		}

		if (s0number1 == null) {
			// Each label starts at "0" and gets its own style on the inherited bigNumber font.
			s0number1 = new Label("0", new Label.LabelStyle(bigNumber, Color.WHITE));
			s0number1.setPosition(255, 228);
			s0number1.setName("s0number1");
			s0number1.addListener(this);
		}
		if (s0number2 == null) {
			s0number2 = new Label("0", new Label.LabelStyle(bigNumber, Color.WHITE));
			s0number2.setPosition(342, 228);
			s0number2.setName("s0number2");
			s0number2.addListener(this);
		}
		if (s0number3 == null) {
			s0number3 = new Label("0", new Label.LabelStyle(bigNumber, Color.WHITE));
			s0number3.setPosition(429, 228);
			s0number3.setName("s0number3");
			s0number3.addListener(this);
		}
		if (s0number4 == null) {
			s0number4 = new Label("0", new Label.LabelStyle(bigNumber, Color.WHITE));
			s0number4.setPosition(516, 228);
			s0number4.setName("s0number4");
			s0number4.addListener(this);
		}

		// Adding order is drawing order: s0suoyanMask sits between s0door2 and s0door3, and
		// s0door1Mask comes after the screws so it lies above them.
		stage.addActor(s0guizi);
		stage.addActor(s0door1);
		stage.addActor(s0door2);
		stage.addActor(s0suoyanMask);
		stage.addActor(s0door3);
		stage.addActor(s0door3Mask);
		stage.addActor(s0hole);
		stage.addActor(s0shuzi);
		stage.addActor(s0xiangkuang);
		stage.addActor(s0luosikong);
		stage.addActor(s0luosi1);
		stage.addActor(s0luosi2);
		stage.addActor(s0luosi3);
		stage.addActor(s0luosi4);
		stage.addActor(s0door1Mask);
		stage.addActor(huapingLeft);
		stage.addActor(huapingRight);

	}


	@Override
	public void clicked (InputEvent event, float x, float y) {
		// Dispatch uses the actor the listener is attached to, so each name set in addOthers must
		// match a branch below; the first matching branch wins, and a branch whose icon flag is
		// false falls through to no match.
		Actor actor = event.getListenerActor();
		String actorName = actor.getName();
		if ("s0switch1".equals(actorName)) {
			// Without the inherited isFindPassword flag the switch does nothing.
			if(isFindPassword){
				// Digits are joined left to right, e.g. labels 2, 4, 3, 1 give "2431", the only
				// accepted code.
				String result = s0number1.getText().toString();
				result+=s0number2.getText().toString();
				result+=s0number3.getText().toString();
				result+=s0number4.getText().toString();
				if ("2431".equals(result)) {
					// On the right code the open door and both blocks appear, the panel closes,
					// and s0door1Mask is removed so the listener event_btnClose just restored can
					// no longer be reached.
					stage.addActor(s0doorOpen1);
					stage.addActor(s0blcok1);
					stage.addActor(s0blcok2);
					event_btnClose();
					s0door1Mask.remove();
					icons.remove(iconFangDaJing);
					icons.remove(iconCoin);
					super.addIcons(stage);
				}
			}
		} else if ("s0blcok1".equals(actorName)) {
			// Picked-up items move from the stage to icons; addIcons is re-run after each change
			// to icons.
			icons.add(iconBlock1);
			super.addIcons(stage);
			actor.remove();
		} else if ("s0blcok2".equals(actorName)) {
			icons.add(iconBlock2);
			super.addIcons(stage);
			actor.remove();
		} else if ("s0suoyanMask".equals(actorName) && isIconSuoYanChoose) {
			// The visible s0suoyan is appended, so it is drawn above everything added in
			// addOthers.
			s0suoyanMask.remove();
			stage.addActor(s0suoyan);
			icons.remove(iconSuoYan);
			super.addIcons(stage);
		} else if ("s0suoyan".equals(actorName) && isIconKey4Choose) {
			// Starts the first key's rotation; its end callback later removes s0suoyan and the key
			// image.
			stage.addActor(s0key1XuanZhuan);
			icons.remove(iconKey4);
			super.addIcons(stage);
		} else if ("s0key".equals(actorName)  ) {
			icons.add(iconKey2);
			super.addIcons(stage);
			actor.remove();
		} else if ("s0door3Mask".equals(actorName)  && isIconKey5Choose) {
			// Starts the second key's rotation; its end callback removes s0door3Mask and adds
			// s0chicken.
			stage.addActor(s0key2XuanZhuan);
			icons.remove(iconKey5);
			super.addIcons(stage);
		} else if ("s0chicken".equals(actorName)  ) {
			icons.add(iconChicken);
			super.addIcons(stage);
			actor.remove();
		}

		else if (actorName.startsWith("s0number")) {
			// Text starts at "0" and is rewritten only here, stepping 0 to 9 and wrapping: "9"
			// gives 10, which becomes 0.
			Label lab = (Label) actor;
			String n = lab.getText().toString();
			int currN = Integer.parseInt(n) + 1;
			if (currN >= 10) {
				currN = 0;
			}
			lab.setText(currN + "");
		} else if (("s0luosikong".equals(actorName) || actorName.startsWith("s0luosi")) && isIconLuoSiDaoChoose) {
			// Names starting with "s0luosi" include s0luosikong; removing all five listeners stops
			// further clicks on them from spawning a second Luosidao.
			s0luosikong.removeListener(this);
			s0luosi1.removeListener(this);
			s0luosi2.removeListener(this);
			s0luosi3.removeListener(this);
			s0luosi4.removeListener(this);
			// Luosidao moves the screws, s0xiangkuang and s0luosikong through the public static
			// fields.
			stage.addActor(new Luosidao());
			icons.remove(iconLuoSiDao);
			super.addIcons(stage);
		} else if ("s0shuzi".equals(actorName)) {
			icons.add(iconShuzi);
			super.addIcons(stage);
			actor.remove();
		} else if ("arrowLeft".equals(actorName)) {
			// The static stage and actors stay as they are for the next show of this screen.
			LoadingScreen.game.preScreen();
		} else if ("arrowRight".equals(actorName)) {
			LoadingScreen.game.nextScreen();
		} else if ("s0door1Mask".equals(actorName)) {
			// The mask stops listening while the panel is open, so a second click cannot add it
			// twice; event_btnClose restores the listener.
			s0door1Mask.removeListener(this);
			stage.addActor(s0mianban1);
			// The close button is positioned each time because it is placed only here.
			btnClose.setPosition(566, 290);
			stage.addActor(btnClose);
			stage.addActor(s0number1);
			stage.addActor(s0number2);
			stage.addActor(s0number3);
			stage.addActor(s0number4);
			stage.addActor(s0switch1);
		} else if ("btnClose".equals(actorName)) {
			event_btnClose();
		}

	}

	/**
	 * Hides the code panel and re-enables s0door1Mask; the digits keep their values because the
	 * labels are removed, not reset.
	 */
	private void event_btnClose() {
		s0mianban1.remove();
		btnClose.remove();
		s0number1.remove();
		s0number2.remove();
		s0number3.remove();
		s0number4.remove();
		s0switch1.remove();
		s0door1Mask.addListener(this);
	}

}
