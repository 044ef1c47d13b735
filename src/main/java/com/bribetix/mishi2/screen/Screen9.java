/*
 * Runs a room where the player uses selected inventory items on the scene. Fitting the valve item
 * into its socket turns it and opens the door. Pouring oil on the firewood and then lighting it
 * with a match starts a fire, opens the door and shows a pulsing image. The stage and actors are
 * built once and kept in static fields, so progress survives between visits. clicked checks flags
 * that mark the selected icon and starts scene2d action sequences, and the Runnable at the end of
 * a sequence swaps actors once its animation finishes.
 */
package com.bribetix.mishi2.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bribetix.mishi.Mishi;
import com.bribetix.mishi2.actor.Fire;
import com.bribetix.mishi2.actor.HuoCai;
import com.bribetix.mishi2.actor.You;

public class Screen9 extends SuperScreen{

	static boolean isInit =false ;
	
	static Stage stage ;
	
	static Image s9key ;
	static Image s9famen ;
	static Image s9famenMask ;
	static Image s9doorClose ;
	static Image s9doorOpen ;
	static Image s9icac ;
	static Image s9oil ;
	static Image s9caihuo ;
	public static Image s9huocai ;
	static Image s9bg ;
	/**
	 * Set once the oil has been poured; the match is accepted only after that.
	 */
	public static boolean isLinYou = false ;
	
