/*
 * Runs a room scene whose clicks, dispatched by actor name, collect items into the shared icons
 * list and trigger one-off animations. Clicking s5gang opens a close-up holding two more pickups,
 * and the renamed shared down arrow closes it through clear501. Taking s501zhitiao sets
 * isFindPaper3, which unlocks the toggle check in Screen4. The invisible s5famen responds only
 * while isIconFamen2Choose is true and plays its rotation, head and foot animation once.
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
import com.bribetix.mishi.Mishi;

public class Screen5 extends SuperScreen {
	/**
	 * As in the other scenes, the static stage and images persist across visits, and isInit limits
	 * their construction to the first show.
	 */
	static Stage stage;
	static boolean isInit = false;
	
	static Image s5suoyan, s5door;
	static Image s5huapen, s5famen, s5foxiangHead, s5foxiangFoot, s5gang, s5huocai;
	static Image s5hole;

	static Image s501gang, s501famen, s501zhitiao;

	public Screen5(Mishi ms) {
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

			currSreen = 5;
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
		if (s501gang == null) {
			// The close-up background comes from the jpg atlas, unlike the other images, which
			// come from png.
			s501gang = new Image(jpg.findRegion("s501gang"));			
			s501gang.setPosition(76, 0);	
		}
		if (s501famen == null) {
			s501famen = new Image(png.findRegion("s501famen"));			
			s501famen.setPosition(375, 215);	
			s501famen.setName("s501famen");	
			s501famen.addListener(this);	
		}
		if (s501zhitiao == null) {
			s501zhitiao = new Image(png.findRegion("s501zhitiao"));			
			s501zhitiao.setPosition(443, 201);	
			s501zhitiao.setName("s501zhitiao");	
			s501zhitiao.addListener(this);	
		}
		
		if (s5suoyan == null) {
			s5suoyan = new Image(png.findRegion("s5suoyan"));			
			s5suoyan.setPosition(454, 45);	
			s5suoyan.setName("s5suoyan");	
			s5suoyan.addListener(this);	
		}
		if (s5door == null) {
			s5door = new Image(png.findRegion("s5door"));			
			s5door.setPosition(502, 284);	
		}
		if (s5famen == null) {
			s5famen = new Image(png.findRegion("s5famen"));			
			s5famen.setPosition(522, 310);	
			// Alpha 0 hides the s5famen image while it still takes clicks, and clicked later reads
			// the alpha as a flag for whether it has been used. The centered origin makes the
			// later rotation spin in place.
			s5famen.setColor(1, 1, 1, 0);
			s5famen.setName("s5famen");	
			s5famen.addListener(this);
			s5famen.setOrigin(s5famen.getWidth()/2, s5famen.getHeight()/2);
		}
		if (s5foxiangHead == null) {
			s5foxiangHead = new Image(png.findRegion("s5foxiangHead"));			
			s5foxiangHead.setPosition(174, 18);	
		}
		if (s5foxiangFoot == null) {
			s5foxiangFoot = new Image(png.findRegion("s5foxiangFoot"));			
			s5foxiangFoot.setPosition(174, 18);	
		}
		if (s5gang == null) {
			s5gang = new Image(png.findRegion("s5gang"));			
			s5gang.setPosition(550, 9);	
			s5gang.setName("s5gang");	
			s5gang.addListener(this);	
		}
		if (s5hole == null) {
			s5hole = new Image(png.findRegion("s5hole"));			
			s5hole.setPosition(190, 207);	
		}
		if (s5huapen == null) {
			s5huapen = new Image(png.findRegion("s5huapen"));			
			s5huapen.setPosition(390, 17);	
			s5huapen.setName("s5huapen");	
			s5huapen.addListener(this);	
		}
		if (s5huocai == null) {
			s5huocai = new Image(png.findRegion("s5huocai"));			
			s5huocai.setPosition(201, 217);		
			s5huocai.setName("s5huocai");
			s5huocai.addListener(this);	
		}
		
		// The order of these calls is the draw order, with later actors drawn over earlier ones,
		// so s5foxiangHead is drawn on top.
		stage.addActor(s5suoyan);
		stage.addActor(s5door);
		stage.addActor(s5famen);
		stage.addActor(s5gang);
		stage.addActor(s5huapen);
		stage.addActor(s5hole);
		stage.addActor(s5huocai);
		stage.addActor(s5foxiangFoot);
		stage.addActor(s5foxiangHead);
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		Actor actor = event.getListenerActor();
		String actorName = actor.getName();

		if ("s5huapen".equals(actorName)) {
			// The listener is removed first, so the slide to x 300 over 0.5 s happens only once.
			s5huapen.removeListener(this);
			actor.addAction(Actions.moveTo(300, actor.getY(), 0.5f));
		} else if ("s5suoyan".equals(actorName)) {
			icons.add(iconSuoYan);
			super.addIcons(stage);
			s5suoyan.remove();
		} else if ("s5huocai".equals(actorName)) {
			icons.add(iconHuocai);
			super.addIcons(stage);
			s5huocai.remove();
		} else if ("s5famen".equals(actorName) && isIconFamen2Choose) {
			// The alpha check lets the sequence run only once.
			if (s5famen.getColor().a == 0) {
				s5famen.setColor(1, 1, 1, 1);
				// rotateTo(720, 3) makes two full turns over 3 s; re-adding the actor moves it to
				// the top of the draw order.
				s5famen.addAction(Actions.rotateTo(720, 3));
				stage.addActor(s5famen);
				
				s5foxiangHead.addAction(Actions.moveTo(s5foxiangHead.getX(), -74, 3));
				// The foot scales vertically to 0.2 about its default bottom-left origin, so it
				// shrinks toward its base while the head slides to y -74; both take 3 s.
				s5foxiangFoot.addAction(Actions.scaleTo(1, 0.2f, 3));
				
				icons.remove(iconFamen2);
				super.addIcons(stage);
			}
		} else if ("s5gang".equals(actorName)) {
			stage.addActor(s501gang);		
			// arrowDown is shared with the superclass, so it is renamed here to let this clicked
			// recognize it.
			arrowDown.setName("arrowDownS5");
			arrowDown.addListener(this);				
			stage.addActor(arrowDown);		
			stage.addActor(s501famen);
			stage.addActor(s501zhitiao);
			
		} else if ("arrowDownS5".equals(actorName)) {
			clear501();
		} else if ("s501famen".equals(actorName)) {
			icons.add(iconFamen1);
			super.addIcons(stage);
			// The actor is hidden and removed so it cannot be picked up twice.
			s501famen.setVisible(false);
			s501famen.remove();
		} 
		 else if ("s501zhitiao".equals(actorName)) {
			icons.add(iconPaper3);
			super.addIcons(stage);
			s501zhitiao.setVisible(false);
			s501zhitiao.remove();
			
			isFindPaper3 = true;
		}
	}
	
	/**
	 * Closes the close-up; removing actors already taken has no effect.
	 */
	private void clear501() {
		arrowDown.remove();
		s501gang.remove();
		s501zhitiao.remove();
		s501famen.remove();
	}
}
