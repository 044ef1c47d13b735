/*
 * Runs one room scene with two overlays opened by clicks: a switch panel of five toggles and a
 * door panel of four letter slots. Every click reaches clicked, which dispatches on the name of
 * the actor that owns the listener. Names also hold state: each toggle's name records its side,
 * and each slot's name records its current letter. checkZhuzi and checkWord compare those names
 * with fixed patterns, but only after the isFindPaper3 or isFindWord flag is set. A solved panel
 * shows an opened door and a collectible item, and collecting an item adds its icon to the shared
 * icons list.
 */
package com.bribetix.mishi2.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bribetix.mishi.Mishi;

public class Screen4 extends SuperScreen {
	/**
	 * The stage and all images are static, so every instance shares them and they keep their state
	 * across visits, including pieces already removed; isInit ensures they are built and placed
	 * only once.
	 */
	static Stage stage;
	static boolean isInit = false;
	
	static Image s4doorMask, s4mianban2, s4switch1, s4guizi, s4oil, s4map, s4doorOpen1, s4doorOpen2, bigDoorSwitch1;
	static ImageButton btnClose;
	static Image[] s4zhuzi, s4empty, words;

	public Screen4(Mishi ms) {
		super(ms);
	}
	
	@Override
    public void render(float delta) {
		try {
			Gdx.gl.glClearColor(0, 0, 0, 1);
	        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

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
			// The stage is built only on the first show; later shows reuse it as the player left
			// it, then re-add the shared actors.
			if (!isInit) {
				stage = new Stage(800, 480, false);
				addOthers();
				isInit = true;
			}
			addNormal();

			currSreen = 4;
			currStage = stage;
			Gdx.input.setCatchBackKey(true);

			// This screen is added ahead of the stage, so its own input handling sees each event
			// before the stage's actors do.
			InputMultiplexer multiplexer = new InputMultiplexer();
			multiplexer.addProcessor(this);
			multiplexer.addProcessor(stage);
			Gdx.input.setInputProcessor(multiplexer);

		} catch (Exception e) {
			Gdx.app.error("error", e.getMessage(), e);
		}
	}

	private void addNormal() {
		// The background, label, arrows and icons are shared with the superclass. In scene2d,
		// adding an actor detaches it from the stage it was on, which is how these actors follow
		// the player between screens. Adding at index 0 keeps the background behind everything
		// else.
		stage.getRoot().addActorAt(0, background);
		stage.addActor(labelVersion);
		stage.addActor(arrowLeft);		
		stage.addActor(arrowRight);	
		super.addIcons(stage);
	}

