/*
 * Runs a room with three clocks, each showing a pair of digits that the player sets by tapping
 * touch areas; entering the right six-digit code opens a clock and reveals an item to collect.
 * Like the other rooms, it builds its stage once and keeps all actors and progress in static
 * fields, so the digits and opened clocks persist between visits. clicked cycles one digit and
 * calls checkResult, which compares the joined digits with one code per clock, accepts the codes
 * only in a fixed order and clears the digits after each success. The final code also removes the
 * touch areas and the paper icon.
 */
package com.bribetix.mishi2.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bribetix.mishi.Mishi;

public class Screen8 extends SuperScreen{

	static boolean isInit =false ;
	
	static Stage stage ;
	
	static Image s8fangdajing ;
	static Image s8wan ;
	static Image s8picture ;
	static Image s8clockOpen[] ;
	static Image s8clock[] ;
	static Image button[] ;
	static Label labels[] ;
	static TextureRegionDrawable btnUp ;
	static TextureRegionDrawable btnDownRight ;
	static TextureRegionDrawable btnDownLeft ;
	/**
	 * Holds the current digit per slot, with indexes matching the btn and label numbers; they are
	 * kept as strings so they can be joined into the code and shown directly.
	 */
	static String tmpResult[]={"0","0","0","0","0","0"} ;
	/**
	 * Open flags for the first, second and third clock, which match indexes 0 to 2 of s8clockOpen.
	 */
	static boolean isOpen1 = false ;
	static boolean isOpen2 = false ;
	static boolean isOpen3 = false ;
	
	
	public Screen8(Mishi ms) {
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
			currSreen = 8 ;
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
		// The three collectables get listeners here but are not added to the stage; checkResult
		// adds each one when its clock opens.
		if(s8wan==null){
			s8wan = new Image(png.findRegion("s8wan")) ;
			s8wan.setPosition(128,248) ;
			s8wan.setName("s8wan") ;
			s8wan.addListener(this) ;
		}
		if(s8fangdajing==null){
			s8fangdajing = new Image(png.findRegion("s8fangdajing")) ;
			s8fangdajing.setPosition(344,263) ;
			s8fangdajing.setName("s8fangdajing") ;
			s8fangdajing.addListener(this) ;
		}
		if(s8picture==null){
			s8picture = new Image(png.findRegion("s8picture")) ;
			s8picture.setPosition(555,246) ;
			s8picture.setName("s8picture") ;
			s8picture.addListener(this) ;
		}
		if(s8clock==null){
			s8clock = new Image[3] ;
			s8clockOpen = new Image[3] ;
			button = new Image[6] ;
			int jiange = 210 ;
			for (int i = 0; i < s8clock.length;i++) {
				s8clock[i] = new Image(png.findRegion("s8clock")) ;
				// The clocks sit 210 pixels apart, at x = 80, 290 and 500.
				s8clock[i].setPosition(80+jiange*i,40) ;
				stage.addActor(s8clock[i]) ;
				
				s8clockOpen[i] = new Image(png.findRegion("s8clockOpen")) ;
				s8clockOpen[i].setPosition(104+i*jiange,202) ;
				// Each open clock stays transparent until checkResult sets its alpha to 1.
				s8clockOpen[i].setColor(1, 1, 1, 0);
				stage.addActor(s8clockOpen[i]) ;
			}
			// two digits per clock
			labels = new Label[6] ;
			for (int i = 0; i < labels.length; i++) {
				// Even slots are a clock's left digit and odd slots its right digit; i/2 picks the
				// clock, so slot 3 sits at 213 + 210 = 423.
				if(i%2==0){
					labels[i] = new Label("0", new Label.LabelStyle(enNumber, Color.WHITE)) ;
					labels[i].setPosition(152+(i/2)*jiange, 165) ;
				}else{
					labels[i] = new Label("0", new Label.LabelStyle(enNumber, Color.WHITE)) ;
					labels[i].setPosition(213+(i/2)*jiange, 165) ;
				}
				labels[i].setName("label"+(i+1)) ;
				labels[i].addListener(this) ;
				stage.addActor(labels[i]) ;
			}
			
			// invisible touch areas over the digits
			for (int i = 0; i < button.length;  i++) {
				if(i%2==0){
					button[i] = new Image(png.findRegion("mask")) ;
					button[i].setPosition(136+(i/2)*jiange,159) ;
				}else{
					button[i] = new Image(png.findRegion("mask")) ;
					button[i].setPosition(194+(i/2)*jiange,159) ;
				}
				button[i].setSize(50, 50) ;
				button[i].setName("btn"+i) ;
				button[i].addListener(this) ;
				// The masks are added after the labels, so they lie on top and take the touches.
				stage.addActor(button[i]) ;
			}
		}
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		Actor actor = event.getListenerActor() ;
		String actorName = actor.getName() ;
		if("s8wan".equals(actorName)){
			icons.add(iconWan) ;
			super.addIcons(stage) ;
			s8wan.remove() ;
		}else if("s8fangdajing".equals(actorName)){
			icons.add(iconFangDaJing) ;
			super.addIcons(stage) ;
			s8fangdajing.remove() ;
		}else if("s8picture".equals(actorName)){
			icons.add(iconPicture) ;
			super.addIcons(stage) ;
			s8picture.remove() ;
		}else if(actorName.startsWith("btn")){
			// cycle the digit 0-9
			int index = Integer.parseInt(actorName.substring(3)) ;
			String s = tmpResult[index] ;
			if("9".equals(s)){
				tmpResult[index] = "0" ;
			}else{
				// For example 4 becomes 5, while 9 wraps back to 0 in the branch above.
				tmpResult[index] =(( Integer.parseInt(s) + 1))+"";
			}
			labels[index].setText(tmpResult[index]) ;
			checkResult() ;
		}
	}
	private void checkResult(){
		// The six digits in slot order make the code; for example 1,2,8,9,7,6 gives 128976.
		String result = "" ;
		for (int i = 0; i < tmpResult.length; i++) {
			result += tmpResult[i] ;
		}
		// the clocks open in order: third, second, first
		if(isFindPaper1&&!isOpen3&&"128976".equals(result)){
			// The first code also needs isFindPaper1, which Screen7 sets when its note is taken.
			// Each code is tested only while the clocks before it are open and its own clock is
			// still closed, so an already used code entered again does nothing.
			s8clockOpen[2].setColor(1, 1, 1, 1) ;
			stage.addActor(s8picture) ;
			isOpen3 = true ;
			// Clearing the digits after each success means the next code is entered starting from
			// 000000.
			resetLabel() ;
		}else if(isOpen3 && !isOpen2&& "345289".equals(result)){
			s8clockOpen[1].setColor(1, 1, 1, 1) ;
			stage.addActor(s8fangdajing) ;
			isOpen2 = true ;
			resetLabel() ;
		}else if(isOpen3 && isOpen2 && !isOpen1 && "148279".equals(result)){
			s8clockOpen[0].setColor(1, 1, 1, 1) ;
			stage.addActor(s8wan) ;
			isOpen1 = true ;
			resetLabel() ;
			// Removing the touch areas ends digit entry once all three clocks are open.
			for (int i = 0; i < button.length; i++) {
				button[i].remove() ;
			}
			// The paper icon leaves the inventory, and the icon bar is redrawn.
			icons.remove(iconPaper1) ;
			super.addIcons(stage) ;
		}
	}
	
	private void resetLabel(){
		for (int i = 0; i < labels.length; i++) {
			// The text and the stored digit change together; otherwise the shown code and the
			// checked code would differ.
			labels[i].setText("0") ;
			tmpResult[i]="0" ;
		}
	}
}
