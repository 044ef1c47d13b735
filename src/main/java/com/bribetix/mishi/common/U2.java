/*
 * Builds the shared scene2d images for a room-escape puzzle and wires their click handlers, which
 * add and remove those images on Mishi.currStage to open close-up views and overlays. Progress
 * lives in static Mishi flags (isBxgUnlock, isFindRoomKey, isLightOn, password and others), which
 * the handlers both read and set, so what a click shows depends on earlier clicks. Close-up views
 * reuse the single arrowDown image as their back button: the opener calls U.clearListener on it,
 * installs its own close listener and blocks flinging, and that listener removes the view and may
 * re-enable flinging. The chain farBxgMask, keypad digits, then onMask unlocks the view holding
 * keyInBxg. Taking that key and selecting it in the tools lets doorBashou start the success
 * sequence.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.bribetix.mishi.Mishi;

public class U2 {
	/**
	 * Both atlases are fetched during class initialization, so they must already be available from
	 * Mishi.getManager() before U2 is first touched; every image below takes its region from one
	 * of them.
	 */
	private static TextureAtlas mishiAtlas = Mishi.getManager().get("pack/mishi.pack");
	private static TextureAtlas png = Mishi.getManager().get("pack/png.pack");

	public static Image roomKey;
	public static Image successTxt,success;
	public static Image roomKeyOnly;
	public static Image keyboard,keyboardMask;
	public static Image farBashouMask;
	public static Image nearBxg;
	public static Image bxgOpen;
	public static Image doorBashou,doorOpen,doorOpen2;
	public static Image keyInBxg,farBxgMask,onMask;
	/**
	 * Digit hit areas for the keypad: each appends its digit to Mishi.password, and onMask submits
	 * the entry.
	 */
	public static Image n0Mask,n1Mask,n2Mask,n3Mask,n4Mask,n5Mask,n6Mask,n7Mask,n8Mask,n9Mask;
	public static Image main2bxg,yaokongqi;
	public static Image switchMask,switchOn,switchOff,main2switch;
	public static Image shafaRightLookDown,shafaYaoKongQi,shaFaNoYaoKongQi,main2,main2lightoff;
	public static Image leftKaoZhen;
	public static Image rightKaoZhen;
	public static Image leftKaoZhenDown,leftKaoZhenUp,rightKaoZhenDown,rightKaoZhenUp,leftKaoZhenDownLightOff,leftKaoZhenUpLightOff;
	/**
	 * Back button shared by the close-up views; each opener replaces its click listener, so only
	 * the last installed close handler runs.
	 */
	static Image arrowDown;
	public static Image yaokongqiOnly;
	public static Image yaokongqiInShaFa;
	static{
		if (roomKey == null){
			roomKey = new Image(png.findRegion("roomKey"));
			roomKey.setPosition(685, 425);
			roomKey.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Selecting the key in the tools moves the border onto the key's own spot
					// (685, 425) and sets isCheckRoomKey, which doorBashou's handler requires
					// before it does anything.
					U.clearChoose();
					U.border.setPosition(685, 425);
					Mishi.isCheckRoomKey = true;
					Mishi.currStage.addActor(U.border);
				}
			});
		}
		if (successTxt == null){
			successTxt = new Image(png.findRegion("successTxt"));
			successTxt.setPosition(411, 208);
			// Starts at scale 0 so the success animation can grow it to full size.
			successTxt.setScale(0);
		}
		if (success == null){
			success = new Image(mishiAtlas.findRegion("success"));
			success.setPosition(0, 0);
		}
		if (roomKeyOnly == null){
			roomKeyOnly = new Image(png.findRegion("roomKeyOnly"));
			roomKeyOnly.setPosition(283, 62);
		}
		if (keyboard == null){
			keyboard = new Image(png.findRegion("keyboard"));
			keyboard.setPosition(177, 97);
		}
		if (keyboardMask == null){
			keyboardMask = new Image(png.findRegion("keyboardMask"));
			keyboardMask.setPosition(345, 211);
			keyboardMask.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Once unlocked, the keypad is skipped and the open view shows directly;
					// keyInBxg is re-added only while the key hasn't been taken.
					if (Mishi.isBxgUnlock){
						Mishi.currStage.addActor(bxgOpen);
						if (!Mishi.isFindRoomKey){
							Mishi.currStage.addActor(keyInBxg);
						}
					}else{
						// Locked: the keypad is shown with its eleven hit areas over it, and the
						// entry restarts from an empty password.
						Mishi.currStage.addActor(U.screenMask);
						Mishi.currStage.addActor(keyboard);
						Mishi.password = "";
						Mishi.currStage.addActor(n0Mask);
						Mishi.currStage.addActor(n1Mask);
						Mishi.currStage.addActor(n2Mask);
						Mishi.currStage.addActor(n3Mask);
						Mishi.currStage.addActor(n4Mask);
						Mishi.currStage.addActor(n5Mask);
						Mishi.currStage.addActor(n6Mask);
						Mishi.currStage.addActor(n7Mask);
						Mishi.currStage.addActor(n8Mask);
						Mishi.currStage.addActor(n9Mask);
						Mishi.currStage.addActor(onMask);
					}
					// Only the unlocked branch replaces arrowDown's listener; when locked,
					// arrowDown keeps the listener installed last, such as farBxgMask's, which
					// also closes the keypad.
					if (Mishi.isBxgUnlock){
						Mishi.canbeFling = false;
						U.clearListener(arrowDown);
						arrowDown.addListener(new ClickListener() {
							@Override
							public void clicked(InputEvent event, float x, float y) {
								// Removing an image that isn't on the stage has no effect, so this
								// handler can clear both the open view and the keypad parts
								// whichever were shown.
								arrowDown.remove();
								bxgOpen.remove();
								keyInBxg.remove();
								U.screenMask.remove();
								keyboard.remove();
								keyboardMask.remove();
								nearBxg.remove();
								clearKeyMask();
								// arrowDown was removed just above, so this lookup finds only some
								// other actor named "arrow"; flinging resumes only when none is
								// left on the stage.
								Actor a = Mishi.currStage.getRoot().findActor("arrow");
								if (a == null){
									Mishi.canbeFling = true;
								}
							}
						});
					}
					Mishi.currStage.addActor(arrowDown);
				}
			});
		}
		if (farBashouMask == null){
			farBashouMask = new Image(png.findRegion("farBashouMask"));
			farBashouMask.setPosition(581, 231);
			farBashouMask.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Actors added later draw above earlier ones, so doorBashou sits on top of
					// doorOpen and receives the clicks there.
					Mishi.currStage.addActor(doorOpen);
					Mishi.currStage.addActor(doorBashou);
					Mishi.canbeFling = false;
					U.clearListener(arrowDown);
					arrowDown.addListener(new ClickListener(){
						@Override
						public void clicked(InputEvent event, float x,
								float y) {
							arrowDown.remove();
							doorOpen.remove();
							doorBashou.remove();
							clearKeyMask();
							Actor a = Mishi.currStage.getRoot().findActor("arrow");
							if (a == null){
								Mishi.canbeFling = true;
							}
						}
					});
					Mishi.currStage.addActor(arrowDown);
				}
			});
		}
		if (nearBxg == null){
			nearBxg = new Image(mishiAtlas.findRegion("nearBxg"));
			nearBxg.setPosition(0, 0);
		}
		if (bxgOpen == null){
			bxgOpen = new Image(mishiAtlas.findRegion("bxgOpen"));
			bxgOpen.setPosition(0, 0);
		}
		if (doorBashou == null){
			doorBashou = new Image(mishiAtlas.findRegion("doorBashou"));
			doorBashou.setPosition(332, 168);
			doorBashou.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Does nothing until the room key has been selected through roomKey's
					// listener; the flag isn't cleared here, so later clicks also pass.
					if (Mishi.isCheckRoomKey){
						S.opendoor.play();
						doorBashou.remove();
						U.border.remove();
						roomKey.remove();
						arrowDown.remove();
						// Android's runOnUiThread hands this to the activity's UI thread, where
						// flag2 is read before the message is sent.
						Mishi.activity.runOnUiThread(new Runnable(){
							public void run(){
								if (flag2){
									Mishi.activity.mHandler.sendEmptyMessage(1);
								}
							}
						});
						// show the opened door, then the success screen, with short pauses
						new Thread(){
							@Override
							public void run() {
								try {
									// The timeline is a 600 ms pause, doorOpen2, another 600 ms,
									// then the success screen; an interrupt only cuts a pause
									// short and the later steps still run.
									Thread.sleep(600);
								} catch (InterruptedException e) {}
								// The stage is changed only on the GL thread, in its next frame.
								Gdx.app.postRunnable(new Runnable(){
									public void run(){
										Mishi.currStage.addActor(doorOpen2);
									}
								});
								try {
									Thread.sleep(600);
								} catch (InterruptedException e) {}
								Gdx.app.postRunnable(new Runnable(){
									public void run(){
										Mishi.currStage.addActor(success);
										// successTxt starts at (411, 208) with scale 0 and over
										// 1.5 s moves to (84, 202) while growing to scale 1.
										MoveToAction moveto = Actions.moveTo(84, 202, 1.5f);
										ScaleToAction scaleto = Actions.scaleTo(1, 1, 1.5f);
										ParallelAction paction = Actions.parallel(moveto, scaleto);
										successTxt.addAction(paction);
										Mishi.currStage.addActor(successTxt);
									}
								});
							}
						}.start();
					}
				}
			});
		}
		if (doorOpen == null){
			doorOpen = new Image(mishiAtlas.findRegion("doorOpen"));
			doorOpen.setPosition(0, 0);
		}
		if (doorOpen2 == null){
			doorOpen2 = new Image(mishiAtlas.findRegion("doorOpen2"));
			doorOpen2.setPosition(0, 0);
		}
		if (keyInBxg == null){
			keyInBxg = new Image(mishiAtlas.findRegion("keyInBxg"));
			keyInBxg.setPosition(284, 62);
			keyInBxg.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Taking the key swaps the pictured key for roomKeyOnly, which over 0.5 s
					// fades out, shrinks to 0 and travels to (685, 425), the spot roomKey uses in
					// the tools.
					keyInBxg.remove();
					Mishi.canbeFling = false;
					// Set at once, so reopening the open view before the animation ends won't show
					// keyInBxg again.
					Mishi.isFindRoomKey = true;
					Mishi.currStage.addActor(roomKeyOnly);
					S.findsomething.play();
					AlphaAction alpha = Actions.fadeOut(0.5f);
					MoveToAction moveto = Actions.moveTo(685, 425, 0.5f);
					ScaleToAction scaleto = Actions.scaleTo(0, 0, 0.5f);
					ParallelAction paction = Actions.parallel(moveto, alpha, scaleto);
					// The run action follows the parallel part in the sequence, so roomKey joins
					// Mishi.tools only after the 0.5 s animation finishes.
					Action endAction = Actions.run(new Runnable(){
						public void run() {
							Mishi.tools.addActor(roomKey);
							Actor a = Mishi.currStage.getRoot().findActor("arrow");
							if (a == null){
								Mishi.canbeFling = true;
							}
						}});
					SequenceAction seqaction = Actions.sequence(paction, endAction);
					roomKeyOnly.addAction(seqaction);
				}
			});
		}
		if (farBxgMask == null){
			farBxgMask = new Image(png.findRegion("farBxgMask"));
			farBxgMask.setPosition(258, 280);
			farBxgMask.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Opens nearBxg with keyboardMask as its tap target; the close handler below
					// also removes the keypad parts keyboardMask may have added, so backing out
					// from the keypad clears everything.
					Mishi.currStage.addActor(nearBxg);
					Mishi.currStage.addActor(keyboardMask);
					Mishi.canbeFling = false;
					U.clearListener(arrowDown);
					arrowDown.addListener(new ClickListener(){
						@Override
						public void clicked(InputEvent event, float x,
								float y) {
							arrowDown.remove();
							nearBxg.remove();
							keyboardMask.remove();
							U.screenMask.remove();
							keyboard.remove();
							clearKeyMask();
							Actor a = Mishi.currStage.getRoot().findActor("arrow");
							if (a == null){
								Mishi.canbeFling = true;
							}
						}
					});
					Mishi.currStage.addActor(arrowDown);
				}
			});
		}
		if (onMask == null){
			onMask = new Image(png.findRegion("onMask"));
			onMask.setPosition(209, 131);
			onMask.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x,
						float y) {
					// the code only opens the cabinet once all clues have been found
					if ("13502130".equals(Mishi.password) && Mishi.isFindClock && Mishi.isReadPaper && Mishi.isFindMap){
						Mishi.isBxgUnlock = true;
						S.right.play();
						U3.paper.remove();
						Mishi.currStage.addActor(bxgOpen);
						if (!Mishi.isFindRoomKey){
							Mishi.currStage.addActor(keyInBxg);
						}
						Mishi.canbeFling = false;
						U.clearListener(arrowDown);
						arrowDown.addListener(new ClickListener(){
							@Override
							public void clicked(InputEvent event, float x,
									float y) {
								arrowDown.remove();
								bxgOpen.remove();
								keyInBxg.remove();
								keyboard.remove();
								keyboardMask.remove();
								nearBxg.remove();
								U.screenMask.remove();
								clearKeyMask();
								Actor a = Mishi.currStage.getRoot().findActor("arrow");
								if (a == null){
									Mishi.canbeFling = true;
								}
							}});
						Mishi.currStage.addActor(arrowDown);
					}else{
						// A wrong or premature submission clears the entry, so the next attempt
						// starts again from the first digit.
						Mishi.password = "";
						S.wrong.play();
					}
				}
			});
			
			// The digit masks are created inside onMask's guarded block, so they exist exactly
			// when onMask does, which clearKeyMask relies on.
			n0Mask = new Image(png.findRegion("n0Mask"));
			n0Mask.setPosition(319, 135);
			n0Mask.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x,
						float y) {
					// Adding an int to a String appends its decimal digit; pressing 1 then 3 turns
					// "" into "13".
					Mishi.password+=0;
					S.key.play();
				}
			});
			n1Mask = new Image(png.findRegion("n1Mask"));
			n1Mask.setPosition(205, 351);
			n1Mask.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x,
						float y) {
					Mishi.password+=1;
					S.key.play();
				}
			});
			n2Mask = new Image(png.findRegion("n2Mask"));
			n2Mask.setPosition(315, 351);
			n2Mask.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x,
						float y) {
					Mishi.password+=2;
					S.key.play();
				}
			});
			n3Mask = new Image(png.findRegion("n3Mask"));
			n3Mask.setPosition(422, 351);
			n3Mask.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x,
						float y) {
					Mishi.password+=3;
					S.key.play();
				}
			});
			n4Mask = new Image(png.findRegion("n4Mask"));
			n4Mask.setPosition(206, 279);
			n4Mask.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x,
						float y) {
					Mishi.password+=4;
					S.key.play();
				}
			});
			n5Mask = new Image(png.findRegion("n5Mask"));
			n5Mask.setPosition(320, 279);
			n5Mask.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x,
						float y) {
					Mishi.password+=5;
					S.key.play();
				}
			});
			n6Mask = new Image(png.findRegion("n6Mask"));
			n6Mask.setPosition(425, 281);
			n6Mask.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x,
						float y) {
					Mishi.password+=6;
					S.key.play();
				}
			});
			n7Mask = new Image(png.findRegion("n7Mask"));
			n7Mask.setPosition(208, 205);
			n7Mask.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x,
						float y) {
					Mishi.password+=7;
					S.key.play();
				}
			});
			n8Mask = new Image(png.findRegion("n8Mask"));
			n8Mask.setPosition(315, 204);
			n8Mask.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x,
						float y) {
					Mishi.password+=8;
					S.key.play();
				}
			});
			n9Mask = new Image(png.findRegion("n9Mask"));
			n9Mask.setPosition(424, 208);
			n9Mask.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x,
						float y) {
					Mishi.password+=9;
					S.key.play();
				}
			});
		}
		if (main2bxg == null){
			main2bxg = new Image(mishiAtlas.findRegion("main2bxg"));
			main2bxg.setPosition(0, 0);
		}
		if (yaokongqi == null){
			yaokongqi = new Image(png.findRegion("yaokongqi"));
			yaokongqi.setPosition(685, 370);
			yaokongqi.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					U.clearChoose();
					// Same selection pattern as roomKey, with the border moved to this item's tool
					// spot (685, 370) and isCheckYaoKongQi set.
					U.border.setPosition(685, 370);
					Mishi.isCheckYaoKongQi = true;
					Mishi.currStage.addActor(U.border);
				}
			});
		}
		if (switchMask == null){
			switchMask = new Image(png.findRegion("switchMask"));
			switchMask.setPosition(458, 250);
			switchMask.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Shows main2switch with the switch image that matches isLightOn on top of it.
					Mishi.currStage.addActor(main2switch);
					if (Mishi.isLightOn){
						Mishi.currStage.addActor(switchOn);
					}else{
						Mishi.currStage.addActor(switchOff);
					}
					Mishi.canbeFling = false;
					U.clearListener(arrowDown);
					arrowDown.addListener(new ClickListener(){
						public void clicked(InputEvent event, float x, float y) {
							main2switch.remove();
							arrowDown.remove();
							switchOn.remove();
							switchOff.remove();
							// Both backgrounds are removed and one is re-inserted at index 0, the
							// bottom of the draw order: main2 when lit, otherwise main2bxg if
							// isFindBxg, else main2lightoff.
							main2.remove();
							main2lightoff.remove();
							if (Mishi.isLightOn){
								Mishi.currStage.getRoot().addActorAt(0, main2);
							}else{
								if (Mishi.isFindBxg){
									Mishi.currStage.getRoot().addActorAt(0, main2bxg);
								}else{
									Mishi.currStage.getRoot().addActorAt(0, main2lightoff);
								}
							}
							Actor a = Mishi.currStage.getRoot().findActor("arrow");
							if (a == null){
								Mishi.canbeFling = true;
							}
						}});
					Mishi.currStage.addActor(arrowDown);
				}
			});
		}
		if (switchOn == null){
			switchOn = new Image(mishiAtlas.findRegion("switchOn"));
			switchOn.setPosition(298, 289);
			switchOn.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					S.openlight.play();
					// Both switch images share (298, 289); adding switchOff after switchOn draws
					// it on top, which is how the toggle shows, without removing switchOn.
					Mishi.currStage.addActor(switchOff);
					Mishi.isLightOn = false;
				}
			});
		}
		if (switchOff == null){
			switchOff = new Image(mishiAtlas.findRegion("switchOff"));
			switchOff.setPosition(298, 289);
			switchOff.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					S.openlight.play();
					Mishi.currStage.addActor(switchOn);
					// The light only comes back on while isFindBaoShi is false; after that the
					// switch still changes picture and plays its sound, but isLightOn stays false.
					if (!Mishi.isFindBaoShi){
						Mishi.isLightOn = true;
					}
				}
			});
		}
		if (main2switch == null){
			main2switch = new Image(mishiAtlas.findRegion("switch"));
			main2switch.setPosition(0, 0);
		}
		if (shafaRightLookDown == null){
			shafaRightLookDown = new Image(mishiAtlas.findRegion("shafaRightLookDown"));
			shafaRightLookDown.setPosition(0, 0);
		}
		if (shafaYaoKongQi == null){
			shafaYaoKongQi = new Image(mishiAtlas.findRegion("shafaYaoKongQi"));
			shafaYaoKongQi.setPosition(0, 0);
		}
		if (shaFaNoYaoKongQi == null){
			shaFaNoYaoKongQi = new Image(mishiAtlas.findRegion("shaFaNoYaoKongQi"));
			shaFaNoYaoKongQi.setPosition(128, 339);
		}
		if (main2 == null){
			main2 = new Image(mishiAtlas.findRegion("main2"));
			main2.setPosition(0, 0);
		}
		if (main2lightoff == null){
			main2lightoff = new Image(mishiAtlas.findRegion("main2lightoff"));
			main2lightoff.setPosition(0, 0);
		}
		if (leftKaoZhen == null){
			leftKaoZhen = new Image(png.findRegion("kaoZhen"));
			leftKaoZhen.setPosition(126, 146);
			leftKaoZhen.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Which pair appears depends on isLightOn at click time; rightKaoZhen always
					// shows the same pair.
					if (Mishi.isLightOn){
						Mishi.currStage.addActor(leftKaoZhenDown);
						Mishi.currStage.addActor(leftKaoZhenUp);
					}else{
						Mishi.currStage.addActor(leftKaoZhenDownLightOff);
						Mishi.currStage.addActor(leftKaoZhenUpLightOff);
					}
				}
				
			});
		}
		if (rightKaoZhen == null){
			rightKaoZhen = new Image(png.findRegion("kaoZhen"));
			rightKaoZhen.setPosition(349, 150);
			rightKaoZhen.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Mishi.currStage.addActor(rightKaoZhenDown);
					Mishi.currStage.addActor(rightKaoZhenUp);
				}
				
			});
		}
		if (leftKaoZhenDown == null){
			leftKaoZhenDown = new Image(mishiAtlas.findRegion("leftKaoZhenDown"));
			leftKaoZhenDown.setPosition(123, 129);
			leftKaoZhenDown.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Mishi.currStage.addActor(shafaYaoKongQi);
					Mishi.currStage.addActor(yaokongqiInShaFa);
					if (Mishi.isFindYaoKongQi){
						// Added after yaokongqiInShaFa, so once the item has been found this image
						// covers it and the item can't be taken twice.
						Mishi.currStage.addActor(shaFaNoYaoKongQi);
					}
					Mishi.canbeFling = false;
					U.clearListener(arrowDown);
					arrowDown.addListener(new ClickListener() {
						public void clicked(InputEvent event, float x, float y) {
							shafaYaoKongQi.remove();
							arrowDown.remove();
							shaFaNoYaoKongQi.remove();
							yaokongqiInShaFa.remove();
							leftKaoZhenDown.remove();
							leftKaoZhenUp.remove();
							Actor a = Mishi.currStage.getRoot().findActor("arrow");
							if (a == null){
								Mishi.canbeFling = true;
							}
						}});
					Mishi.currStage.addActor(arrowDown);
				}
			});
		}
		if (leftKaoZhenUp == null){
			leftKaoZhenUp = new Image(mishiAtlas.findRegion("leftKaoZhenUp"));
			leftKaoZhenUp.setPosition(123, 174);
			leftKaoZhenUp.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Tapping the upper image closes the pair without opening any view.
					leftKaoZhenUp.remove();
					leftKaoZhenDown.remove();
				}
				
			});
		}
		if (rightKaoZhenDown == null){
			rightKaoZhenDown = new Image(mishiAtlas.findRegion("rightKaoZhenDown"));
			rightKaoZhenDown.setPosition(331, 129);
			rightKaoZhenDown.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Opens shafaRightLookDown; its close handler also removes the right pair, so
					// the player returns to the plain scene.
					Mishi.currStage.addActor(shafaRightLookDown);
					Mishi.canbeFling = false;
					U.clearListener(arrowDown);
					arrowDown.addListener(new ClickListener() {
						public void clicked(InputEvent event, float x, float y) {
							shafaRightLookDown.remove();
							rightKaoZhenDown.remove();
							rightKaoZhenUp.remove();
							arrowDown.remove();
							Actor a = Mishi.currStage.getRoot().findActor("arrow");
							if (a == null){
								Mishi.canbeFling = true;
							}
						}});
					Mishi.currStage.addActor(arrowDown);
				}
			});
		}
		if (rightKaoZhenUp == null){
			rightKaoZhenUp = new Image(mishiAtlas.findRegion("rightKaoZhenUp"));
			rightKaoZhenUp.setPosition(331, 172);
			rightKaoZhenUp.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					rightKaoZhenUp.remove();
					rightKaoZhenDown.remove();
				}
				
			});
		}
		if (leftKaoZhenDownLightOff == null){
			leftKaoZhenDownLightOff = new Image(mishiAtlas.findRegion("leftKaoZhenDownLightOff"));
			leftKaoZhenDownLightOff.setPosition(125, 127);
			// Opens the same view as leftKaoZhenDown, but its close handler removes the light-off
			// pair instead.
			leftKaoZhenDownLightOff.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					Mishi.currStage.addActor(shafaYaoKongQi);
					Mishi.currStage.addActor(yaokongqiInShaFa);
					if (Mishi.isFindYaoKongQi){
						Mishi.currStage.addActor(shaFaNoYaoKongQi);
					}
					Mishi.canbeFling = false;
					U.clearListener(arrowDown);
					arrowDown.addListener(new ClickListener(){
						public void clicked(InputEvent event, float x, float y) {
							shafaYaoKongQi.remove();
							arrowDown.remove();
							shaFaNoYaoKongQi.remove();
							yaokongqiInShaFa.remove();
							leftKaoZhenDownLightOff.remove();
							leftKaoZhenUpLightOff.remove();
							Actor a = Mishi.currStage.getRoot().findActor("arrow");
							if (a == null){
								Mishi.canbeFling = true;
							}
						}});
					Mishi.currStage.addActor(arrowDown);
				}
			});
		}
		if (leftKaoZhenUpLightOff == null){
			leftKaoZhenUpLightOff = new Image(mishiAtlas.findRegion("leftKaoZhenUpLightOff"));
			leftKaoZhenUpLightOff.setPosition(125, 172);
			leftKaoZhenUpLightOff.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					leftKaoZhenUpLightOff.remove();
					leftKaoZhenDownLightOff.remove();
				}
				
			});
		}
		if (arrowDown == null){
			arrowDown = new Image(png.findRegion("arrowDown"));
			arrowDown.setPosition(325, 10);
			arrowDown.setName("arrow");
		}
		if (yaokongqiOnly == null){
			yaokongqiOnly = new Image(png.findRegion("yaokongqiOnly"));
			yaokongqiOnly.setPosition(180, 385);
		}
		if (yaokongqiInShaFa == null){
			yaokongqiInShaFa = new Image(png.findRegion("yaokongqiInShaFa"));
			yaokongqiInShaFa.setPosition(169, 343);
			yaokongqiInShaFa.addListener(new ClickListener(){
				public void clicked(InputEvent event, float x, float y) {
					Mishi.canbeFling = false;
					// Covers the item at once, then animates yaokongqiOnly from (180, 385) to the
					// tool spot (685, 370) the same way keyInBxg does for the key, adding
					// yaokongqi to Mishi.tools when done.
					Mishi.currStage.addActor(shaFaNoYaoKongQi);
					Mishi.isFindYaoKongQi = true;
					Mishi.currStage.addActor(yaokongqiOnly);
					S.findsomething.play();
					AlphaAction alpha = Actions.fadeOut(0.5f);
					MoveToAction moveto = Actions.moveTo(685, 370, 0.5f);
					ScaleToAction scaleto = Actions.scaleTo(0, 0, 0.5f);
					ParallelAction paction = Actions.parallel(moveto, alpha, scaleto);
					Action endAction = Actions.run(new Runnable(){
						public void run() {
							Mishi.tools.addActor(yaokongqi);
							Actor a = Mishi.currStage.getRoot().findActor("arrow");
							if (a == null){
								Mishi.canbeFling = true;
							}
						}});
					SequenceAction seqaction = Actions.sequence(paction, endAction);
					yaokongqiOnly.addAction(seqaction);
				}
			});
		}
	}
	
	/**
	 * Removes the ten digit masks and onMask; each close handler that can follow the keypad calls
	 * it, and masks not on the stage are left unaffected.
	 */
	static void clearKeyMask(){
		n0Mask.remove();
		n1Mask.remove();
		n2Mask.remove();
		n3Mask.remove();
		n4Mask.remove();
		n5Mask.remove();
		n6Mask.remove();
		n7Mask.remove();
		n8Mask.remove();
		n9Mask.remove();
		onMask.remove();
	}
	/**
	 * While true, opening the door sends message 1 to Mishi.activity.mHandler; when false, the
	 * door sequence runs without that message.
	 */
	public static boolean flag2 = true;
}
