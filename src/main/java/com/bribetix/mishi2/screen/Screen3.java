/*
 * Runs the next puzzle room in the same way: actors are built once, common actors are re-added on
 * each show, and clicked() routes taps by actor name. Tapping ysjMask opens a close-up of the
 * machine, and clear301 closes it again, either from the renamed down arrow or after the puzzle is
 * solved. In the close-up, the first tap on the hole shows the lid, and a later tap with the
 * switch icon selected places s301switch2. Tapping that switch swaps in s301switch1, then closes
 * the close-up and fades away the machine door. Using the shuzi icon on s3huaxiang plays a move of
 * s3BigShuzi and drops s3coin into reach.
 */
package com.bribetix.mishi2.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bribetix.mishi.Mishi;

public class Screen3 extends SuperScreen{
	
	static Stage stage;

	// 密室3
	static Image s3key;
	static Image s3yinshuijiDoor;
	static Image s3yinshuiji;
	static Image s3huapen;
	static Image s3huaxiang;
	static Image s3coin;
	static Image s3BigShuzi;
	static Image s301yinshuiji;
	static Image s301gaizi;
	static Image s301hole;
	static Image s301switch1;
	static Image s301switch2;	
	static Image ysjMask;	
	/**
	 * Set only after addOthers() succeeds, so the room actors are built and staged once.
	 */
	static boolean isInit = false;
		
	public Screen3(Mishi ms) {
		super(ms);
	}
	