	private void addOthers() {
		if (btnClose == null) {
			// btnUp and btnDown are inherited fields; they are reassigned here only to build the
			// close button.
			btnUp = new TextureRegionDrawable(png.findRegion("btnClose1Normal"));
			btnDown = new TextureRegionDrawable(png.findRegion("btnClose1Press"));
			btnClose = new ImageButton(btnUp, btnDown );
			btnClose.setName("btnClose");	
			btnClose.addListener(this);	
		}
		
		if (s4doorMask == null) {
			s4doorMask = new Image(png.findRegion("mask2"));
			s4doorMask.setSize(139, 46);
			// Alpha 0 makes the mask invisible while it still receives clicks over its 139 by 46
			// area.
			s4doorMask.setColor(1, 1, 1, 0);
			s4doorMask.setPosition(394, 190);	
			s4doorMask.setName("s4doorMask");	
			s4doorMask.addListener(this);	
		}
		if (s4mianban2 == null) {
			s4mianban2 = new Image(png.findRegion("s4mianban2"));			
			// Centers the panel on the 800 by 480 stage.
			s4mianban2.setPosition((800-s4mianban2.getWidth())/2, (480-s4mianban2.getHeight())/2);	
		}		
		if (bigDoorSwitch1 == null) {
			bigDoorSwitch1 = new Image(png.findRegion("bigDoorSwitch1"));			
			bigDoorSwitch1.setPosition((800-bigDoorSwitch1.getWidth())/2, 17);	
		}	
		if (s4doorOpen1 == null) {
			s4doorOpen1 = new Image(png.findRegion("s4doorOpen1"));			
			s4doorOpen1.setPosition(179, 73);	
		}
		if (s4doorOpen2 == null) {
			s4doorOpen2 = new Image(png.findRegion("s4doorOpen2"));			
			s4doorOpen2.setPosition(400, 73);	
		}
		if (s4guizi == null) {
			s4guizi = new Image(png.findRegion("s4guizi"));			
			s4guizi.setPosition(234, 37);	
		}
		if (s4map == null) {
			s4map = new Image(png.findRegion("s4map"));			
			s4map.setPosition(420, 103);		
			s4map.setName("s4map");	
			s4map.addListener(this);	
		}
		if (s4oil == null) {
			s4oil = new Image(png.findRegion("s4oil"));			
			s4oil.setPosition(283, 100);		
			s4oil.setName("s4oil");	
			s4oil.addListener(this);	
		}
		if (s4switch1 == null) {
			s4switch1 = new Image(png.findRegion("s4switch1"));			
			s4switch1.setPosition(299, 155);		
			s4switch1.setName("s4switch1");	
			s4switch1.addListener(this);	
		}
		if (s4zhuzi == null) {
			// The five toggles get their positions and names only when the switch overlay opens.
			s4zhuzi = new Image[5];
			for (int i = 0; i < s4zhuzi.length; i++) {
				s4zhuzi[i] = new Image(png.findRegion("s0switch1"));
				s4zhuzi[i].addListener(this);
			}
		}
		if (s4empty == null) {
			s4empty = new Image[4];
			int jiange = 86;
			for (int i = 0; i < s4empty.length; i++) {
				s4empty[i] = new Image(png.findRegion("s4empty"));			
				// The slots sit 86 apart, at x = 233, 319, 405 and 491.
				s4empty[i].setPosition(233+jiange*i, 202);	
				s4empty[i].setName("word"+0);	
				s4empty[i].addListener(this);	
			}
		}
		if (words == null) {
			// The slots cycle through these ten images. The images themselves are never put on the
			// stage; only their drawables are copied, and their names word0 to word9 match the
			// index parsed in clicked.
			words = new Image[10];
			words[0] = new Image(png.findRegion("s4empty"));
			words[0].setName("word0");
			words[1] = new Image(png.findRegion("s4a"));
			words[1].setName("word1");
			words[2] = new Image(png.findRegion("s4b"));
			words[2].setName("word2");
			words[3] = new Image(png.findRegion("s4c"));
			words[3].setName("word3");
			words[4] = new Image(png.findRegion("s4d"));
			words[4].setName("word4");
			words[5] = new Image(png.findRegion("s4e"));
			words[5].setName("word5");
			words[6] = new Image(png.findRegion("s4f"));
			words[6].setName("word6");
			words[7] = new Image(png.findRegion("s4g"));
			words[7].setName("word7");
			words[8] = new Image(png.findRegion("s4h"));
			words[8].setName("word8");
			words[9] = new Image(png.findRegion("s4i"));
			words[9].setName("word9");
		}
		
		// Only these three actors are visible at first; everything else appears through clicks.
		stage.addActor(s4guizi);
		stage.addActor(s4switch1);
		stage.addActor(s4doorMask);
		
	}
	
