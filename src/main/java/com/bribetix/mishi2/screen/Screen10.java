/*
 * Sets up a static stage holding a 6x6 grid of ball images, four door and grid images, and a
 * hidden end image. Clicking any ball in a row hides that whole row and shows only the clicked
 * ball. Once isFindPaper2 is set, checkBall reads which column is visible in each row. When the
 * columns spell a fixed sequence, the arrows and ball listeners are removed and a door fades out.
 * The end image then spins, moves and grows into view.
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
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bribetix.mishi.Mishi;

public class Screen10 extends SuperScreen {
	
	static boolean isInit = false;
	
	static Stage stage;
	
	/**
	 * Indexed [row][column]; the intended state has exactly one visible ball per row.
	 */
	static Image[][] s10balls;
	
	static Image s10door1;
	static Image s10door2;
	static Image s10door3;
	static Image s10gezi;
	static Image s10gameover;

	public Screen10(Mishi ms) {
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
			currSreen = 10;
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

	
	private void addNormal(){
		stage.getRoot().addActorAt(0, background);
		stage.addActor(labelVersion);
		stage.addActor(arrowLeft);
		stage.addActor(arrowRight);
		super.addIcons(stage);
	}

	
	private void addOthers() {
		if(s10balls==null){
			s10balls = new Image[6][6];
			int spaceX = 50, spaceY = 50;
			for (int i = 0; i < 6; i++) {
				for (int j = 0; j < 6; j++) {
					s10balls[i][j] = new Image(png.findRegion("s10ball"));
					// Column j sits at x = 146 + 50j and row i at y = 317 - 50i, so row 0 is the
					// top row.
					s10balls[i][j].setPosition(146+spaceX*j, 317-spaceY*i);
					// Hiding uses alpha only, so invisible balls keep their bounds and listeners
					// and can still be clicked. Column 0 starts visible in every row.
					int noHide = j ==0 ?1:0;
					s10balls[i][j].setColor(1f, 1f, 1f, noHide);
					// The name holds only the row index, which setBallHide parses back out.
					s10balls[i][j].setName("ball"+i);
					s10balls[i][j].addListener(this);
				}
			}
			
		}
		if(s10gameover==null){
			s10gameover = new Image(png.findRegion("s10gameover"));
			s10gameover.setPosition(500, 188);
			s10gameover.setScale(0.2f);
			s10gameover.setOrigin(s10gameover.getWidth()/2, s10gameover.getHeight()/2);
		}
		if(s10door1==null){
			s10door1 = new Image(png.findRegion("s10door1"));
			s10door1.setPosition(477, 40);
		}
		if(s10door2==null){
			s10door2 = new Image(png.findRegion("s10door2"));
			s10door2.setPosition(470, 39);
		}if(s10door3==null){
			s10door3 = new Image(png.findRegion("s10door3"));
			s10door3.setPosition(494, 38);
		}
		if(s10gezi==null){
			s10gezi = new Image(png.findRegion("s10gezi"));
			s10gezi.setPosition(148, 69);
			
		}
		stage.addActor(s10gezi);
		stage.addActor(s10door1);
		stage.addActor(s10door2);
		stage.addActor(s10door3);
		
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 6; j++) {
				stage.addActor(s10balls[i][j]);
			}
		}
		
		
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		final Actor actor = event.getListenerActor();
		String actorName = actor.getName();
		
		if(actorName.startsWith("ball")){
			setBallHide(actorName);
			// The row is hidden first, so the clicked ball ends up as the only visible ball in its
			// row.
			actor.setColor(1f,1f,1f,1f);
			checkBall();
		}else if("s8fangdajing".equals(actorName)){
		}
	}
	/** 将同排的都隐藏了 */
	private void setBallHide(String name){
		// "ball" is four characters, so "ball3" gives row 3.
		String numStr = name.substring(4);
		int rowNum = Integer.parseInt(numStr);
		
		for (int j = 0; j < 6; j++) {
			s10balls[rowNum][j].setColor(1f, 1f, 1f, 0f);
		}
	}
	
	private void checkBall(){
		if(!isFindPaper2)
			return;
		
		// Appends, row by row, the column of every visible ball. At the start this gives "000000".
		// A row with zero or two visible balls changes the length and can never match.
		String order = "";
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 6; j++) {
				if(s10balls[i][j].getColor().a==1){
					order+=j;
				}
			}
		}
		
		// Match means rows 0 to 5 show columns 5, 1, 2, 3, 4, 0.
		if("512340".equals(order)){
			icons.remove(iconPaper2);
			super.addIcons(stage);
			
			// Removing the arrows stops navigation away from the screen after the puzzle is
			// solved.
			arrowLeft.remove();
			arrowRight.remove();
			
			for (int i = 0; i < 6; i++) {
				for (int j = 0; j < 6; j++) {
					s10balls[i][j].removeListener(this);
				}
			}
			
			RunnableAction end= Actions.run(new Runnable() {
				@Override
				public void run() {
					// After the door's 0.5 s fade, the end image makes three full turns in 1 s.
					// Over 2 s it moves to (326, 198) and scales from 0.2 to 1.
					RotateToAction rta = Actions.rotateTo(360*3, 1f);
					MoveToAction m1 = Actions.moveTo(326, 198, 2f);
					ScaleToAction sta = Actions.scaleTo(1f, 1f, 2f);
					ParallelAction pa = Actions.parallel(rta,m1,sta);
					s10gameover.addAction(pa);
					stage.addActor(s10gameover);
				}
			});

			SequenceAction seq = Actions.sequence(Actions.fadeOut(0.5f),end);
			s10door3.addAction(seq);
		}
	}

	
}
