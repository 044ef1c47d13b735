/*
 * Builds the image actors for one room of the game from two texture atlases when the class is
 * first loaded, places each at fixed stage coordinates and wires click listeners that drive the
 * puzzle. Clicking a mask opens a close-up view on Mishi.currStage and rebinds the single shared
 * exit arrow. Clicking an item inside a view plays a pickup animation and then puts the item's
 * tool icon into Mishi.tools. Progress lives in static Mishi flags (items found, lock states,
 * selected tool), and the listeners read these flags to decide what each view shows. Swiping is
 * blocked through Mishi.canbeFling while a view is open, and comes back only when no actor named
 * "arrow" remains.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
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
 * 
 * 
 * @Description: 图片库
 * 
 */

public class U4 {

	/**
	 * This field is resolved during class initialization, before the static block below runs, so
	 * the asset manager must already hold this atlas when U4 is first touched; AssetManager.get
	 * fails for an asset that has not been loaded.
	 */
	static private TextureAtlas mishiAtlas = Mishi.getManager().get(
			"pack/mishi.pack");

	/**
	 * The clickable masks, tool icons and floating pickup images mostly come from this atlas,
	 * while the full-screen views and the items drawn inside them come from mishiAtlas.
	 */
	static private TextureAtlas pngAtlas = Mishi.getManager().get(
			"pack/png.pack");

	/** 柜子打开 */
	public static Image guiziOpen;

	/** 柜子中的球 */
	public static Image ballInGuizi;

	/** 柜子顶部，不含星星 */
	public static Image starScreenNoStar;

	/** 池顶下方星星1 */
	public static Image downStar1;

	/** 池顶下方星星2 */
	public static Image downStar2;

	/** mask图，点开始打开抽屉 */
	public static Image openChoutiFromDownMask;

	/** 抽屉附近 */
	public static Image nearChouti;

	/** 柜子附近 */
	public static Image nearGuizhi;
	/** 窗户中的瓶子 */
	public static Image bottleBomb;

	/** 代表窗台下方的玻璃瓶，可以点 */
	public static Image bigBottle;

	/** U 盘 */
	public static Image udiskOnly;

	/** U盘屏幕 */
	public static Image udiskScreenNoDisk;

	/** 抽屉中的U盘 */
	public static Image udiskInChouti;

	/** main-4 局部 柜子和抽屉 */
	public static Image main402;

	/** main-4 关闭宝石 */
	public static Image main4baoshiOff;
	/**
	 * Counterpart of main4baoshiOff, drawn at a slightly different offset (549,120 against
	 * 572,117).
	 */
	public static Image main4baoshiOn;

	/** 上面四方石 可见版本*/
	public static Image stoneOnly;
	/** 上面四方石 在道具中 */
	public static Image stone;
	/** 窗户中的石头 */
	public static Image stoneScreenWithStone;
	/** 窗户中石头被取走 */
	public static Image noStone;
	
	/** 柜子锁 */
	public static Image guiziUnlockMask;
	/** 抽屉锁 */
	public static Image choutiUnlockMask;
	
	/** 红钥匙孔 */
	public static Image redKeyHoleMask;
	/** 蓝钥匙孔 */
	public static Image blueKeyHoleMask;
	
	/** 套圈 */
	public static Image tool_yuan;

	/** 套圈 */
	public static Image yuanOnly;

	/** 墙上套圈 main-4 */
	public static Image yuan;

	/** 墙上屏幕 */
	public static Image dsgDown;
	/** 墙上屏幕Mask */
	public static Image main4DsgMask;
	
	/** 陈列机附近主窗口 上半*/
	public static Image main4farUpMask;
	/** 陈列机附近主窗口 下半*/
	public static Image main4farDownMask;

	/** 窗户中石头 main4 */
	public static Image main4Stone;
	/** 炸弹提示箭头 */
	public static Image arrowDown4Bomb;
	/** 箭头，用于退出 */
	static Image arrowDown;

	/** main-4 整体图 最大的 */
	public static Image main4;