	@Override
    public void clicked(InputEvent event, float x, float y) {
		Actor actor = event.getListenerActor();
		String actorName = actor.getName();
		
		// The name changes at once, before the 0.2 s move ends, so checkZhuzi sees the new state
		// immediately; a toggle named zhuzi1 sits at x 316 and one named zhuzi2 at x 433.
		if ("zhuzi1".equals(actorName)) {
			actor.addAction(Actions.moveTo(433, actor.getY(), 0.2f));		
			actor.setName("zhuzi2");	
			checkZhuzi();
		} else if ("zhuzi2".equals(actorName)) {
			actor.addAction(Actions.moveTo(316, actor.getY(), 0.2f));	
			actor.setName("zhuzi1");
			checkZhuzi();
		} else if ("s4oil".equals(actorName)) {
			icons.add(iconOil);
			super.addIcons(stage);
			s4oil.remove();
		} else if (actorName.startsWith("word")) {
			Image img = (Image)actor;
			// The index is the number after "word". It advances by one and 9 wraps to 0, so word3
			// becomes word4 and word9 becomes word0.
			int index = Integer.parseInt(actor.getName().substring(4));
			if (index == 9) {
				img.setDrawable(words[0].getDrawable());
				img.setName("word"+0);
			} else {
				img.setDrawable(words[index+1].getDrawable());
				img.setName("word"+(index+1));
			}
			
			checkWord();
		} else if ("s4map".equals(actorName)) {
			icons.add(iconPaper2);
			super.addIcons(stage);
			s4map.remove();			
			isFindPaper2 = true;	
		} else if ("btnClose".equals(actorName)) {
			event_btnClose();
		} else if ("s4switch1".equals(actorName)) {
			stage.addActor(bigDoorSwitch1);
			btnClose.setPosition(474, 341);
			stage.addActor(btnClose);
			int jiange = 66;
			// The toggles stack at y = 302, 236, 170, 104 and 38. Even indices start left as
			// zhuzi1 and odd indices start right as zhuzi2, giving the exact opposite of the
			// pattern in checkZhuzi, so each toggle needs an odd number of clicks. Reopening the
			// overlay resets this layout.
			for (int i = 0; i < s4zhuzi.length; i++) {
				if (i % 2 == 0) {
					s4zhuzi[i].setPosition(316, 302-jiange*i);		
					s4zhuzi[i].setName("zhuzi1");	
				} else {
					s4zhuzi[i].setPosition(433, 302-jiange*i);		
					s4zhuzi[i].setName("zhuzi2");	
				}				
				stage.addActor(s4zhuzi[i]);
			}
		}  else if ("s4doorMask".equals(actorName)) {
			stage.addActor(s4mianban2);
			btnClose.setPosition(562, 280);
			stage.addActor(btnClose);
			
			// Each opening clears all four slots back to word0, so a sequence must be entered
			// within one visit.
			for (int i = 0; i < s4empty.length; i++) {
				s4empty[i].setDrawable(words[0].getDrawable());
				s4empty[i].setName("word"+0);
				stage.addActor(s4empty[i]);
			}
		}
    }

	/**
	 * Removes the actors of both overlays, whichever one is open; remove() on an actor with no
	 * parent does nothing, so the closed overlay is unaffected.
	 */
	private void event_btnClose() {
		bigDoorSwitch1.remove();
		btnClose.remove();
		for (int i = 0; i < s4zhuzi.length; i++) {
			s4zhuzi[i].remove();
		}
		
		s4mianban2.remove();
		for (int i = 0; i < s4empty.length; i++) {
			s4empty[i].remove();
		}
	}

	private void checkZhuzi() {
		// Does nothing until isFindPaper3 is set, which Screen5 does when its s501zhitiao is
		// taken.
		if (!isFindPaper3) {
			return;
		}
		
		
		String[] result = {"zhuzi2", "zhuzi1", "zhuzi2", "zhuzi1", "zhuzi2"};
        boolean flag = true;
		// Compares the names slot by slot and stops at the first mismatch.
		for (int i = 0; i < s4zhuzi.length; i++) {
			if (!result[i].equals(s4zhuzi[i].getName())) {
				flag = false;
				break;
			}
		}
		
		if (flag) {
			icons.remove(iconPaper3);
			stage.addActor(s4doorOpen1);
			stage.addActor(s4oil);
			
			icons.remove(iconPaper3);
			super.addIcons(stage);
			
			for (int i = 0; i < s4zhuzi.length; i++) {
				s4zhuzi[i].remove();
			}
			bigDoorSwitch1.remove();
			// Removing this listener keeps the solved switch overlay from opening again.
			s4switch1.removeListener(this);
			btnClose.remove();
		}		
	}
	

	private void checkWord() {
		// The letters are checked only once isFindWord is true.
		if (!isFindWord) {
			return;
		}
		
		
		String[] result = {"word9", "word3", "word1", "word3"};
        boolean flag = true;
		for (int i = 0; i < s4empty.length; i++) {
			if (!result[i].equals(s4empty[i].getName())) {
				flag = false;
				break;
			}
		}
		
		if (flag) {
			// Closes the panel before showing s4doorOpen2 and s4map; clicking s4map later sets
			// isFindPaper2.
			event_btnClose();
			stage.addActor(s4doorOpen2);
			stage.addActor(s4map);
		}		
	}
}