	public Screen9(Mishi ms) {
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
			if(!isInit){
				stage = new Stage(800,480,false);
				addOthers() ;
				isInit = true ;
			}
			addNormal() ;
			currSreen = 9 ;
			currStage= stage ;
			Gdx.input.setCatchBackKey(true);
			InputMultiplexer multiplexer = new InputMultiplexer() ;
			multiplexer.addProcessor(this) ;
			multiplexer.addProcessor(stage) ;
			Gdx.input.setInputProcessor(multiplexer);
		} catch (Exception e) {
			Gdx.app.error("error", e.getMessage(), e);
		}
	}
	private void addNormal(){
		stage.getRoot().addActorAt(0, background);
		stage.addActor(labelVersion);
		stage.addActor(arrowLeft);
		stage.addActor(arrowRight);
		super.addIcons(stage);
	}
	private void addOthers(){
		// The fall path is attached now but, like any action, advances only while the image is on
		// a stage that acts, so it plays once the match is placed on one.
		if(s9huocai==null){
			s9huocai = new Image(png.findRegion("s9huocai")) ;
			s9huocai.setPosition(365, 221);
			
			// falling match lights the firewood and opens the door
			MoveToAction m1 = Actions.moveTo(387, 188, 0.2f) ;
			MoveToAction m2 = Actions.moveTo(400, 138, 0.2f) ;
			MoveToAction m3 = Actions.moveTo(386, 74, 0.2f) ;
			RunnableAction end = Actions.run(new Runnable(){
				@Override
				public void run() {
					// When the fall ends, the match and firewood go away, the fire, open door and
					// pulsing image appear, and isFindWord is set.
					s9huocai.remove() ;
					s9caihuo.remove() ;

					stage.addActor(new Fire()) ;
					stage.addActor(s9doorOpen) ;
					stage.addActor(s9icac) ;
					isFindWord =true ;
				}
			}) ;
			// Three 0.2 s moves make the fall last 0.6 s before end runs.
			SequenceAction seq = Actions.sequence(m1,m2,m3,end) ;
			s9huocai.addAction(seq) ;
		}
		if(s9oil==null){
			s9oil =new Image(png.findRegion("s9oil")) ;
			s9oil.setPosition(419, 183) ;
		}
		if(s9bg==null){
			s9bg = new Image(png.findRegion("s9bg")) ;
			s9bg.setPosition(83, 0) ;
		}
		if(s9caihuo==null){
			s9caihuo = new Image(png.findRegion("s9caihuo")) ;
			s9caihuo.setPosition(327, 42) ;
			s9caihuo.setName("s9caihuo") ;
			s9caihuo.addListener(this) ;
		}
		if(s9doorClose==null){
			s9doorClose = new Image(png.findRegion("s9doorClose")) ;
			s9doorClose.setPosition(295, 34) ;
		}
		if(s9doorOpen==null){
			s9doorOpen = new Image(png.findRegion("s9doorOpen")) ;
			s9doorOpen.setPosition(291, 24) ;
		}
		if(s9famen==null){
			s9famen = new Image(png.findRegion("s9famen")) ;
			s9famen.setPosition(440,113) ;
			// A centred origin makes the valve turn about its middle.
			s9famen.setOrigin(s9famen.getWidth()/2, s9famen.getHeight()/2);
			RunnableAction end = Actions.run(new Runnable() {
				@Override
				public void run() {
					s9famen.remove() ;
					s9doorClose.remove() ;
					stage.addActor(s9doorOpen) ;
				}
			}) ;
			// Rotating from 0 to 360 gives one full turn in one second; end then swaps the closed
			// door for the open one.
			RotateToAction rta = Actions.rotateTo(360, 1) ;
			s9famen.addAction(Actions.sequence(rta,end)) ;
		}
		if(s9famenMask==null){
			s9famenMask = new Image(png.findRegion("s9famen")) ;
			s9famenMask.setPosition(440,113) ;
			// A transparent copy of the valve at the same spot serves as the click target before
			// the real valve is fitted.
			s9famenMask.setColor(1, 1, 1, 0);
			s9famenMask.setName("s9famenMask") ;
			s9famenMask.addListener(this) ;
		}
		if(s9icac==null){
			s9icac = new Image(png.findRegion("s9icac")) ;
			s9icac.setPosition(307,281) ;
			// Half a second down to alpha 0.5 and half a second back gives a one-second pulse,
			// repeated forever once the image is on the stage.
			SequenceAction seq = Actions.sequence(
					Actions.alpha(0.5f,0.5f),
					Actions.alpha(1f,0.5f)) ;
			s9icac.addAction(Actions.forever(seq)) ;
		}
		if(s9key==null){
			s9key = new Image(png.findRegion("s9key")) ;
			s9key.setPosition(593,27) ;
			s9key.setName("s9key") ;
			s9key.addListener(this) ;
		}
		// The order sets depth: the backdrop is added first so it draws behind, and the valve mask
		// last so it sits on top for touches.
		stage.addActor(s9bg) ;
		stage.addActor(s9key) ;
		stage.addActor(s9caihuo) ;
		stage.addActor(s9doorClose);
		stage.addActor(s9famenMask) ;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		Actor actor = event.getListenerActor() ;
		String actorName = actor.getName() ;
		if("s9key".equals(actorName)){
			icons.add(iconKey4) ;
			super.addIcons(stage) ;
			s9key.remove() ;
		}else if("s9famenMask".equals(actorName)){
			// Works only while the valve icon is selected; the flag is then cleared, and the icon
			// leaves the inventory.
			if(isIconFamen1Choose){
				stage.addActor(s9famen) ;
				icons.remove(iconFamen1) ;
				super.addIcons(stage) ;
				isIconFamen1Choose = false ;
			}
		}else if("s9caihuo".equals(actorName)){
			if(isIconOilChoose){
				// pour the oil over the firewood
				RotateToAction rta = Actions.rotateTo(90, 0.5f) ;
				MoveToAction m1 = Actions.moveTo(377, 169, 0.5f) ;
				MoveToAction m2 = Actions.moveTo(398, 146, 0.5f) ;
				MoveToAction m3 = Actions.moveTo(362, 147, 0.5f) ;
				MoveToAction m4 = Actions.moveTo(410, 125, 0.5f) ;
				AlphaAction aa = Actions.fadeOut(0.5f) ;
				// Centring the origin makes the can tilt 90 degrees about its middle; it then
				// moves through four points and fades out, six 0.5 s steps or 3 s in all.
				s9oil.setOrigin(s9oil.getWidth()/2, s9oil.getHeight()/2);
				SequenceAction seq = Actions.sequence(rta,m1,m2,m3,m4,aa) ;
				s9oil.addAction(seq);
				
				isLinYou = true ;
				
				// The can is added to the stage only now, so its sequence starts from its set
				// position on this click.
				stage.addActor(s9oil) ;
				stage.addActor(new You(stage)) ;

				icons.remove(iconOil) ;
				super.addIcons(stage) ;
				
				isIconOilChoose =false ;
			}else if(isLinYou&&isIconHuocaiChoose){
				s9caihuo.removeListener(this) ;
				icons.remove(iconHuocai);
				super.addIcons(stage) ;
				stage.addActor(new HuoCai(stage)) ;
				isIconHuocaiChoose = false ;
			}
		}
	}
}