	/* *********************************************************************
	 * 
	 * 静态代码块
	 * 
	 **********************************************************************/
	static {
		/** 柜子开了 */
		if (guiziOpen == null) {
			// The static block runs once per class load, so each image and its listener are built
			// a single time, and the same actor is reused every time a view shows it.
			guiziOpen = new Image(mishiAtlas.findRegion("guiziOpen"));
			guiziOpen.setPosition(0, 0);
		}
		// The guiziUnlockMask listener adds ballInGuizi only while Mishi.isFindBall is false, so
		// the ball cannot be picked up twice.
		if (ballInGuizi == null) {
			ballInGuizi = new Image(mishiAtlas.findRegion("ballInGuizi"));
			ballInGuizi.setPosition(342, 0);
			ballInGuizi.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					Mishi.isFindBall = true;
					ballInGuizi.remove();
					// Swiping stays off for the length of the animation; the end action decides
					// whether to turn it back on.
					Mishi.canbeFling = false;
					Mishi.currStage.addActor(U.ballOnly);
					S.findsomething.play();
					AlphaAction alpha = Actions.fadeOut(0.5f);
					// The ball is shown flying: over the same 0.5 s it moves to 685,260, fades out
					// and scales to zero, all in parallel.
					MoveToAction moveto = Actions.moveTo(685, 260, 0.5f);
					ScaleToAction scaleto = Actions.scaleTo(0, 0, 0.5f);
					ParallelAction paction = Actions.parallel(moveto, alpha,
							scaleto);
					// Actions.sequence runs this only after the parallel animation has finished,
					// so the tool icon reaches Mishi.tools at the end of the flight, not at click
					// time.
					Action endAction = Actions.run(new Runnable() {
						@Override
						public void run() {
							Mishi.tools.addActor(U.getBall());
							// arrowDown is the actor named "arrow", and findActor searches the
							// whole tree under the root. Swiping therefore comes back here only
							// when the pickup happened with no exit arrow shown; inside a view,
							// the exit arrow's own handler turns it back on instead.
							Actor actor = Mishi.currStage.getRoot().findActor("arrow");
							if(actor==null){
								//是否还有箭头或提示图层 disable
								Mishi.canbeFling = true;
							}
						}
					});
					SequenceAction seqaction = Actions.sequence(paction,
							endAction);
					U.ballOnly.addAction(seqaction);
				}
			});
		}
		/** 柜子 顶部没有星星*/
		if (starScreenNoStar == null) {
			starScreenNoStar = new Image(mishiAtlas.findRegion("starScreenNoStar"));
			starScreenNoStar.setPosition(0, 0);
		}
		/** 第一颗星星 */
		if (downStar1 == null) {
			downStar1 = new Image(mishiAtlas.findRegion("downStar1"));
			downStar1.setPosition(357,301);
		}
		/** 第二颗星星 */
		if (downStar2 == null) {
			downStar2 = new Image(mishiAtlas.findRegion("downStar2"));
			downStar2.setPosition(483,301);
			// Only downStar2 gets a listener, and one click on it collects both stars, removing
			// downStar1 as well.
			downStar2.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					downStar1.remove();
					downStar2.remove();
					Mishi.canbeFling = false;
					Mishi.currStage.addActor(U3.starOnly);
					// openChoutiFromDownMask reads this flag so that the stars are not laid out
					// again when the drawer is reopened.
					Mishi.isFindStar = true;
					S.findsomething.play();
					AlphaAction alpha = Actions.fadeOut(0.5f);
					MoveToAction moveto = Actions.moveTo(740, 315, 0.5f);
					ScaleToAction scaleto = Actions.scaleTo(0, 0, 0.5f);
					ParallelAction paction = Actions.parallel(moveto, alpha,scaleto);
					Action endAction = Actions.run(new Runnable() {
						@Override
						public void run() {
							Mishi.tools.addActor(U3.star);
							Actor actor = Mishi.currStage.getRoot().findActor("arrow");
							if(actor==null){
								//是否还有箭头或提示图层 disable
								Mishi.canbeFling = true;
							}
						}
					});
					SequenceAction seqaction = Actions.sequence(paction,endAction);
					U3.starOnly.addAction(seqaction);
				}
			});
		}

		/** 从下方开抽屉的mask */
		if (openChoutiFromDownMask == null) {
			openChoutiFromDownMask = new Image(pngAtlas.findRegion("openChoutiFromDown"));
			openChoutiFromDownMask.setPosition(364, 404);
			// Opens the drawer from the cabinet close-up: the star screen always, plus the two
			// stars while isFindStar is still false.
			openChoutiFromDownMask.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					S.chouti.play();
					Mishi.currStage.addActor(starScreenNoStar);
					if (!Mishi.isFindStar) {
						Mishi.currStage.addActor(downStar1);
						Mishi.currStage.addActor(downStar2);
					}
					Mishi.canbeFling = false;
					// arrowDown is a single shared actor. Clearing its old listeners first means a
					// click runs only this view's exit handler; without it, the handlers of every
					// view opened earlier would also run on the same click.
					U.clearListener(arrowDown);
					arrowDown.addListener(new ClickListener() {
						public void clicked(InputEvent event, float x, float y) {
							arrowDown.remove();
							downStar1.remove();
							downStar2.remove();
							starScreenNoStar.remove();
							// This exit also removes the nearGuizhi view this drawer was opened
							// from, with its masks.
							nearGuizhi.remove();
							openChoutiFromDownMask.remove();
							redKeyHoleMask.remove();
							guiziUnlockMask.remove();
							// arrowDown was removed just above, so swiping stays off here only if
							// some other actor named "arrow" is still on the stage.
							Actor actor = Mishi.currStage.getRoot().findActor("arrow");
							if (actor == null) {
								// 没有箭头
								Mishi.canbeFling = true;
							}
						}
					});
					// The arrow is added last so it is drawn above the view just shown. Adding an
					// actor that already has a parent moves it rather than duplicating it.
					Mishi.currStage.addActor(arrowDown);
				}
			});
		}

		/** 抽屉附近 */
		if (nearChouti == null) {
			nearChouti = new Image(mishiAtlas.findRegion("nearChouti"));
			nearChouti.setPosition(0, 0);
		}
		if (nearGuizhi == null) {
			nearGuizhi = new Image(mishiAtlas.findRegion("nearGuizhi"));
			nearGuizhi.setPosition(0, 0);
		}
		/** 桌子上的瓶子 */
		if (bottleBomb == null) {
			bottleBomb = new Image(pngAtlas.findRegion("bottleBomb"));
			bottleBomb.setPosition(189, 124);
			// This image is reached only after bigBottle was broken with the stone. Clicking it
			// yields the blue key and tears down the hint state: the screen mask, the pingzhi
			// image, the selection border and the bomb arrow.
			bottleBomb.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					// The flag is set at click time, but U3.blueKey is added to Mishi.tools only
					// when the flight to 740,150 ends.
					Mishi.isFindBlueKey = true;
					Mishi.currStage.addActor(U3.blueKeyOnly);
					U.screenMask.remove();
					bottleBomb.remove();
					U.getPingzhi().remove();
					U.clearChoose();
					U.border.remove();
					arrowDown4Bomb.remove();
					Mishi.canbeFling = false;
					S.findsomething.play();
					AlphaAction alpha = Actions.fadeOut(0.5f);
					MoveToAction moveto = Actions.moveTo(740, 150, 0.5f);
					ScaleToAction scaleto = Actions.scaleTo(0, 0, 0.5f);
					ParallelAction paction = Actions.parallel(moveto, alpha,scaleto);
					Action endAction = Actions.run(new Runnable() {
						@Override
						public void run() {
							Mishi.tools.addActor(U3.blueKey);
							Actor actor = Mishi.currStage.getRoot().findActor("arrow");
							if(actor==null){
								//是否还有箭头或提示图层 disable
								Mishi.canbeFling = true;
							}
						}
					});
					SequenceAction seqaction = Actions.sequence(paction,endAction);
					U3.blueKeyOnly.addAction(seqaction);
				}
			});
		}
		/** 窗台边的瓶子 */
		if (bigBottle == null) {
			bigBottle = new Image(pngAtlas.findRegion("bigBottle"));
			bigBottle.setPosition(303, 187);
			bigBottle.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					//需要拿到石头
					if(Mishi.isCheckStone){
						// This runs only while the stone is the selected tool; isCheckStone is
						// raised by the stone icon's listener below. The stone icon is consumed,
						// the selection and border are cleared, bottleBomb is shown, and the sound
						// plays at half volume.
						bigBottle.remove();
						stone.remove();
						U.clearChoose();
						U.border.remove();
						Mishi.currStage.addActor(bottleBomb);
						arrowDown4Bomb.remove();
						S.boliposui.play(0.5f);
					}
				}
			});
		}

		/** U 盘 */
		if (udiskOnly == null) {
			udiskOnly = new Image(pngAtlas.findRegion("udiskOnly"));
			udiskOnly.setPosition(396,326);
		}
		/** U盘屏幕 */
		if(udiskScreenNoDisk==null){
			udiskScreenNoDisk=new Image(mishiAtlas.findRegion("udiskScreenNoDisk"));
			udiskScreenNoDisk.setPosition(0, 0);
		}
		/** 抽屉中的U盘 */
		if(udiskInChouti==null){
			udiskInChouti=new Image(mishiAtlas.findRegion("udiskInChouti"));
			udiskInChouti.setPosition(363,264);
			udiskInChouti.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					// Same pickup pattern as the ball; the flight ends at 740,260, and
					// U.getTool_UDisk() supplies the icon.
					Mishi.canbeFling=false;
					udiskInChouti.remove();
					// The choutiUnlockMask listener reads this flag to stop showing the disk in
					// the drawer.
					Mishi.isFindUDisk=true;
					Mishi.currStage.addActor(udiskOnly);
					S.findsomething.play();
					AlphaAction alpha = Actions.fadeOut(0.5f);
					MoveToAction moveto = Actions.moveTo(740, 260, 0.5f);
					ScaleToAction scaleto = Actions.scaleTo(0, 0, 0.5f);
					ParallelAction paction = Actions.parallel(moveto, alpha,scaleto);
					Action endAction = Actions.run(new Runnable() {
						@Override
						public void run() {
							Mishi.tools.addActor(U.getTool_UDisk());
							Actor actor = Mishi.currStage.getRoot().findActor("arrow");
							if(actor==null){
								//是否还有箭头或提示图层 disable
								Mishi.canbeFling = true;
							}
						}
					});
					SequenceAction seqaction = Actions.sequence(paction,endAction);
					udiskOnly.addAction(seqaction);
				}
			});
		}
		/** main-4 柜子和抽屉 */
		if(main402==null){
			main402=new Image(mishiAtlas.findRegion("main402"));
			main402.setPosition(544,123);
		}
		/** main-4 关闭宝石 */
		if(main4baoshiOff==null){
			main4baoshiOff=new Image(mishiAtlas.findRegion("main4baoshiOff"));
			main4baoshiOff.setPosition(572,117);
		}
		if(main4baoshiOn==null){
			main4baoshiOn=new Image(mishiAtlas.findRegion("main4baoshiOn"));
			main4baoshiOn.setPosition(549,120);
		}

		/** 上面四方石 */
		if(stoneOnly==null){
			stoneOnly=new Image(pngAtlas.findRegion("stoneOnly"));
			stoneOnly.setPosition(345,157);
		}
		/** 上面四方石 在道具中 */
		if(stone==null){
			stone=new Image(pngAtlas.findRegion("stone"));
			stone.setPosition(740,205);
			stone.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					// Tool selection: U.clearChoose() drops any earlier choice, then the border is
					// moved onto this icon at its own position 740,205 and isCheckStone is raised;
					// bigBottle acts only while that flag is set.
					U.clearChoose();
					U.border.setPosition(740, 205);
					Mishi.isCheckStone=true;
					Mishi.currStage.addActor(U.border);
				}
			});
		}
		/** 窗户中的石头 */
		if(stoneScreenWithStone==null){
			stoneScreenWithStone=new Image(mishiAtlas.findRegion("stoneScreenWithStone"));
			stoneScreenWithStone.setPosition(271,96);
			stoneScreenWithStone.addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					Mishi.canbeFling=false;
					Mishi.isFindStone=true;
					stoneScreenWithStone.remove();
					// This also drops main4Stone from the main scene, so the window close-up can
					// no longer be opened once the stone is taken.
					main4Stone.remove();
					Mishi.currStage.addActor(stoneOnly);
					S.findsomething.play();
					AlphaAction alpha = Actions.fadeOut(0.5f);
					// Worked example: stoneOnly starts at 345,157 and within 0.5 s reaches 740,205
					// while fading and shrinking to zero. 740,205 is exactly where the stone icon
					// sits, so the icon added at the end appears to take its place.
					MoveToAction moveto = Actions.moveTo(740, 205, 0.5f);
					ScaleToAction scaleto = Actions.scaleTo(0, 0, 0.5f);
					ParallelAction paction = Actions.parallel(moveto, alpha, scaleto);
					Action endAction = Actions.run(new Runnable() {
						@Override
						public void run() {
							Mishi.tools.addActor(stone);
							Actor actor = Mishi.currStage.getRoot().findActor("arrow");
							if(actor==null){
								//是否还有箭头或提示图层 disable
								Mishi.canbeFling = true;
							}
						}
					});
					SequenceAction seqaction = Actions.sequence(paction,endAction);
					stoneOnly.addAction(seqaction);
				}
			});
		}
		/** 窗户中石头被取走 */
		if (noStone == null) {
			noStone = new Image(mishiAtlas.findRegion("noStone"));
			noStone.setPosition(0, 0);
		}
		/** 柜子锁 */
		if (guiziUnlockMask == null) {
			guiziUnlockMask = new Image(pngAtlas.findRegion("guiziUnlockMask"));
			guiziUnlockMask.setPosition(268, 0);
			guiziUnlockMask.addListener(new ClickListener() {
				// Opens the cabinet: guiziOpen always, plus the ball while isFindBall is false.
				public void clicked(InputEvent event, float x, float y) {
					Mishi.currStage.addActor(guiziOpen);
					if (!Mishi.isFindBall) {
						Mishi.currStage.addActor(ballInGuizi);
					}
					Mishi.canbeFling = false;
					U.clearListener(arrowDown);
					arrowDown.addListener(new ClickListener() {
						public void clicked(InputEvent event, float x, float y) {
							arrowDown.remove();
							guiziOpen.remove();
							ballInGuizi.remove();
							// The exit from the open cabinet also closes the nearGuizhi view
							// beneath it and both of that view's masks, so one click returns to
							// the main scene.
							nearGuizhi.remove();
							guiziUnlockMask.remove();
							openChoutiFromDownMask.remove();
							Actor actor = Mishi.currStage.getRoot().findActor("arrow");
							if (actor == null) {
								// 没有箭头
								Mishi.canbeFling = true;
							}
						}
					});
					Mishi.currStage.addActor(arrowDown);
				}
			});
		}

		/** 抽屉锁  */
		if (choutiUnlockMask == null) {
			choutiUnlockMask = new Image(
					pngAtlas.findRegion("choutiUnlockMask"));
			choutiUnlockMask.setPosition(174, 80);
			choutiUnlockMask.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					// Opens the drawer: the disk screen always, plus udiskInChouti until the disk
					// has been found.
					S.chouti.play();
					Mishi.currStage.addActor(udiskScreenNoDisk);
					if (!Mishi.isFindUDisk) {
						Mishi.currStage.addActor(udiskInChouti);
					}
					Mishi.canbeFling = false;
					U.clearListener(arrowDown);
					arrowDown.addListener(new ClickListener() {
						public void clicked(InputEvent event, float x, float y) {
							arrowDown.remove();
							udiskScreenNoDisk.remove();
							udiskInChouti.remove();
							// As with the cabinet, leaving the open drawer also closes the
							// nearChouti view and its lock mask under it.
							nearChouti.remove();
							choutiUnlockMask.remove();
							Actor actor = Mishi.currStage.getRoot().findActor("arrow");
							if (actor == null) {
								// 没有箭头
								Mishi.canbeFling = true;
							}
						}
					});
					Mishi.currStage.addActor(arrowDown);
				}
			});
		}
		/** 红钥匙孔 */
		if (redKeyHoleMask == null) {
			redKeyHoleMask = new Image(
					pngAtlas.findRegion("redKeyHoleMask"));
			redKeyHoleMask.setPosition(248, 299);
			redKeyHoleMask.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					// The click is ignored unless the red key is the selected tool. On success,
					// isRedLock is cleared, the key leaves the tool bar, and this mask is replaced
					// by guiziUnlockMask; main4farDownMask also shows that mask instead of the
					// keyhole from then on.
					if(Mishi.isCheckRedKey){
						S.unlock.play();
						Mishi.isRedLock=false;
						U3.redKey.remove();
						U.clearChoose();
						U.border.remove();
						redKeyHoleMask.remove();
						Mishi.currStage.addActor(guiziUnlockMask);
					}
				}
			});
		}
		/** 蓝钥匙孔 */
		if (blueKeyHoleMask == null) {
			blueKeyHoleMask = new Image(
					pngAtlas.findRegion("blueKeyHoleMask"));
			blueKeyHoleMask.setPosition(164, 156);
			blueKeyHoleMask.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					// Same pattern for the blue key: clearing isBlueLock swaps this mask for
					// choutiUnlockMask, both here and in main4farUpMask, and lets main4farDownMask
					// offer openChoutiFromDownMask.
					if(Mishi.isCheckBlueKey){
						S.unlock.play();
						Mishi.isBlueLock=false;
						U3.blueKey.remove();
						U.border.remove();
						U.clearChoose();
						blueKeyHoleMask.remove();
						Mishi.currStage.addActor(choutiUnlockMask);
					}
				}
			});
		}
		/** 套圈 */
		if(tool_yuan==null){
			tool_yuan=new Image(pngAtlas.findRegion("yuan"));
			tool_yuan.setPosition(685,315);
			tool_yuan.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					// Same selection pattern as the stone icon, with the border placed at 685,315
					// and isCheckYuan raised.
					U.clearChoose();
					U.border.setPosition(685, 315);
					Mishi.isCheckYuan=true;
					Mishi.currStage.addActor(U.border);
				}
			});
		}
		/** 套圈 */
		if (yuanOnly == null) {
			yuanOnly = new Image(pngAtlas.findRegion("yuanOnly"));
			yuanOnly.setPosition(289,173);
		}
		
		/** 墙上屏幕 */
		if(dsgDown==null){
			dsgDown=new Image(mishiAtlas.findRegion("dsgDown"));
			dsgDown.setPosition(0,0);
		}
		/** 墙上套圈     main-4  */
		if(yuan==null){
			yuan=new Image(mishiAtlas.findRegion("yuan"));
			yuan.setPosition(248,151);
			yuan.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					Mishi.canbeFling=false;
					Mishi.isFindYuan=true;
					yuan.remove();
					Mishi.currStage.addActor(yuanOnly);
					S.findsomething.play();
					AlphaAction alpha = Actions.fadeOut(0.5f);
					// 685,315 is tool_yuan's own position, so the flying ring lands exactly where
					// its icon then appears in Mishi.tools.
					MoveToAction moveto = Actions.moveTo(685, 315, 0.5f);
					ScaleToAction scaleto = Actions.scaleTo(0, 0, 0.5f);
					ParallelAction paction = Actions.parallel(moveto, alpha, scaleto);
					Action endAction = Actions.run(new Runnable() {
						@Override
						public void run() {
							Mishi.tools.addActor(tool_yuan);
							Actor actor = Mishi.currStage.getRoot().findActor("arrow");
							if(actor==null){
								//是否还有箭头或提示图层 disable
								Mishi.canbeFling = true;
							}
						}
					});
					SequenceAction seqaction = Actions.sequence(paction, endAction);
					yuanOnly.addAction(seqaction);
				}
			});
		}
		
		
		/** 墙上屏幕framemask */
		if(main4DsgMask==null){
			main4DsgMask=new Image(pngAtlas.findRegion("main4DsgMask"));
			main4DsgMask.setPosition(379,111);
			main4DsgMask.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					// The wall-screen view shows the ring only until isFindYuan is set; the exit
					// removes both images whether or not the ring was present.
					Mishi.currStage.addActor(dsgDown);
					if(!Mishi.isFindYuan){
						Mishi.currStage.addActor(yuan);
					}
					Mishi.canbeFling=false;
					U.clearListener(arrowDown);
					arrowDown.addListener(new ClickListener(){
						public void clicked(InputEvent event, float x, float y) {
							arrowDown.remove();
							dsgDown.remove();
							yuan.remove();
							Actor actor = Mishi.currStage.getRoot().findActor("arrow");
							if (actor == null) {
								// 没有箭头
								Mishi.canbeFling = true;
							}
						}
					});
					Mishi.currStage.addActor(arrowDown);
				}
			});
		}
		/** 陈列机附近 上半场*/
		if(main4farUpMask==null){
			main4farUpMask=new Image(pngAtlas.findRegion("main4farUpMask"));
			main4farUpMask.setPosition(185,265);
			main4farUpMask.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					Mishi.currStage.addActor(nearChouti);
					// The drawer close-up carries the blue keyhole while isBlueLock is true and
					// the drawer lock mask once it is false. The exit removes both, since only one
					// of them can be on the stage.
					if(Mishi.isBlueLock){
						Mishi.currStage.addActor(blueKeyHoleMask);
					}else{
						Mishi.currStage.addActor(choutiUnlockMask);
					}
					Mishi.canbeFling=false;
					U.clearListener(arrowDown);
					arrowDown.addListener(new ClickListener(){
						public void clicked(InputEvent event, float x, float y) {
							arrowDown.remove();
							nearChouti.remove();
							blueKeyHoleMask.remove();
							choutiUnlockMask.remove();
							Actor actor = Mishi.currStage.getRoot().findActor("arrow");
							if (actor == null) {
								// 没有箭头
								Mishi.canbeFling = true;
							}
						}
					});
					Mishi.currStage.addActor(arrowDown);
				}
			});
		}

		/** 陈列机附近 下半场*/
		if(main4farDownMask==null){
			main4farDownMask=new Image(pngAtlas.findRegion("main4farDownMask"));
			main4farDownMask.setPosition(188,141);
			main4farDownMask.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					Mishi.currStage.addActor(nearGuizhi);
					// The drawer can be opened from below only after the blue lock is gone. The
					// cabinet side shows the red keyhole while isRedLock is true, and
					// guiziUnlockMask after that.
					if(!Mishi.isBlueLock){
						Mishi.currStage.addActor(openChoutiFromDownMask);
					}
					if(Mishi.isRedLock){
						Mishi.currStage.addActor(redKeyHoleMask);
					}else{
						Mishi.currStage.addActor(guiziUnlockMask);
					}
					
					Mishi.canbeFling=false;
					U.clearListener(arrowDown);
					arrowDown.addListener(new ClickListener(){
						public void clicked(InputEvent event, float x, float y) {
							arrowDown.remove();
							nearGuizhi.remove();
							redKeyHoleMask.remove();
							guiziUnlockMask.remove();
							openChoutiFromDownMask.remove();
							Actor actor = Mishi.currStage.getRoot().findActor("arrow");
							if (actor == null) {
								// 没有箭头
								Mishi.canbeFling = true;
							}
						}
					});
					Mishi.currStage.addActor(arrowDown);
				}
			});
		}
		/** 窗户中石头   main4*/
		if(main4Stone==null){
			main4Stone=new Image(mishiAtlas.findRegion("main4Stone"));
			main4Stone.setPosition(281,106);
			main4Stone.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					// noStone is laid down first, and stoneScreenWithStone goes on top only while
					// the stone is still there, so the empty window remains after pickup.
					Mishi.currStage.addActor(noStone);
					if(!Mishi.isFindStone){
						Mishi.currStage.addActor(stoneScreenWithStone);
					}
					Mishi.canbeFling=false;
					U.clearListener(arrowDown);
					arrowDown.addListener(new ClickListener(){
						public void clicked(InputEvent event, float x, float y) {
							arrowDown.remove();
							stoneScreenWithStone.remove();
							noStone.remove();
							Actor actor = Mishi.currStage.getRoot().findActor("arrow");
							if (actor == null) {
								// 没有箭头
								Mishi.canbeFling = true;
							}
						}
					});
					Mishi.currStage.addActor(arrowDown);
				}
			});
		}
		/** 炸弹提示箭头 */
		if(arrowDown4Bomb==null){
			// Uses the same region and the same position, 325,10, as the exit arrow but has no
			// name, so it never counts in the findActor("arrow") checks that gate swiping.
			arrowDown4Bomb=new Image(pngAtlas.findRegion("arrowDown"));
			arrowDown4Bomb.setPosition(325,10);
		}
		/** 箭头，用于退出 */
		if (arrowDown == null) {
			// Although this is created near the end of the block, the listeners above that use it
			// are fine, because they run only on later clicks, after class initialization has
			// finished.
			arrowDown = new Image(pngAtlas.findRegion("arrowDown"));
			arrowDown.setPosition(325, 10);
			// Every findActor("arrow") check in this class looks up this name. If it changed,
			// those checks would find nothing, and swiping would come back while the exit arrow is
			// still shown.
			arrowDown.setName("arrow");
		}
		/** main-4 游戏 整体 */
		if (main4 == null) {
			main4 = new Image(mishiAtlas.findRegion("main4"));
			main4.setPosition(0, 0);
		}
	}
}
