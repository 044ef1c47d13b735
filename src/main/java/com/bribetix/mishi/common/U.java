/*
 * Builds, once at class load, the scene2d images for the rooms, close-up views and inventory. It
 * wires click listeners that drive the puzzle by reading and setting the shared static flags on
 * Mishi and by adding or removing actors on Mishi.currStage and Mishi.tools. An inventory icon is
 * chosen through clearChoose, the single movable border and one Mishi.isCheck flag; a room image
 * reacts only when its matching flag is set, then consumes the item. Close-ups turn flinging off,
 * reuse arrowDown with a freshly installed close handler, and turn flinging back on once no actor
 * named "arrow" remains.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bribetix.mishi.Mishi;

/**
 * 游戏中开始就要加入的图片都在这里创建
 *
 */
public class U {

	private static Image main2;

	/**
	 * 点击瓶子时是否向activity的handler发送消息1
	 */
	public static boolean flag1 = true;
	
	/**
	 * Top-left inventory slot and slot pitch used by addEmptyGrid. Slots are GRID_SIZE + 5 = 55
	 * apart, so the two column x values are 685 and 740, the same x positions given to ball,
	 * pingzhi, tool_udisk and baoshi below.
	 */
	private static float START_X = 685;
	private static float START_Y = 425;
	private static float GRID_SIZE = 50;
	/**
	 * Fetched during class initialisation, before the static block runs, so both packs must
	 * already be loaded in Mishi's manager; AssetManager.get throws for an asset that is not
	 * loaded.
	 */
	private static TextureAtlas mainAtlas = Mishi.getManager().get("pack/mishi.pack");
	private static TextureAtlas pngAtlas = Mishi.getManager().get("pack/png.pack");
	
	public static Image screenMask;
	
	
	static Image map;
	static Image diskTouchMask;
	static Image usb;
	
	static Image usbWithUDisk;
	private static Image tool_udisk;
	static Image dengzhaobaoshi;
	private static Image main1baoshi;
	private static Image main101faguang;
	private static Image dengzhao;
	private static Image dengzhaoNolight;
	private static Image main1lightoff;
	private static Image main2lightoff;
	
	static Image lightOff;
	static Image lightOn;
	static Image nolight;
	
	static Image baoshi;
	static Image baoshiOnly;
	private static Image ball;
	
	public static Image ballOnly;
	
	private static Image main1;
	private static Image main3;
	private static Image main4;
	private static Image main101;
	static Image main102;
	static Image main102LightOff;
	private static Image main103;
	private static Image main104;
	private static Image main105;
	public static Image main1ComputerWithUDisk;
	/**
	 * 点击后显示大瓶子
	 */
	static Image pingzhi;
	static Image pingzhiOnly;
	/**
	 * 选中道具时的边框
	 */
	public static Image border;

	static Image computerOff;

	static Image computerOn;

	static Image computerScreen;
	
	static Image computerWithUDisk;
	
	
	static Image arrowDown;
	
	
	
	/**
	 * 清空所有监听器
	 * @param img
	 */
	public static void clearListener(Actor img){
		// Used before attaching a new ClickListener to a shared arrow, so that closing runs only
		// the handler of the close-up that was opened last.
		for (EventListener e : img.getListeners()) {
			 img.removeListener(e);
		}
	}
	
	/**
	 * 清除所有道具的选中状态
	 */
	public static void clearChoose(){
		// Resets every item selection flag but touches no actor; callers hide or move border
		// themselves.
		Mishi.isCheckBaoShi = false;
		Mishi.isCheckBall = false;
		Mishi.isCheckYaoKongQi = false;
		Mishi.isCheckUDisk = false;
		Mishi.isCheckSjx = false;
		Mishi.isCheckYuan = false;
		Mishi.isCheckStar = false;
		Mishi.isCheckPaper = false;
		Mishi.isCheckBlueKey = false;
		Mishi.isCheckRedKey = false;
		Mishi.isCheckStone = false;
	}

	
	