	@Override
	public void render(float delta) {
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
			addNormal();

			currSreen = 3;
			currStage = stage;
			Gdx.input.setCatchBackKey(true);
			InputMultiplexer multiplexer = new InputMultiplexer();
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
	 * s3coin, s3BigShuzi and every close-up image are built here but staged later by clicked().
	 * ysjMask is added last, so it sits above the machine door and receives the tap.
	 */
	private void addOthers() {

		if (s3coin == null) {
			s3coin = new Image(png.findRegion("s3coin"));
			s3coin.setPosition(329f, 134f);
			s3coin.setName("s3coin");
			s3coin.addListener(this);
		}
		
		if (ysjMask == null) {
			ysjMask = new Image(png.findRegion("mask"));
			ysjMask.setPosition(107f, 182f);
			ysjMask.setSize(135f, 57f);
			ysjMask.setName("ysjMask");
			ysjMask.addListener(this);
		}
		
		if (s3BigShuzi == null) {
			s3BigShuzi = new Image(png.findRegion("s3BigShuzi"));
			s3BigShuzi.setPosition(381f, 262f);
		}

		if (s301gaizi == null) {
			s301gaizi = new Image(png.findRegion("s301gaizi"));
			s301gaizi.setPosition(355f, 350f);
		}

		if (s301hole == null) {
			s301hole = new Image(png.findRegion("s301hole"));
			s301hole.setPosition(388f, 284f);
			// Alpha doubles as state: 0 means the lid has not been shown yet in this close-up.
			s301hole.setColor(1, 1, 1, 0);
			s301hole.setName("s301hole");
			s301hole.addListener(this);
		}

		if (s301switch1 == null) {
			s301switch1 = new Image(png.findRegion("s301switch1"));
			s301switch1.setPosition(395f, 284f);
		}

		if (s301switch2 == null) {
			s301switch2 = new Image(png.findRegion("s301switch2"));
			s301switch2.setPosition(395f, 284f);
			s301switch2.setName("s301switch2");
			s301switch2.addListener(this);
		}

		if (s301yinshuiji == null) {
			s301yinshuiji = new Image(jpg.findRegion("s301yinshuiji"));
			s301yinshuiji.setPosition(76f, 0f);
		}
		
		if (s3huapen == null) {
			s3huapen = new Image(png.findRegion("s3huapen"));
			s3huapen.setPosition(620f, 15f);
		}

		if (s3huaxiang == null) {
			s3huaxiang = new Image(png.findRegion("s3huaxiang"));
			s3huaxiang.setPosition(322f, 88f);
			s3huaxiang.setName("s3huaxiang");
			s3huaxiang.addListener(this);
		}

		if (s3key == null) {
			s3key = new Image(png.findRegion("s3key"));
			s3key.setPosition(124f, 95f);
			s3key.setName("s3key");
			s3key.addListener(this);
		}

		if (s3yinshuiji == null) {
			s3yinshuiji = new Image(png.findRegion("s3yinshuiji"));
			s3yinshuiji.setPosition(92f, 5f);
		}

		if (s3yinshuijiDoor == null) {
			s3yinshuijiDoor = new Image(png.findRegion("s3yinshuijiDoor"));
			s3yinshuijiDoor.setPosition(117f, 97f);
			s3yinshuijiDoor.setName("s3yinshuijiDoor");
			s3yinshuijiDoor.addListener(this);
		}

		stage.addActor(s3huapen);
		stage.addActor(s3huaxiang);
		stage.addActor(s3yinshuiji);
		stage.addActor(s3key);
		stage.addActor(s3yinshuijiDoor);
		stage.addActor(ysjMask);
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		Actor actor = event.getListenerActor();
		String actorName = actor.getName();
		if ("s3key".equals(actorName)) {
			icons.add(iconKey1);
			super.addIcons(stage);
			s3key.remove();
		} else if ("arrowDownS3".equals(actorName)) {
			clear301();
		} else if ("s3coin".equals(actorName)) {
			icons.add(iconCoin);
			super.addIcons(stage);
			s3coin.remove();
		} else if ("ysjMask".equals(actorName)){
			ysjMask.remove();
			stage.addActor(s301yinshuiji);
			// The rename sends the arrow's taps to the arrowDownS3 branch, which closes the
			// close-up.
			arrowDown.setName("arrowDownS3");
			arrowDown.addListener(this);
			stage.addActor(arrowDown);
			stage.addActor(s301hole);
		}else if ("s301hole".equals(actorName)) {
			// The first tap shows the lid and makes the hole opaque. Only later taps, with the
			// switch icon selected, place the switch.
			if (0 == s301hole.getColor().a) {
				stage.addActor(s301gaizi);
				s301hole.setColor(1, 1, 1, 1);
			} else if (isIconSwitchChoose){
				stage.addActor(s301switch2);
			}
		} else if ("s301switch2".equals(actorName)) {
			s301switch2.remove();
			icons.remove(iconSwitch);
			super.addIcons(stage);
			// Runs 0.5s after s301switch1 appears. It closes the close-up, puts the door back on
			// top and fades it out after another 0.5s. It then removes the ysjMask that clear301
			// just re-added, so the close-up cannot be opened again.
			RunnableAction end = Actions.run(new Runnable() {
				@Override
				public void run() {
					RunnableAction end1 = Actions.run(new Runnable() {
						@Override
						public void run() {
							s3yinshuijiDoor.remove();
						}
					});
					clear301();
					s3yinshuijiDoor.addAction(Actions.sequence(Actions.delay(.5f), Actions.fadeOut(.5f), end1));
					stage.addActor(s3yinshuijiDoor);
					ysjMask.remove();
				}
			});
			s301switch1.addAction(Actions.sequence(Actions.delay(.5f), end));
			stage.addActor(s301switch1);
		} else if ("s3huaxiang".equals(actorName) && isIconShuziChoose) {
			// Timeline: the big digit moves to x 540 in front of s3huaxiang (0.5s), pauses 0.2s
			// and moves to 350 (0.5s). It pauses 0.2s again, then returns to 540 while fading over
			// 1.5s, after being placed behind s3huaxiang.
			MoveToAction m1 = Actions.moveTo(540f, 142f, .5f);
			RunnableAction end = Actions.run(new Runnable() {
				@Override
				public void run() {
					MoveToAction m2 = Actions.moveTo(350f, 142f, .5f);
					MoveToAction m3 = Actions.moveTo(540f, 142f, .5f);
					ParallelAction pa = Actions.parallel(m3, Actions.fadeOut(1.5f));
					SequenceAction seq = Actions.sequence(Actions.delay(.2f), m2, Actions.delay(.2f), pa);
					s3BigShuzi.addAction(seq);
					stage.getRoot().addActorBefore(s3huaxiang, s3BigShuzi);
				}
			});
			s3BigShuzi.addAction(Actions.sequence(m1, end));
			stage.getRoot().addActorAfter(s3huaxiang, s3BigShuzi);

			// Starting 1.0s after the tap, the coin slides to (299,134) in 0.1s and drops to
			// (267,37) in 0.3s. It is drawn behind s3huaxiang.
			MoveToAction mt1 = Actions.moveTo(299f, 134f, 0.1f);
			MoveToAction mt2 = Actions.moveTo(267f, 37f, 0.3f);
			SequenceAction seq = Actions.sequence(Actions.delay(1.0f), mt1, mt2);
			s3coin.addAction(seq);
			stage.getRoot().addActorBefore(s3huaxiang, s3coin);

			// With its listener removed, s3huaxiang cannot run this sequence a second time.
			s3huaxiang.removeListener(this);
			icons.remove(iconShuzi);
			super.addIcons(stage);
		}
	}

	/**
	 * Removes every close-up actor and resets the hole to transparent, so the next visit starts
	 * again with the lid step. It then re-adds ysjMask so the close-up can be opened again.
	 */
	private void clear301() {
		arrowDown.remove();
		s301hole.remove();
		s301gaizi.remove();
		s301switch1.remove();
		s301switch2.remove();
		s301yinshuiji.remove();
		s301hole.setColor(1, 1, 1, 0);
		stage.addActor(ysjMask);
	}	
}
