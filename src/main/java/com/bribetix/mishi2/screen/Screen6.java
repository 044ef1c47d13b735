/*
 * Runs a scene with four s6touxiang figures, each with a huan button, and checks the order in
 * which the buttons are clicked. Clicking huanN appends the digit N to tmpResult. While tmpResult
 * is still a prefix of "14141244", one more eye image appears for each correct digit; any wrong
 * digit clears the entry and all eyes. A full match disables the buttons and shows the open door
 * and s6knife, which can then be collected into the icons list.
 */
package com.bribetix.mishi2.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bribetix.mishi.Mishi;

public class Screen6 extends SuperScreen {
	static Stage stage;
	static boolean isInit = false;
	
	static Image[] s6touxiang, s6leftEye, s6rightEye;
	static Image s6doorClose, s6doorOpen, s6knife;
	static ImageButton[] huan;
	
	/**
	 * Because tmpResult is static, partial progress persists across visits to this screen.
	 */
	static String tmpResult = "";

	public Screen6(Mishi ms) {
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
			if (!isInit) {
				stage = new Stage(800, 480, false);
				addOthers();
				isInit = true;
			}
			addNormal();
			
			currSreen = 6;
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

	private void addOthers() {
		if (s6touxiang == null) {
			s6touxiang = new Image[4];
			s6leftEye = new Image[4];
			s6rightEye = new Image[4];
			huan = new ImageButton[4];
			// All four buttons share the same pair of drawables.
			btnUp = new TextureRegionDrawable(png.findRegion("s6huan1"));
			btnDown = new TextureRegionDrawable(png.findRegion("s6huan2"));
			int jiange = 150;
			// The figures are spaced 150 apart, with s6touxiang at x 95, 245, 395 and 545 and the
			// buttons 25 to their right; the eyes are placed now but are added to the stage only
			// as progress is made.
			for (int i = 0; i < s6touxiang.length; i++) {
				s6touxiang[i] = new Image(png.findRegion("s6touxiang"));			
				s6touxiang[i].setPosition(95+jiange*i, 54);	
				s6touxiang[i].setName("s6touxiang");	
				s6touxiang[i].addListener(this);
				
				huan[i] = new ImageButton(btnUp, btnDown);
				huan[i].setPosition(120+jiange*i, 91);
				huan[i].setName("huan" + (i+1));	
				huan[i].addListener(this);
				
				s6leftEye[i] = new Image(png.findRegion("s6leftEye"));			
				s6leftEye[i].setPosition(154+jiange*i, 220);
				
				s6rightEye[i] = new Image(png.findRegion("s6rightEye"));			
				s6rightEye[i].setPosition(180+jiange*i, 220);
			}
			
		}
		
	
		if (s6doorClose == null) {
			s6doorClose = new Image(png.findRegion("s6doorClose"));			
			s6doorClose.setPosition((800-s6doorClose.getWidth())/2, 260);
		}
		
		if (s6knife == null) {
			s6knife = new Image(png.findRegion("s6knife"));			
			s6knife.setPosition((800-s6knife.getWidth())/2, 310);
			s6knife.setName("s6knife");
			s6knife.addListener(this);
		}
		
		if (s6doorOpen == null) {
			s6doorOpen = new Image(png.findRegion("s6doorOpen"));			
			s6doorOpen.setPosition((800-s6doorOpen.getWidth())/2, 277);
		}
		
	
		for (int i = 0; i < s6touxiang.length; i++) {
			stage.addActor(s6touxiang[i]);
			stage.addActor(huan[i]);
		}
		stage.addActor(s6doorClose);
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		Actor actor = event.getListenerActor();
		String actorName = actor.getName();

		if (actorName.startsWith("huan")) {
			tmpResult += actorName.substring(4);
			// A wrong digit discards the whole entry, including that digit: after "14", clicking
			// huan2 gives "142", which resets to "" rather than keeping "2".
			if (!"14141244".startsWith(tmpResult)) {
				tmpResult = "";
				for (int i = 0; i < s6touxiang.length; i++) {
					s6leftEye[i].remove();
					s6rightEye[i].remove();
				}
			} else {
				// The eyes follow the count of correct digits, not which button was clicked. An
				// odd length L lights leftEye[L/2] and an even length lights rightEye[L/2-1], so
				// L=1 lights figure 0's left eye, L=2 its right eye, and L=8 figure 3's right eye.
				if (tmpResult.length() % 2 == 0) {
					stage.addActor(s6rightEye[tmpResult.length()/2-1]);
				} else {
					stage.addActor(s6leftEye[tmpResult.length()/2]);
				}
			}
			
			
			// After a full match the listeners are removed, so tmpResult can no longer change.
			if ("14141244".equals(tmpResult)) {
				for (int i = 0; i < s6touxiang.length; i++) {
					huan[i].removeListener(this);
				}
				stage.addActor(s6doorOpen);
				stage.addActor(s6knife);
			}
		} else if ("s6knife".equals(actorName)) {
			icons.add(iconKnife);
			super.addIcons(stage);
			s6knife.remove();
		} 
	}
}