	static {
		// Every image is built inside this block, which runs once per class load. Listeners may
		// name images created further down because they run only on later clicks; only
		// main1ComputerWithUDisk needs an earlier image, main105, to exist already.
		if (screenMask == null){
			screenMask = new Image(pngAtlas.findRegion("screenMask"));
			screenMask.setPosition(0, 0);
			// 680 x 480 at 0.7 black alpha darkens the play area left of the inventory column,
			// which starts at x 685.
			screenMask.setSize(680, 480);
			screenMask.setColor(0, 0, 0, 0.7f);
		}
		
		if (map == null){
			map = new Image(mainAtlas.findRegion("map"));
			map.setPosition(0,0);
		}
		
		if (diskTouchMask == null){
			diskTouchMask = new Image(pngAtlas.findRegion("diskTouchMask"));
			diskTouchMask.setPosition(215, 379);
			diskTouchMask.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// diskTouchMask is added only by the computer-view listeners in this file, so
					// the arrowDown added here still carries main105's close handler, which also
					// removes map.
					Mishi.isFindMap = true;
					Mishi.currStage.addActor(map);
					Mishi.currStage.addActor(arrowDown);
				}
			});
		}
		
		if (usb == null){
			usb = new Image(mainAtlas.findRegion("usb"));
			usb.setPosition(174, 143);
			usb.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Inserting works only while the U disk item is selected; usb itself stays on
					// the stage under usbWithUDisk.
					if (Mishi.isCheckUDisk){
						Mishi.currStage.addActor(usbWithUDisk);
						Mishi.isUDiskIn = true;
						
						// If the screen is already on, the on-screen disk view and its touch mask
						// appear at once, as computerScreen's listener would show them.
						if (Mishi.isComputerOn){
							Mishi.currStage.addActor(computerWithUDisk);
							Mishi.currStage.addActor(diskTouchMask);
						}
						// Consumes the item: selection cleared, border hidden and the inventory
						// icon removed.
						clearChoose();
						border.remove();
						tool_udisk.remove();
					}
				}
			});
		}
		
		if (usbWithUDisk == null){
			usbWithUDisk = new Image(mainAtlas.findRegion("udisk"));
			usbWithUDisk.setPosition(89, 141);
		}
			
		if (tool_udisk == null){
			tool_udisk = new Image(pngAtlas.findRegion("udisk"));
			tool_udisk.setPosition(740, 260);
			tool_udisk.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Selecting an item clears all flags, moves the shared border onto this slot
					// (740, 260, grid row 3, column 1) and sets only this item's flag.
					clearChoose();
					border.setPosition(740, 260);
					Mishi.isCheckUDisk = true;
					Mishi.currStage.addActor(border);
				}
			});
		}
		
		if (dengzhaobaoshi == null){
			dengzhaobaoshi = new Image(mainAtlas.findRegion("dengzhaobaoshi"));
			dengzhaobaoshi.setPosition(194, 227);
			dengzhaobaoshi.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// 拿宝石的动画
					Mishi.canbeFling = false;
					// nolight replaces the lamp view with its empty form while baoshiOnly flies
					// toward the inventory.
					Mishi.currStage.addActor(nolight);
					Mishi.currStage.addActor(baoshiOnly);
					S.findsomething.play();
					AlphaAction alpha = Actions.fadeOut(0.5f);
					// The three actions each last 0.5 s and run together, so the gem fades and
					// shrinks to scale 0 while moving to (740, 425), the slot where baoshi is
					// placed; endAction runs only after all three finish.
					MoveToAction moveto = Actions.moveTo(740, 425, 0.5f);
					ScaleToAction scaleto = Actions.scaleTo(0, 0, 0.5f);
					ParallelAction paction = Actions.parallel(moveto, alpha, scaleto);
					
					Action endAction = Actions.run(new Runnable(){
						@Override
						public void run() {
							Mishi.tools.addActor(baoshi);
							Mishi.isFindBaoShi = true;
							
							// arrowDown is named "arrow"; if the close-up is still open, flinging
							// stays off and is turned back on by the arrow's handler instead.
							Actor actor = Mishi.currStage.getRoot().findActor("arrow");
							if (actor == null){
								Mishi.canbeFling = true;
							}
						}
					});
					SequenceAction seqaction = Actions.sequence(paction,endAction);
					baoshiOnly.addAction(seqaction);
				}
			});
		}
		if (main1baoshi == null){
			main1baoshi = new Image(mainAtlas.findRegion("main1baoshi"));
			main1baoshi.setPosition(0, 0);
			main1baoshi.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Works only with the YaoKongQi item selected. It is the last step of the
					// pillar chain main103 -> main101 -> main1baoshi, which moves pillarStatus
					// from BALL to BAOSHI_OFF to BAOSHI_ON.
					if (Mishi.isCheckYaoKongQi){
						Mishi.isFindBxg = true;
						S.down.play();
						Mishi.currStage.addActor(main101faguang);
						Mishi.pillarStatus = PillarStatus.BAOSHI_ON;
						clearChoose();
						border.remove();
						// The selected item's icon belongs to U2, so it is removed there.
						U2.yaokongqi.remove();
					}
				}
			});
		}
		
		if (main101faguang == null){
			// 遥控器点击后的发光...
			main101faguang = new Image(mainAtlas.findRegion("main101faguang"));
			main101faguang.setPosition(0, 0);
		}

			
		if (dengzhao == null){
			dengzhao = new Image(mainAtlas.findRegion("dengzhao"));
			dengzhao.setPosition(528, 296);
			dengzhao.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Opens the lit lamp close-up; the arrow's previous handler is dropped first,
					// so closing removes only lightOn.
					Mishi.canbeFling = false;
					Mishi.currStage.addActor(lightOn);
					
					clearListener(arrowDown);
					arrowDown.addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							lightOn.remove();
							arrowDown.remove();
							
							// 收回箭头时判断下是是否允许飞行
							Actor actor = Mishi.currStage.getRoot().findActor("arrow");
							if (actor == null){
								Mishi.canbeFling = true;
							}
						}
					});
					Mishi.currStage.addActor(arrowDown);
				}
			});
		}
		if (dengzhaoNolight == null){
			dengzhaoNolight = new Image(mainAtlas.findRegion("dengzhaoNolight"));
			dengzhaoNolight.setPosition(528, 296);
			dengzhaoNolight.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Mishi.canbeFling = false;
					Mishi.currStage.addActor(lightOff);
					
					// The gem is offered until the pickup animation sets isFindBaoShi; after that
					// the empty nolight image is shown instead.
					if (Mishi.isFindBaoShi){
						Mishi.currStage.addActor(nolight);
					}else{
						Mishi.currStage.addActor(dengzhaobaoshi);
					}
					clearListener(arrowDown);
					arrowDown.addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							
							// All three are removed whichever one was shown; in scene2d, removing
							// an actor that has no parent does nothing.
							lightOff.remove();
							dengzhaobaoshi.remove();
							nolight.remove();
							
							arrowDown.remove();
							
							// 收回箭头时判断下是是否允许飞行
							Actor actor = Mishi.currStage.getRoot().findActor("arrow");
							if (actor == null){
								Mishi.canbeFling = true;
							}
						}
					});
					Mishi.currStage.addActor(arrowDown);
				}
			});
		}
		// main1灭灯图片
		if (main1lightoff == null) {
			main1lightoff = new Image(mainAtlas.findRegion("main1lightoff"));
			main1lightoff.setPosition(0, 0);
		}
		
		// main2灭灯图片
		if (main2lightoff == null) {
			main2lightoff = new Image(mainAtlas.findRegion("main2lightoff"));
			main2lightoff.setPosition(0, 0);
		}
		
		if (lightOff == null){
			lightOff = new Image(mainAtlas.findRegion("lightOff"));
			lightOff.setPosition(0, 0);
		}
		if (lightOn == null){
			lightOn = new Image(mainAtlas.findRegion("lightOn"));
			lightOn.setPosition(0, 0);
		}
		if (nolight == null){
			nolight = new Image(mainAtlas.findRegion("nolight"));
			nolight.setPosition(194, 227);
		}
		if (baoshi == null){
			baoshi = new Image(pngAtlas.findRegion("baoshi"));
			baoshi.setPosition(740, 425);
			baoshi.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					clearChoose();
					// (740, 425) is grid row 0, column 1, the end point of the gem pickup
					// animation.
					border.setPosition(740, 425);
					Mishi.isCheckBaoShi = true;
					Mishi.currStage.addActor(border);
				}
			});
		}
		if (baoshiOnly == null){
			baoshiOnly = new Image(pngAtlas.findRegion("baoshiOnly"));
			baoshiOnly.setPosition(319, 311);
		}
		if (ball == null){
			ball = new Image(pngAtlas.findRegion("ball"));
			// (685, 260) is grid row 3, column 0: 425 - 3 x 55 = 260.
			ball.setPosition(685, 260);
			ball.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					clearChoose();
					border.setPosition(685, 260);
					Mishi.isCheckBall = true;
					Mishi.currStage.addActor(border);
				}
			});
		}
		if (ballOnly == null){
			ballOnly = new Image(pngAtlas.findRegion("ballOnly"));
			ballOnly.setPosition(428, 64);
		}
		
		
		if (main1 == null) {
			main1 = new Image(mainAtlas.findRegion("main1"));
			main1.setPosition(0, 0);
		}
 
		if (main2 == null) {
			main2 = new Image(mainAtlas.findRegion("main2"));
			main2.setPosition(0, 0);
		}
 
		if (main3 == null) {
			main3 = new Image(mainAtlas.findRegion("main3"));
			main3.setPosition(0, 0);
		}
 
		if (main4 == null) {
			main4 = new Image(mainAtlas.findRegion("main4"));
			main4.setPosition(0, 0);
		}
 
		if (main101 == null) {
			main101 = new Image(mainAtlas.findRegion("main101"));
			main101.setPosition(0, 0);
			main101.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// 放上宝石并更新柱子状态
					if (Mishi.isCheckBaoShi){
						Mishi.currStage.addActor(main1baoshi);
						Mishi.pillarStatus = PillarStatus.BAOSHI_OFF;
						clearChoose();
						border.remove();
						baoshi.remove();
					}
				}
			});
		}
 
		if (main102 == null) {
			main102 = new Image(mainAtlas.findRegion("main102"));
			main102.setPosition(386, 150);
		}
		
		if (main102LightOff == null){
			main102LightOff = new Image(mainAtlas.findRegion("main102LightOff"));
			main102LightOff.setPosition(386, 150);
		}
 
		if (main103 == null) {
			main103 = new Image(mainAtlas.findRegion("main103"));
			main103.setPosition(0, 184);
			main103.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Placing the ball adds main101 on top, and main101 in turn accepts the gem.
					if (Mishi.isCheckBall){
						Mishi.currStage.addActor(main101);
						Mishi.pillarStatus = PillarStatus.BALL;
						clearChoose();
						border.remove();
						ball.remove();
					}
				}
			});
		}
 
		if (main104 == null) {
			main104 = new Image(mainAtlas.findRegion("main104"));
			main104.setPosition(383, 176);
			main104.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Mishi.canbeFling = false;
					// The background of this view follows the room's light state, read from
					// Mishi.isLightOn at click time.
					if (Mishi.isLightOn){
						Mishi.currStage.addActor(main102);
					}else{
						Mishi.currStage.addActor(main102LightOff);
					}
					S.findsomething.play();
					Mishi.currStage.addActor(pingzhiOnly);
					
					AlphaAction alpha = Actions.fadeOut(0.5f);
					// Same 0.5 s fly-to-slot animation as the gem, ending at (685, 425), grid row
					// 0, column 0, where pingzhi is placed.
					MoveToAction moveto = Actions.moveTo(685, 425, 0.5f);
					ScaleToAction scaleto = Actions.scaleTo(0, 0, 0.5f);
					ParallelAction paction = Actions.parallel(moveto, alpha, scaleto);
					
					Action endAction = Actions.run(new Runnable(){
						@Override
						public void run() {
							Mishi.tools.addActor(pingzhi);
							
							Actor actor = Mishi.currStage.getRoot().findActor("arrow");
							if (actor == null){
								Mishi.canbeFling = true;
							}
						}
					});
					SequenceAction seqaction = Actions.sequence(paction,endAction);
					pingzhiOnly.addAction(seqaction);
				}
			});
		}
 
		if (main105 == null) {
			main105 = new Image(mainAtlas.findRegion("main105"));
			main105.setPosition(196, 104);
			main105.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Mishi.currStage.addActor(computerOff);
					Mishi.currStage.addActor(computerScreen);
					
					// With the disk already inserted the drive shows it; the touch mask appears
					// only if isComputerOn is also set, and the close handler below resets that
					// flag to false.
					if (Mishi.isUDiskIn){
						Mishi.currStage.addActor(usbWithUDisk);
						if (Mishi.isComputerOn){
							Mishi.currStage.addActor(diskTouchMask);
						}
					}else{
						Mishi.currStage.addActor(usb);
					}
					Mishi.canbeFling = false;
					// The close handler removes every image this view or its sub-clicks may have
					// added, including map from diskTouchMask, and switches the computer off.
					clearListener(arrowDown);
					arrowDown.addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							
							computerScreen.remove();
							computerOff.remove();
							computerOn.remove();
							computerWithUDisk.remove();
							usbWithUDisk.remove();
							arrowDown.remove();
							map.remove();
							usb.remove(); 
							diskTouchMask.remove();
							
							if (Mishi.isUDiskIn){
								// With the disk left in, the room shows main1ComputerWithUDisk,
								// which reopens this same view.
								Mishi.currStage.addActor(main1ComputerWithUDisk);
							}
							Mishi.isComputerOn = false;
							
							// 收回箭头时判断下是是否允许飞行
							Actor actor = Mishi.currStage.getRoot().findActor("arrow");
							if (actor == null){
								Mishi.canbeFling = true;
							}
						}
					});
					Mishi.currStage.addActor(arrowDown);
				}
			});
		}
 
		if (main1ComputerWithUDisk == null){
			main1ComputerWithUDisk = new Image(mainAtlas.findRegion("main1ComputerWithUDisk"));
			main1ComputerWithUDisk.setPosition(165, 93);
			// Shares main105's first listener, the one added above, so main105 must be built
			// before this line; clicking either image opens the same computer view.
			main1ComputerWithUDisk.addListener(main105.getListeners().first());
		}
		
		
		
		
		
		if (pingzhi == null){
			pingzhi = new Image(pngAtlas.findRegion("pingzhi"));
			pingzhi.setPosition(685, 425);
			pingzhi.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					clearChoose();
					// Selecting the bottle also opens the big bottle view from U4, unlike the
					// other items, which only get the border.
					border.setPosition(685, 425);
					Mishi.currStage.addActor(border);
					Mishi.currStage.addActor(screenMask);
					Mishi.currStage.addActor(U4.bigBottle);
					
					Mishi.canbeFling = false;
					// U4.arrowDown4Bomb closes this view; its handler also removes U4.bottleBomb
					// and clears the selection.
					clearListener(U4.arrowDown4Bomb);
					U4.arrowDown4Bomb.addListener(new ClickListener(){
						@Override
						public void clicked(InputEvent event, float x, float y) {
							U4.arrowDown4Bomb.remove();
							screenMask.remove();
							U4.bigBottle.remove();
							clearChoose();
							border.remove();
							U4.bottleBomb.remove();
							// 收回箭头时判断下是是否允许飞行
							Actor actor = Mishi.currStage.getRoot().findActor("arrow");
							if (actor == null){
								Mishi.canbeFling = true;
							}
						}
					});
					Mishi.currStage.addActor(U4.arrowDown4Bomb);
					
					// The handler message is posted from the Android UI thread, and flag1 is read
					// when that runnable runs, not at click time.
					Mishi.activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (flag1) {
								Mishi.activity.mHandler.sendEmptyMessage(1);
							}
						}
					});
				}
			});
		}
		if (pingzhiOnly == null){
			pingzhiOnly = new Image(pngAtlas.findRegion("pingzhiOnly"));
			pingzhiOnly.setPosition(411, 183);
		}
		if (border == null){
			border = new Image(pngAtlas.findRegion("border"));
			// Clicking the border over a selected icon deselects it.
			border.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					clearChoose();
					border.remove();
				}
			});
		}
		
		if (computerOff == null){
			computerOff = new Image(mainAtlas.findRegion("computerOff"));
			computerOff.setPosition(0, 0);
		}
		
		if (computerOn == null){
			computerOn = new Image(mainAtlas.findRegion("computerOn"));
			computerOn.setPosition(156, 185);
		}
		
		if (computerScreen == null){
			computerScreen = new Image(mainAtlas.findRegion("computerScreen"));
			computerScreen.setPosition(233, 243);
			computerScreen.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Turning the screen on shows the disk view if the disk is in, otherwise the
					// plain on-screen image; isComputerOn lets a later insertion at usb show the
					// disk view directly.
					if (Mishi.isUDiskIn){
						Mishi.currStage.addActor(computerWithUDisk);
						Mishi.currStage.addActor(diskTouchMask);
					}else{
						Mishi.currStage.addActor(computerOn);
					}
					Mishi.isComputerOn = true;
				}
			});
		}
		
		if (computerWithUDisk == null){
			computerWithUDisk = new Image(mainAtlas.findRegion("computerWithUDisk"));
			computerWithUDisk.setPosition(175, 191);
		}
		
		if (arrowDown == null){
			arrowDown = new Image(pngAtlas.findRegion("arrowDown"));
			arrowDown.setPosition(325, 10);
			// Every close handler searches for the name "arrow" before turning flinging back on.
			arrowDown.setName("arrow");
		}
	}

	public static void addEmptyGrid(Stage stage) {
		// Six rows by two columns give twelve empty slots, each a new Image; for example, row 5,
		// column 1 lands at (685 + 55, 425 - 5 x 55) = (740, 150).
		for (int row = 0; row < 6; row++) {
			for (int col = 0; col < 2; col++) {
				Image img = new Image(pngAtlas.findRegion("grid"));
				float tmpX = START_X + (GRID_SIZE + 5) * col;
				float tmpY = START_Y - (GRID_SIZE + 5) * row;
				img.setPosition(tmpX, tmpY);
				stage.addActor(img);
			}
		}
	}

	

	public static Image getMain1() {
		// Z-index 0 moves the background to the back of its parent's children, so props already on
		// the stage draw over it.
		main1.setZIndex(0);
		return main1;
	}
	public static Image getMain1LightOff() {
		main1lightoff.setZIndex(0);
		return main1lightoff;
	}
	

	public static Image getMain2() {
		// 70 moves main2 toward the top of its parent's draw order (scene2d clamps an index past
		// the end to the last place), unlike the other backgrounds, which go to 0.
		main2.setZIndex(70);
		main2.invalidate();
		return main2;
	}

	public static Image getMain3() {
		main3.setZIndex(0);
		return main3;
	}

	public static Image getMain4() {
		main4.setZIndex(0);
		return main4;
	}

	public static Image getMain101() {
		return main101;
	}

	public static Image getMain102() {
		return main102;
	}

	public static Image getMain103() {
		// Index 10 keeps main103 above a room background placed at 0.
		main103.setZIndex(10);
		return main103;
	}

	public static Image getMain104() {
		return main104;
	}


	public static Image getMain105() {
		return main105;
	}

	public static Image getPingzhi() {
		return pingzhi;
	}

	public static Image getDengZhao(){
		return dengzhao;
	}
	
	public static Image getDengZhaoNoLight(){
		return dengzhaoNolight;
	}
	
	public static Image getBall(){
		return ball;
	}
	
	public static Image getBaoshi(){
		return baoshi;
	}
	
	public static Image getTool_UDisk(){
		return tool_udisk;
	}
}
