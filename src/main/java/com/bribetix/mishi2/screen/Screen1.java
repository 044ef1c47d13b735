/*
 * Builds a scene2d puzzle room once on a static stage and reuses it each time the screen is shown.
 * Clicks are routed by the name of the actor whose listener fired. Clicking pickups adds an icon
 * to the shared icon bar. Clicking a lock mask while the matching key icon is chosen plays a
 * key-turn animation and removes the lock. Opening the wall panel shows six blocks that cycle
 * colour on each click, and checkColor accepts a fixed colour pattern once isFindColor is set.
 * Solving it closes and fades the panel and removes icons.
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
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bribetix.mishi.Mishi;

public class Screen1 extends SuperScreen {
	
	/**
	 * Static, so the stage and the scene built on it are shared by every Screen1 instance and
	 * survive leaving and re-entering the screen.
	 */
	static boolean isInit = false;
	
	static Stage stage;
	
	/**墙上的牌子*/
	static Image s1mianban;
	/**牌子的背面*/
	static Image s1mianban2;
	/**牌子的按钮*/
	static ImageButton btnClose;
	
	static Image s1key;

	static Image s1suoyan1Mask;
	static Image s1suoyan1;
	static Image s1suoyan2Mask;
	static Image s1suoyan2;
	
	static Image s1luosidao;
	static Image s1zhitiao;
	static Image s1guizi;
	static Image s0keyXuanZhuan;
	
	/**牌子上的方块*/
	static Image[] block;
	/**
	 * These four images are never added to the stage; only their drawables are copied onto the
	 * block images to recolour them.
	 */
	static Image s1greenBlock;
	static Image s1predBlock;
	static Image s1redBlock;
	static Image s1yellowBlock;

	public Screen1(Mishi ms) {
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
			// The stage and scene actors are built only on the first show, so items already
			// collected or locks already opened stay gone on later visits.
			if (!isInit) {
				stage = new Stage(800, 480, false);
				addOthers();
				isInit = true;
			}
			
			// Runs on every show because the background, version label, arrows and icons are
			// shared SuperScreen actors that another screen's stage may hold. Adding an actor to
			// this stage detaches it from its previous parent.
			addNormal();
			currSreen = 1;
			currStage = stage;
			
			Gdx.input.setCatchBackKey(true);
			// This screen comes first in the multiplexer, so it gets input such as the caught back
			// key before the stage does.
			InputMultiplexer multiplexer = new InputMultiplexer();
			multiplexer.addProcessor(this);
			multiplexer.addProcessor(stage);
			Gdx.input.setInputProcessor(multiplexer);
			
			
		} catch (Exception e) {
			Gdx.app.error("error", e.getMessage(), e);
		}
	}

	
	private void addNormal(){
		// Index 0 puts the background beneath every scene actor already on the stage.
		stage.getRoot().addActorAt(0, background);
		stage.addActor(labelVersion);
		stage.addActor(arrowLeft);
		stage.addActor(arrowRight);
		super.addIcons(stage);
	}

	
	private void addOthers() {
		// Each actor is created only while its static field is null, so an existing instance is
		// reused.
		if(btnClose==null){
			btnUp = new TextureRegionDrawable(png.findRegion("btnClose1Normal"));
			btnDown = new TextureRegionDrawable(png.findRegion("btnClose1Press"));
			btnClose = new ImageButton(btnUp, btnDown);
			btnClose.setName("btnClose");
			btnClose.addListener(this);
		}
		
		
		if(s1mianban2==null){
			s1mianban2 = new Image(png.findRegion("s1mianban2"));
			// (800 - width) / 2 centres the image horizontally on the 800-wide stage.
			s1mianban2.setPosition((800-s1mianban2.getWidth())/2, 121);
		}
		
		if(s0keyXuanZhuan==null){
			s0keyXuanZhuan = new Image(png.findRegion("s0key2XuanZhuan"));
			// A centred origin makes the later rotateTo spin the key in place instead of around
			// its corner.
			s0keyXuanZhuan.setOrigin(s0keyXuanZhuan.getWidth()/2, s0keyXuanZhuan.getHeight()/2);
		}
		
		if(s1guizi==null){
			s1guizi = new Image(png.findRegion("s1guizi"));
			s1guizi.setPosition((800-s1guizi.getWidth())/2, 0);
		}
		if(s1suoyan1==null){
			s1suoyan1 = new Image(png.findRegion("s1suoyan1"));
			s1suoyan1.setPosition(183, 247);	
		}
		if(s1suoyan2==null){
			s1suoyan2 = new Image(png.findRegion("s1suoyan2"));
			s1suoyan2.setPosition(414, 115);
		}
		
		if(s1mianban==null){
			s1mianban = new Image(png.findRegion("s1mianban"));
			s1mianban.setPosition(183, 115);
			s1mianban.addListener(this);
			s1mianban.setName("s1mianban");
		}
		if(s1key==null){
			s1key = new Image(png.findRegion("s1key"));
			s1key.setPosition(246, 120);
			s1key.setName("s1key");
			s1key.addListener(this);
		}
		if(s1zhitiao==null){
			s1zhitiao = new Image(png.findRegion("s1zhitiao"));
			s1zhitiao.setPosition(272, 250);
			s1zhitiao.setName("s1zhitiao");
			s1zhitiao.addListener(this);
		}
		if(s1luosidao==null){
			s1luosidao = new Image(png.findRegion("s1luosidao"));
			s1luosidao.setPosition(464, 120);
			s1luosidao.setName("s1luosidao");
			s1luosidao.addListener(this);
		}
		
		if(s1suoyan1Mask==null){
			s1suoyan1Mask = new Image(png.findRegion("mask"));
			s1suoyan1Mask.setSize(63, 47);
			// The 63x47 mask is the click target over the lock, so the listener sits on the mask
			// and not on the lock image.
			s1suoyan1Mask.setPosition(183+144, 247-3);
			s1suoyan1Mask.setName("s1suoyan1Mask");
			
			s1suoyan1Mask.addListener(this);
		}
		if(s1suoyan2Mask==null){
			s1suoyan2Mask = new Image(png.findRegion("mask"));
			s1suoyan2Mask.setSize(63, 47);
			s1suoyan2Mask.setPosition(414-4, 115-0);	
			s1suoyan2Mask.setName("s1suoyan2Mask");
			s1suoyan2Mask.addListener(this);
		}
		
		if(block==null){
			// Six blocks 80 px apart starting at x=170 put block 5 at x=570. The name suffix keeps
			// the index while the prefix records the colour.
			block = new Image[6];
			int spacing = 80;
			for (int i = 0; i < block.length; i++) {
				block[i] = new Image(png.findRegion("s1yellowBlock"));
				block[i].setPosition(170+spacing*i, 129);
				block[i].setName("blockyellow"+i);
				block[i].addListener(this);
			}
		}
		
		if(s1greenBlock==null){
			s1greenBlock = new Image(png.findRegion("s1greenBlock"));
		}
		if(s1predBlock==null){
			s1predBlock = new Image(png.findRegion("s1predBlock"));
		}
		if(s1redBlock==null){
			s1redBlock = new Image(png.findRegion("s1redBlock"));
		}
		if(s1yellowBlock==null){
			s1yellowBlock = new Image(png.findRegion("s1yellowBlock"));
		}
		
		
		// Later additions draw on top and are hit first, so the masks added last take clicks
		// before the locks beneath them.
		stage.addActor(s1guizi);
		stage.addActor(s1key);
		stage.addActor(s1zhitiao);
		stage.addActor(s1luosidao);
		stage.addActor(s1suoyan1);
		stage.addActor(s1suoyan2);
		stage.addActor(s1mianban);
		stage.addActor(s1suoyan1Mask);
		stage.addActor(s1suoyan2Mask);
		//各个未激活的元素暂不加入到舞台上
		
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		final Actor actor = event.getListenerActor();
		String actorName = actor.getName();
		// Only works while the key-3 icon is selected. The mask is removed at once, so a second
		// click cannot start another animation.
		if ("s1suoyan1Mask".equals(actorName) && isIconKey3Choose) {
			s0keyXuanZhuan.setPosition(356, 255);
			s0keyXuanZhuan.setRotation(0);
			// Runs after the 0.7 s spin: it hides the key, fades the lock out over 0.5 s, and end1
			// removes the faded lock from the stage.
			RunnableAction end = Actions.run(new Runnable() {
				@Override
				public void run() {

					RunnableAction end1 = Actions.run(new Runnable() {
						@Override
						public void run() {
							s1suoyan1.remove();
						}
					});
					s0keyXuanZhuan.remove();
					s1suoyan1.addAction(Actions.sequence(Actions.fadeOut(0.5f), end1));

				}
			});

			SequenceAction seq = Actions.sequence(Actions.rotateTo(360, 0.7f), end);
			s0keyXuanZhuan.addAction(seq);

			stage.addActor(s0keyXuanZhuan);
			s1suoyan1Mask.remove();
			icons.remove(iconKey3);
			super.addIcons(stage);
		}else if ("s1suoyan2Mask".equals(actorName) && isIconKey1Choose) {
			s0keyXuanZhuan.setPosition(436, 126);
			s0keyXuanZhuan.setRotation(0);
			RunnableAction end = Actions.run(new Runnable() {
				@Override
				public void run() {
					RunnableAction end1 = Actions.run(new Runnable() {
						@Override
						public void run() {
							s1suoyan2.remove();
						}
					});
					s1suoyan2Mask.remove();
					s0keyXuanZhuan.remove();
					s1suoyan2.addAction(Actions.sequence(Actions.fadeOut(0.5f), end1));

				}
			});

			SequenceAction seq = Actions.sequence(Actions.rotateTo(360, 0.7f), end);
			s0keyXuanZhuan.addAction(seq);
			stage.addActor(s0keyXuanZhuan);
			icons.remove(iconKey1);
			super.addIcons(stage);
		}else if("s1luosidao".equals(actorName)){
			icons.add(iconLuoSiDao);
			super.addIcons(stage);
			s1luosidao.remove();
		}else if("s1zhitiao".equals(actorName)){
			icons.add(iconPaper4);
			super.addIcons(stage);
			
			s1zhitiao.remove();
			isFindPaper4 = true;
		}else if("s1key".equals(actorName)){
			icons.add(iconKey6);
			super.addIcons(stage);
			s1key.remove();
		}else if(actorName.startsWith("blockyellow")){
			Image block = (Image) actor;
			block.setDrawable(s1redBlock.getDrawable());
			block.setName(block.getName().replace("blockyellow", "blockred"));
			checkColor();
		}
		else if(actorName.startsWith("blockred")){
			Image block = (Image) actor;
			block.setDrawable(s1greenBlock.getDrawable());
			block.setName(block.getName().replace("blockred", "blockgreen"));
			checkColor();
		}
		else if(actorName.startsWith("blockgreen")){
			Image block = (Image) actor;
			block.setDrawable(s1predBlock.getDrawable());
			block.setName(block.getName().replace("blockgreen", "blockpred"));
			
			checkColor();
		}
		else if(actorName.startsWith("blockpred")){
			Image block = (Image) actor;
			block.setDrawable(s1yellowBlock.getDrawable());
			block.setName(block.getName().replace("blockpred", "blockyellow"));
			checkColor();
		}
		else if("s1mianban".equals(actorName)){
			stage.addActor(s1mianban2);
			
			btnClose.setPosition(625, 174);
			stage.addActor(btnClose);
			
			for (int i = 0; i < block.length; i++) {
				block[i].setDrawable(s1yellowBlock.getDrawable());
				block[i].setName("blockyellow");
				stage.addActor(block[i]);
			}
			
			s1mianban.removeListener(this);
		}
		else if("btnClose".equals(actorName)){
			event_btnClose();
			s1mianban.addListener(this);
		}
	}
	private void event_btnClose(){
		s1mianban2.remove();
		btnClose.remove();
		for (int i = 0; i < block.length; i++) {
			block[i].remove();
		}
	}
	
	private void checkColor(){
		// Block clicks still cycle colours before isFindColor is set, but the pattern is not
		// checked until then.
		if(!isFindColor)
			return;
		// Target, left to right: red, green, pred, yellow, red, green. From all yellow this takes
		// clicks of 1, 2, 3, 0, 1, 2 per block.
		if( block[0].getName().startsWith("blockred") &&
			block[1].getName().startsWith("blockgreen") &&
			block[2].getName().startsWith("blockpred") &&
			block[3].getName().startsWith("blockyellow") &&
			block[4].getName().startsWith("blockred") &&
			block[5].getName().startsWith("blockgreen") ){
			// Removing every listener freezes the solved panel so neither it nor the blocks react
			// again.
			s1mianban.removeListener(this);
			for (int i = 0; i < block.length; i++) {
				block[i].removeListener(this);
			}
			
			RunnableAction end0 = Actions.run(new Runnable() {
				@Override
				public void run() {
					event_btnClose();
				}
			});
			
			RunnableAction end1 = Actions.run(new Runnable() {
				@Override
				public void run() {
					s1mianban.remove();
					icons.remove(iconPicture);
					
					// checkColor already returned unless isFindColor was true, so only
					// isFindSwitch decides whether iconKnife is removed.
					if(isFindSwitch && isFindColor){
						icons.remove(iconKnife);
					}
					addIcons(stage);
				}
			});
			
			// Waits 0.5 s, closes the panel, fades s1mianban over 0.5 s, then removes it and
			// updates the icons.
			SequenceAction seq = Actions.sequence(Actions.delay(0.5f),end0, Actions.fadeOut(0.5f), end1);
			s1mianban.addAction(seq);
			
		}
	}
}
