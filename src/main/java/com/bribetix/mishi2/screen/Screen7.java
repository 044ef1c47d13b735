/*
 * Builds and runs one room of the puzzle game on a single 800x480 stage kept in static fields, so
 * its actors and their state survive when the player leaves and comes back. show creates the stage
 * and the room's actors only on the first visit, then on every visit re-adds the shared
 * background, version label, arrows and inventory icons and routes input through this screen
 * before the stage. Clicks on named actors drive the room: taking the key, opening the clock to
 * reveal a note, and turning twenty blocks until all are upright, which swaps them for the whole
 * picture.
 */
package com.bribetix.mishi2.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bribetix.mishi.Mishi;

public class Screen7 extends SuperScreen{

	/**
	 * Guards the one-time setup in show; being static, it stays true for every later Screen7
	 * instance, and those reuse the stored stage.
	 */
	static boolean isInit =false ;
	
	static Stage stage ;
	
	static Image s7clock ;
	static Image s7blockFull ;
	static Image s7clockOpen ;
	static Image s7doorBg ;
	static Image s7key ;
	static Image s7blocks[] ;
	static Image s7zitiao ;
	
	public Screen7(Mishi ms) {
		super(ms);
	}

	@Override
	public void render(float delta) {
		try {
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			callAd();
			// act advances actor actions, such as the sliding full picture, before draw renders
			// the frame.
			stage.act();
			stage.draw();
		} catch (Exception e) {
			Gdx.app.error("error", e.getMessage(), e);
		}
	}
	@Override
	public void show() {
		try {
			if(!isInit){
				stage = new Stage(800,480,false);
				addOthers() ;
				isInit = true ;
			}
			addNormal() ;
			currSreen = 7 ;
			currStage= stage ;
			Gdx.input.setCatchBackKey(true);
			InputMultiplexer multiplexer = new InputMultiplexer() ;
			// The screen is added first, so it sees each input event before the stage's actors do.
			multiplexer.addProcessor(this) ;
			multiplexer.addProcessor(stage) ;
			Gdx.input.setInputProcessor(multiplexer);
		} catch (Exception e) {
			Gdx.app.error("error", e.getMessage(), e);
		}
	}
	private void addNormal(){
		// Index 0 puts the shared background beneath everything already on the stage; adding an
		// actor that sits on another stage moves it here.
		stage.getRoot().addActorAt(0, background);
		stage.addActor(labelVersion);
		stage.addActor(arrowLeft);
		stage.addActor(arrowRight);
		super.addIcons(stage);
	}
	private void addOthers(){
		// Each image is created only while still null, so a repeated call keeps the existing actor
		// with its position and state.
		if(s7clock==null){
			s7clock = new Image(png.findRegion("s7clock")) ;
			s7clock.setPosition(74, 0);
		}
		if(s7blockFull==null){
			s7blockFull =new Image(jpg.findRegion("s7blockFull")) ;
			s7blockFull.setPosition(316,58) ;
		}
		if(s7clockOpen==null){
			s7clockOpen = new Image(png.findRegion("s7clockOpen")) ;
			s7clockOpen.setPosition(135,45) ;
			// Starting fully transparent keeps it touchable, and clicked reads alpha 0 as the
			// unopened state.
			s7clockOpen.setColor(1, 1, 1, 0);
			s7clockOpen.addListener(this) ;
			s7clockOpen.setName("s7clockOpen");
		}
		if(s7doorBg==null){
			s7doorBg = new Image(png.findRegion("s7doorBg")) ;
			s7doorBg.setPosition(280,50);
		}
		if(s7key==null){
			s7key = new Image(png.findRegion("s7key")) ;
			s7key.setPosition(328,72) ;
			s7key.addListener(this) ;
			s7key.setName("s7key") ;
		}
		if(s7zitiao==null){
			s7zitiao = new Image(png.findRegion("s7zitiao")) ;
			s7zitiao.setPosition(160,51) ;
			s7zitiao.setName("s7zitiao") ;
			s7zitiao.addListener(this) ;
		}
		if(s7blocks==null){
			// 5x4 grid of puzzle pieces, each starting at a random quarter turn
			s7blocks = new Image[20] ;
			int jiange = 64 ;
			int x = 0 ;
			for (int row = 0; row < 5; row++) {
				for (int col = 0; col < 4; col++) {
					// For x = 6 (row 1, col 2) this gives 316 + 128 = 444 and 310 - 64 = 246, so
					// rows run downward from the top.
					float tmpX = col*jiange+316 ;
					float tmpY = 310-row*jiange ;
					s7blocks[x] = new Image(png.findRegion("s7block"+(x+1))) ;
					s7blocks[x].setPosition(tmpX, tmpY);
					// Centring the origin makes each quarter turn spin the piece in place.
					s7blocks[x].setOrigin(s7blocks[x].getWidth()/2, s7blocks[x].getHeight()/2);
					// nextInt(20)*90 yields multiples of 90 from 0 to 1710; checkBlock looks only
					// at the angle mod 360, so 0, 360, 720, 1080 and 1440 already count as
					// upright.
					s7blocks[x].setRotation(r.nextInt(20)*90);
					s7blocks[x].setName("block") ;
					s7blocks[x].addListener(this) ;
					x++ ;
				}
			}
		}
		stage.addActor(s7clock) ;
		stage.addActor(s7doorBg) ;
		stage.addActor(s7key) ;
		for (int i = 0; i < s7blocks.length; i++) {
			stage.addActor(s7blocks[i]) ;
		}
		// Added last, the transparent clock lies on top and receives touches over the area it
		// covers.
		stage.addActor(s7clockOpen) ;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		Actor actor = event.getListenerActor() ;
		String actorName = actor.getName() ;
		if("s7zitiao".equals(actorName)){
			icons.add(iconPaper1) ;
			super.addIcons(stage) ;
			// Removing the picked item from the stage stops it from being collected a second time.
			s7zitiao.remove() ;
			
			isFindPaper1= true ;
		}else if("s7key".equals(actorName)){
			icons.add(iconKey5) ;
			super.addIcons(stage) ;
			s7key.remove() ;
		}else if("block".equals(actorName)){
			// Rotation keeps growing past 360; for example 1350 + 90 = 1440, which checkBlock
			// reads as upright because 1440 % 360 == 0.
			actor.setRotation(actor.getRotation()+90f) ;
			checkBlock() ;
		}else if("s7clockOpen".equals(actorName)){
			// the clock door is still closed while invisible
			if(s7clockOpen.getColor().a==0){
				s7clockOpen.setColor(1, 1, 1, 1) ;
				// The note becomes reachable only now, because addOthers never adds it to the
				// stage.
				stage.addActor(s7zitiao) ;
			}
		}
	}

	private void checkBlock(){
		boolean flag =true ;
		for (int i = 0; i < s7blocks.length; i++) {
			// The float remainder stays exact here because rotations only ever hold whole
			// multiples of 90.
			if(s7blocks[i].getRotation()%360!=0){
				flag = false ;
				break ;
			}
		}
		// all pieces upright: replace them with the full picture
		if(flag){
			for (int i = 0; i < s7blocks.length; i++) {
				s7blocks[i].remove() ;
			}
			// The full picture starts at its setup position and slides over one second once it is
			// on the stage, because the stage acts every frame.
			s7blockFull.addAction(Actions.moveTo(416, 58, 1)) ;
			stage.addActor(s7blockFull) ;
		}
	}
}
