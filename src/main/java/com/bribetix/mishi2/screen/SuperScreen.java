/*
 * Shared base for the room screens: one set of scene2d actors, inventory icons and puzzle flags
 * lives in static fields, so every screen instance sees the same objects and the same progress.
 * The constructor runs init. init loads the atlases and fonts only while they are still null, and
 * it registers the icon listeners once, behind isInit. Clicking an inventory icon either toggles
 * it as the selected tool or opens a close-up layered over toolShow. Close-up clicks set the found
 * flags, edit the icons list and call addIcons to lay the bar out again, and the close button
 * takes every close-up actor off the stage.
 */
package com.bribetix.mishi2.screen;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bribetix.mishi.Mishi;
import com.bribetix.mishi.screen.ChooseScreen;
import com.bribetix.mishi2.actor.Knife;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Acts as a Screen and an InputProcessor with do-nothing defaults, and as the ClickListener that
 * init attaches to the left and right arrow buttons.
 */
public class SuperScreen extends ClickListener implements Screen,InputProcessor {
	/**
	 * Fetched from the game's asset manager by the first init call; later instances reuse the same
	 * atlases.
	 */
	public static TextureAtlas jpg;
	public static TextureAtlas png;
	/**
	 * Each flag gates whether message 1 is posted to the activity handler when a close-up opens:
	 * flag6 for the bowl, flag7 for the chicken, flag8 for the first paper and flag9 for the
	 * picture.
	 */
	public static boolean flag6 = true,flag7=true,flag8=true,flag9=true;
	/**
	 * Becomes true once the inventory icons and their listeners exist, so later instances do not
	 * build them again.
	 */
	private static boolean isInit = false;
	public static float time=0;
	public static int currSreen = 0;

	/**
	 * Close-up frame holding the centred backdrop and the close button; each close-up adds it to
	 * the stage before its own actors, so it is drawn underneath them.
	 */
	protected static Group toolShow = new Group();

	protected static Image fangdabg, background;
	protected static ImageButton arrowLeft, arrowRight, arrowDown;
	protected static ImageButton btnClose;
	protected static TextureRegionDrawable btnUp, btnDown;

	//文字和数字
	protected static BitmapFont font, enNumber, bigNumber;
	protected static Label labelVersion;


	//第2组
	protected static Image[] flower;// 4个花
	protected static Image keyInWan;//在碗中的钥匙
	protected static Image bigWan;
	protected static Image screenMask;
	protected static Image bigPaper1, bigPaper2, bigPaper3, bigPaper4;
	protected static Image bigSwitch;
	protected static Image bigChickenLeft, bigChickenRight;// 公鸡，左右两个，其中一个可以用小刀斩开，需要动画。
	//第3组
	protected static Image number1,number2,number3,number4,bigCoin;//数字1,2,3,4,和大钱币。
	//第4组
	protected static Image bigFangdajin;
	//第5组
	protected static Image bigPicture1, bigPicture2, colorBlock;

	protected static Image iconChicken;
	/**
	 * Every listener here reads this stage to add actors, so it has to point at the active stage
	 * before any icon or close-up is clicked.
	 */
	protected static Stage currStage;
	protected static Random r = new Random();
	
	
	/**
	 * Set only when the final step of the magnifier sweep over the coin runs.
	 */
	protected static boolean isFindPassword=false;//查找密码
	protected static boolean isFindWord=false;//找字主题
	/**
	 * Set as soon as the knife is used on the first picture, before the cut animation finishes.
	 */
	protected static boolean isFindColor=false;//找色彩主题
	protected static boolean isFindPaper1=false;//找纸主题
	protected static boolean isFindPaper2=false;//找纸主题
	protected static boolean isFindPaper3=false;//找纸主题
	protected static boolean isFindPaper4=false;//找纸主题
	/**
	 * Once true, the bowl close-up stops adding the key image.
	 */
	protected static boolean isFindKeyInWan=false;//找钥匙
	protected static boolean isFindSwitch=false;//找开关
	

	/**
	 * Each inventory icon is paired with a flag that is true while that icon is the selected tool;
	 * clearIconsChoose resets all of these flags together.
	 */
	protected static Image iconBlock1;					//积木
	protected static boolean isIconBlock1Choose = false;
	protected static Image iconBlock2;					//积木
	protected static boolean isIconBlock2Choose = false;
	protected static Image iconCoin;					//钱币
	protected static boolean isIconCoinChoose = false;
	protected static Image iconFamen1;					//阀门
	protected static boolean isIconFamen1Choose = false;
	protected static Image iconFamen2;
	protected static boolean isIconFamen2Choose = false;
	protected static Image iconFangDaJing;				//放大镜
	protected static boolean isIconFangDaJingChoose = false;
	protected static Image iconHuocai;					//火柴
	protected static boolean isIconHuocaiChoose = false;
	protected static Image iconKey1;					//钥匙1
	protected static boolean isIconKey1Choose = false;
	protected static Image iconKey2;					//钥匙2
	protected static boolean isIconKey2Choose = false;
	protected static Image iconKey3;					//钥匙3
	protected static boolean isIconKey3Choose = false;
	protected static Image iconKey4;					//钥匙4
	protected static boolean isIconKey4Choose = false;
	protected static Image iconKey5;					//钥匙5
	protected static boolean isIconKey5Choose = false;
	protected static Image iconKey6;					//钥匙6
	protected static boolean isIconKey6Choose = false;
	protected static Image iconKnife;					//小刀
	protected static boolean isIconKnifeChoose = false;
	protected static Image iconLuoSiDao;				//螺丝刀
	protected static boolean isIconLuoSiDaoChoose = false;
	protected static Image iconOil;						//注油器
	protected static boolean isIconOilChoose = false;
	protected static Image iconPaper1;					//纸张
	protected static boolean isIconPaper1Choose = false;
	protected static Image iconPaper2;					//纸张
	protected static boolean isIconPaper2Choose = false;
	protected static Image iconPaper3;					//纸张
	protected static boolean isIconPaper3Choose = false;
	protected static Image iconPaper4;					//纸张
	protected static boolean isIconPaper4Choose = false;
	protected static Image iconPicture;				//图片
	protected static boolean isIconPictureChoose = false;
	protected static Image iconShuzi;					//数字
	protected static boolean isIconShuziChoose = false;
	protected static Image iconSuoYan;					//锁眼
	protected static boolean isIconSuoYanChoose = false;
	protected static Image iconSwitch;					//开关
	protected static boolean isIconSwitchChoose = false;
	protected static Image iconWan;					//碗
	protected static boolean isIconWanChoose = false;

	/**
	 * Icons currently held, in display order. addIcons positions them from this list, and close-up
	 * clicks add or remove entries before calling it again.
	 */
	protected static List<Image> icons = new ArrayList<Image>();
	protected Mishi game;

	/**
	 * Runs init on every construction; only the first instance pays for loading assets and
	 * building the shared actors.
	 */
	public SuperScreen(Mishi ms) {
		game = ms;
		init();
	}

	@Override
	public boolean keyDown(int keycode) {
		// On Android, Back shows the activity's dialog through runOnUiThread because it touches
		// platform UI; on desktop, Escape returns straight to ChooseScreen.
		if (keycode == Keys.BACK && Gdx.app.getType() == ApplicationType.Android) {
			Mishi.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Mishi.activity.showBackDialog(game);
				}
			});
		} else if (keycode == Keys.ESCAPE && Gdx.app.getType() == ApplicationType.Desktop) {
			game.setScreen(new ChooseScreen(game));
		}

		// Returns false for every key, so the key is never reported as handled.
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	/**
	 * Lifecycle hooks are left empty here; a screen that needs per-frame drawing or cleanup has to
	 * override them.
	 */
	@Override
	public void show() {

	}

	@Override
	public void render(float delta) {


	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void dispose() {

	}


	/**
	 * Unlike the shared actors, this is an instance field, so each new screen gets a fresh Knife.
	 * The close-up listeners below are registered only once, however, so they keep using the knife
	 * of the instance that first built them.
	 */
	Knife knife=null;
	/**
	 * Builds each shared actor only while its static field is still null, so later calls from
	 * other constructors skip that work. The two atlas packs must already be loaded in the asset
	 * manager, because get fails on an asset that has not been loaded.
	 */
	private void init() {
		/*************** 图片和按钮 ****************/
		if (jpg == null) {
			jpg = Mishi.getManager().get("mishi2/pack/jpg.pack");
		}
		if (png == null) {
			png = Mishi.getManager().get("mishi2/pack/png.pack");
		}
		if(knife==null){
			knife=new Knife();
		}
		if (bigPaper1==null){
			bigPaper1 = new Image(png.findRegion("bigPaper1"));
			bigPaper1.setPosition(151, 79);
		}
		if (bigPaper2 == null) {
			bigPaper2 = new Image(png.findRegion("bigPaper2"));
			bigPaper2.setPosition(200, 86);
		}
		if (bigPaper3 == null) {
			bigPaper3 = new Image(png.findRegion("bigPaper3"));
			bigPaper3.setPosition(287, 96);
		}
		if (bigPaper4 == null) {
			bigPaper4 = new Image(png.findRegion("bigPaper4"));
			bigPaper4.setPosition(145, 76);
		}
		if (bigWan == null) {
			bigWan = new Image(png.findRegion("bigWan"));
			bigWan.setPosition(255, 151);
		}
		if (keyInWan == null) {
			keyInWan = new Image(png.findRegion("keyInWan"));
			keyInWan.setPosition(354, 198);
			// Taking the key swaps the bowl icon for key 3 in the inventory and lays out the bar
			// again; the flag stops the key from appearing when the bowl is reopened.
			keyInWan.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					icons.remove(iconWan);
					icons.add(iconKey3);
					addIcons(currStage);

					keyInWan.remove();
					isFindKeyInWan=true;
				}
			});
		}
		// Four copies of one flower region are placed around the bowl. A click removes one and
		// also hides it, and nothing here makes it visible again, so it stays hidden on later
		// openings even though the bowl listener re-adds it.
		if (flower == null) {
			flower = new Image[4];
			flower[0] = new Image(png.findRegion("bigFlower"));
			flower[0].addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					flower[0].remove();
					flower[0].setVisible(false);
				}
			});
			flower[0].setPosition(298, 193);
			flower[1] = new Image(png.findRegion("bigFlower"));
			flower[1].addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					flower[1].remove();
					flower[1].setVisible(false);
				}
			});
			flower[1].setPosition(354, 186);
			flower[2] = new Image(png.findRegion("bigFlower"));
			flower[2].addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					flower[2].remove();
					flower[2].setVisible(false);
				}
			});
			flower[2].setPosition(326, 222);
			flower[3] = new Image(png.findRegion("bigFlower"));
			flower[3].addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					flower[3].remove();
					flower[3].setVisible(false);
				}
			});
			flower[3].setPosition(394, 194);
		}
		// Full 800x480 overlay drawn at half alpha; the white tint keeps the region's own colours.
		if (screenMask == null) {
			screenMask = new Image(png.findRegion("mask2"));
			screenMask.setSize(800, 480);
			screenMask.setColor(1, 1, 1, 0.5f);
			screenMask.setPosition(0, 0);
		}
		if (bigChickenLeft == null) {
			bigChickenLeft = new Image(png.findRegion("bigChickenLeft"));
			bigChickenLeft.setPosition(115, 138);
			// Acts only while the knife is the selected tool. The knife falls from y 352 to y 24
			// over 3 seconds, after which the halves spread apart: the right half moves +100 on x
			// and the left half -50. The listener removes itself, so the cut happens once, and the
			// moved positions persist because the images are shared.
			bigChickenLeft.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (isIconKnifeChoose) {
						// Hidden for the length of the animation and shown again by the final
						// step.
						btnClose.setVisible(false);
						knife.setPosition(149, 352);
						MoveToAction m1 = Actions.moveTo(149, 24, 3);
						RunnableAction end = Actions.run(new Runnable() {
							@Override
							public void run() {
								knife.remove();
								bigChickenRight.setX(bigChickenRight.getX()+100);
								bigChickenLeft.setX(bigChickenLeft.getX()-50);
								btnClose.setVisible(true);
							}
						});
						SequenceAction seq = Actions.sequence(m1, end);
						knife.addAction(seq);
						// Inserts the knife just before bigChickenRight in the root's children, so
						// the knife is drawn under the right half; the chicken close-up adds that
						// half to the stage.
						currStage.getRoot().addActorBefore(bigChickenRight, knife);
						bigChickenLeft.removeListener(this);
					}
				}
			});
		}
		if (bigChickenRight == null) {
			bigChickenRight = new Image(png.findRegion("bigChickenRight"));
			bigChickenRight.setPosition(300, 69);
		}
		if (bigSwitch == null) {
			bigSwitch = new Image(png.findRegion("bigSwitch"));
			bigSwitch.setPosition(324, 171);
			// Taking the switch replaces the chicken icon with the switch icon in the inventory
			// list.
			bigSwitch.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					bigSwitch.remove();
					icons.remove(iconChicken);
					icons.add(iconSwitch);
					isFindSwitch=true;
					// This is the only place shown that drops the knife icon, so the knife leaves
					// the inventory here only when the picture has already been cut by the time
					// the switch is taken.
					if (isFindSwitch && isFindColor) {
						icons.remove(iconKnife);
					}
					addIcons(currStage);
				}
			});
		}
		// Digits revealed by the magnifier over the coin, each at a fixed position.
		if (number1==null){
			number1=new Image(png.findRegion("number1"));
			number1.setPosition(462, 239);
		}
		if (number2==null){
			number2=new Image(png.findRegion("number2"));
			number2.setPosition(293, 226);
		}
		if (number3==null){
			number3=new Image(png.findRegion("number3"));
			number3.setPosition(403, 205);
		}

		if (number4==null){
			number4=new Image(png.findRegion("number4"));
			number4.setPosition(348, 239);
		}
		if (bigFangdajin==null){
			bigFangdajin=new Image(png.findRegion("bigFangdajin"));
			bigFangdajin.setPosition(253, 110);
		}
		if (bigCoin==null){
			bigCoin=new Image(png.findRegion("bigCoin"));
			bigCoin.setPosition(272, 190);
			bigCoin.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Does nothing unless the magnifier is the selected tool.
					if (!isIconFangDaJingChoose) {return ;}
					// Each digit starts fully transparent, waits 1.5 s, then fades in over 0.5 s,
					// so all four are fully visible at 2.0 s.
					number1.setColor(1,1,1,0);
					number1.addAction(Actions.sequence(Actions.delay(1.5f), Actions.alpha(1,0.5f)));

					number2.setColor(1,1,1,0);
					number2.addAction(Actions.sequence(Actions.delay(1.5f), Actions.alpha(1,0.5f)));

					number3.setColor(1,1,1,0);
					number3.addAction(Actions.sequence(Actions.delay(1.5f), Actions.alpha(1,0.5f)));

					number4.setColor(1,1,1,0);
					number4.addAction(Actions.sequence(Actions.delay(1.5f), Actions.alpha(1,0.5f)));

					currStage.addActor(number1);
					currStage.addActor(number4);
					currStage.addActor(number3);
					currStage.addActor(number2);
					// Returns the magnifier to its start point so that a repeat viewing sweeps the
					// same path.
					bigFangdajin.setPosition(253, 110);
					btnClose.setVisible(false);
					// Three 0.5 s moves plus a 0.5 s pause also end at 2.0 s, the same moment the
					// digit fade completes, and only then is the close button restored and the
					// password flag set.
					MoveToAction m1 = Actions.moveTo(308, 123, 0.5f);
					MoveToAction m2 = Actions.moveTo(359, 96, 0.5f);
					MoveToAction m3 = Actions.moveTo(416, 118, 0.5f);
					RunnableAction end = Actions.run(new Runnable() {
						@Override
						public void run() {
							btnClose.setVisible(true);
							isFindPassword=true;
						}
					});
					SequenceAction seq = Actions.sequence(m1,m2,m3,Actions.delay(0.5f), end);
					bigFangdajin.addAction(seq);
					currStage.addActor(bigFangdajin);
				}
			});
		}
		if (colorBlock==null){
			colorBlock = new Image(png.findRegion("colorBlock"));
			colorBlock.setPosition(272, 130);
		}
		if (bigPicture1==null){
			bigPicture1 = new Image(png.findRegion("bigPicture1"));
			bigPicture1.setPosition(250, 91);
			// Acts only with the knife selected. The knife drops from y 341 to y 22 over 2
			// seconds, then the first picture is removed to uncover colorBlock beneath it; the
			// listener removes itself so the cut runs once.
			bigPicture1.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (isIconKnifeChoose) {
						btnClose.setVisible(false);
						knife.setPosition(123, 341);
						MoveToAction m1 = Actions.moveTo(123, 22, 2);
						RunnableAction end = Actions.run(new Runnable() {
							@Override
							public void run() {
								knife.remove();
								bigPicture1.remove();
								btnClose.setVisible(true);
							}
						});
						SequenceAction seq = Actions.sequence(m1, end);
						knife.addAction(seq);
						// Puts the knife just before bigPicture1 in draw order, so it slides
						// underneath the picture.
						currStage.getRoot().addActorBefore(bigPicture1, knife);
						bigPicture1.removeListener(this);
						isFindColor=true;
					}
				}
			});
		}
		if (bigPicture2==null){
			bigPicture2 = new Image(png.findRegion("bigPicture2"));
			bigPicture2.setPosition(210, 70);
		}
		if (fangdabg == null) {
			fangdabg = new Image(jpg.findRegion("fangdabg"));
			// Centres the backdrop on the 800x480 screen; for example, a 600-wide region gets x =
			// (800 - 600) / 2 = 100.
			fangdabg.setPosition((800 - fangdabg.getWidth()) / 2, (480 - fangdabg.getHeight()) / 2);
		}
		if (background == null) {
			background = new Image(jpg.findRegion("background"));
			background.setPosition(0, 0);
		}
		if (enNumber == null) {// 数字
			enNumber = new BitmapFont(Gdx.files.internal("mishi2/font/enNumber.fnt"),
					Gdx.files.internal("mishi2/font/enNumber.png"), false);
		}
		if (bigNumber == null) {// 数字
			bigNumber = new BitmapFont(Gdx.files.internal("mishi2/font/bigNumber.fnt"),
					Gdx.files.internal("mishi2/font/bigNumber.png"), false);
		}
		if (font==null){
			font = new BitmapFont(Gdx.files.internal("mishi2/font/wryh.fnt"),
					Gdx.files.internal("mishi2/font/wryh.png"), false);
		}
		if (labelVersion == null) {//版本文字
			// The scale is applied to the shared font, so it affects every label built from it,
			// not only the version label.
			font.setScale(0.6f);
			labelVersion = new Label(Mishi.APP_VERSION, new Label.LabelStyle(font, Color.WHITE));
			labelVersion.setPosition(737, 7);
		}
		if (btnClose == null) {
			// btnUp and btnDown serve as temporaries for every button built here; after init they
			// hold whichever pair was assigned last.
			btnUp = new TextureRegionDrawable(png.findRegion("btnClose"));
			btnDown = new TextureRegionDrawable(png.findRegion("btnClosePress"));
			btnClose = new ImageButton(btnUp, btnDown);
			btnClose.setPosition(648, 368);
			btnClose.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Removes every close-up actor, whichever close-up is open; calling remove on
					// an actor that is not on the stage just returns false.
					toolShow.remove();
					bigChickenLeft.remove();
					bigChickenRight.remove();
					bigSwitch.remove();
					knife.remove();
					bigPicture1.remove();
					bigPicture2.remove();
					colorBlock.remove();
					bigCoin.remove();
					number1.remove();
					number2.remove();
					number3.remove();
					number4.remove();
					bigFangdajin.remove();
					bigWan.remove();
					keyInWan.remove();
					flower[0].remove();
					flower[1].remove();
					flower[2].remove();
					flower[3].remove();
					bigPaper1.remove();
					bigPaper2.remove();
					bigPaper3.remove();
					bigPaper4.remove();
					// Closing also deselects any chosen tool and restores full alpha on the icons
					// in the list.
					clearIconsChoose();
				}
			});
		}
		if (arrowLeft == null) {
			btnUp = new TextureRegionDrawable(png.findRegion("arrowLeft"));
			btnDown = new TextureRegionDrawable(png.findRegion("arrowLeftPress"));
			arrowLeft = new ImageButton(btnUp, btnDown);
			arrowLeft.setPosition(70, 210);
			// The name can be read back with getName to tell the two arrows apart inside the
			// shared listener.
			arrowLeft.setName("arrowLeft");
			// The screen itself is the listener; because the arrows are created once, they keep
			// the first instance as their listener.
			arrowLeft.addListener(this);
		}
		if (arrowRight == null) {
			btnUp = new TextureRegionDrawable(png.findRegion("arrowRight"));
			btnDown = new TextureRegionDrawable(png.findRegion("arrowRightPress"));
			arrowRight = new ImageButton(btnUp, btnDown);
			arrowRight.setPosition(670, 210);
			arrowRight.setName("arrowRight");
			arrowRight.addListener(this);
		}
		if (arrowDown == null) {
			btnUp = new TextureRegionDrawable(png.findRegion("arrowDown"));
			btnDown = new TextureRegionDrawable(png.findRegion("arrowDownPress"));
			arrowDown = new ImageButton(btnUp, btnDown);
			// Centred horizontally near the bottom edge; unlike the side arrows, it gets no name
			// and no listener here.
			arrowDown.setPosition((800 - arrowDown.getWidth())/2, 10);
		}

		// Runs on every init; scene2d's addActor takes an actor out of its previous parent first,
		// so repeating this does not duplicate the children.
		toolShow.addActor(fangdabg);
		toolShow.addActor(btnClose);

		if (isInit == false) {
			iconBlock1 = new Image(png.findRegion("iconBlock"));
			iconBlock1.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Shared toggle pattern: picking an unchosen tool first clears every other
					// choice. The alpha is computed from the old state, so an unchosen icon dims
					// to 0.5 and a chosen one returns to 1.0, and then the flag flips.
					if (!isIconBlock1Choose) {
						clearIconsChoose();
					}
					iconBlock1.setColor(1, 1, 1, isIconBlock1Choose ? 1.0f : 0.5f);
					isIconBlock1Choose = !isIconBlock1Choose;
				}
			});

			iconBlock2 = new Image(png.findRegion("iconBlock"));
			iconBlock2.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!isIconBlock2Choose) {
						clearIconsChoose();
					}
					iconBlock2.setColor(1, 1, 1, isIconBlock2Choose ? 1.0f : 0.5f);
					isIconBlock2Choose = !isIconBlock2Choose;
				}
			});

			iconChicken = new Image(png.findRegion("iconChicken"));
			iconChicken.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Adding order sets draw order: frame, then left half, switch and right half,
					// so the right half is drawn over the switch.
					clearIconsChoose();
					currStage.addActor(toolShow);
					currStage.addActor(bigChickenLeft);
					currStage.addActor(bigSwitch);
					currStage.addActor(bigChickenRight);
					// The check and the message are posted to the platform UI thread, where the
					// activity's handler receives message 1 only while flag7 is true.
					Mishi.activity.runOnUiThread(new Runnable() {
						@Override public void run() {
							if(flag7){
								Mishi.activity.mHandler.sendEmptyMessage(1);
							}
						}
					});
				}
			});

			iconCoin = new Image(png.findRegion("iconCoin"));
			iconCoin.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Opens the coin close-up; the magnifier must be selected afterwards, because
					// this click clears every tool choice.
					clearIconsChoose();
					currStage.addActor(toolShow);
					currStage.addActor(bigCoin);
				}
			});

			iconFamen1 = new Image(png.findRegion("iconFamen1"));
			iconFamen1.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!isIconFamen1Choose) {
						clearIconsChoose();
					}
					iconFamen1.setColor(1, 1, 1, isIconFamen1Choose ? 1.0f : 0.5f);
					isIconFamen1Choose = !isIconFamen1Choose;
				}
			});

			iconFamen2 = new Image(png.findRegion("iconFamen2"));
			iconFamen2.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!isIconFamen2Choose) {
						clearIconsChoose();
					}
					iconFamen2.setColor(1, 1, 1, isIconFamen2Choose ? 1.0f : 0.5f);
					isIconFamen2Choose = !isIconFamen2Choose;
				}
			});

			iconFangDaJing = new Image(png.findRegion("iconFangDaJing"));
			iconFangDaJing.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!isIconFangDaJingChoose) {
						clearIconsChoose();
					}
					iconFangDaJing.setColor(1, 1, 1, isIconFangDaJingChoose ? 1.0f : 0.5f);
					isIconFangDaJingChoose = !isIconFangDaJingChoose;
				}
			});

			iconHuocai = new Image(png.findRegion("iconHuocai"));
			iconHuocai.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!isIconHuocaiChoose) {
						clearIconsChoose();
					}
					iconHuocai.setColor(1, 1, 1, isIconHuocaiChoose ? 1.0f : 0.5f);
					isIconHuocaiChoose = !isIconHuocaiChoose;
				}
			});

			iconKey1 = new Image(png.findRegion("iconKey1"));
			iconKey1.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!isIconKey1Choose) {
						clearIconsChoose();
					}
					iconKey1.setColor(1, 1, 1, isIconKey1Choose ? 1.0f : 0.5f);
					isIconKey1Choose = !isIconKey1Choose;
				}
			});

			iconKey2 = new Image(png.findRegion("iconKey2"));
			iconKey2.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!isIconKey2Choose) {
						clearIconsChoose();
					}
					iconKey2.setColor(1, 1, 1, isIconKey2Choose ? 1.0f : 0.5f);
					isIconKey2Choose = !isIconKey2Choose;
				}
			});

			iconKey3 = new Image(png.findRegion("iconKey3"));
			iconKey3.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!isIconKey3Choose) {
						clearIconsChoose();
					}
					iconKey3.setColor(1, 1, 1, isIconKey3Choose ? 1.0f : 0.5f);
					isIconKey3Choose = !isIconKey3Choose;
				}
			});

			iconKey4 = new Image(png.findRegion("iconKey4"));
			iconKey4.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!isIconKey4Choose) {
						clearIconsChoose();
					}
					iconKey4.setColor(1, 1, 1, isIconKey4Choose ? 1.0f : 0.5f);
					isIconKey4Choose = !isIconKey4Choose;
				}
			});

			iconKey5 = new Image(png.findRegion("iconKey5"));
			iconKey5.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!isIconKey5Choose) {
						clearIconsChoose();
					}
					iconKey5.setColor(1, 1, 1, isIconKey5Choose ? 1.0f : 0.5f);
					isIconKey5Choose = !isIconKey5Choose;
				}
			});

			iconKey6 = new Image(png.findRegion("iconKey6"));
			iconKey6.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!isIconKey6Choose) {
						clearIconsChoose();
					}
					iconKey6.setColor(1, 1, 1, isIconKey6Choose ? 1.0f : 0.5f);
					isIconKey6Choose = !isIconKey6Choose;
				}
			});

			iconKnife = new Image(png.findRegion("iconKnife"));
			iconKnife.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!isIconKnifeChoose) {
						clearIconsChoose();
					}
					iconKnife.setColor(1, 1, 1, isIconKnifeChoose ? 1.0f : 0.5f);
					isIconKnifeChoose = !isIconKnifeChoose;
				}
			});

			iconLuoSiDao = new Image(png.findRegion("iconLuoSiDao"));
			iconLuoSiDao.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!isIconLuoSiDaoChoose) {
						clearIconsChoose();
					}
					iconLuoSiDao.setColor(1, 1, 1, isIconLuoSiDaoChoose ? 1.0f : 0.5f);
					isIconLuoSiDaoChoose = !isIconLuoSiDaoChoose;
				}
			});


			iconOil = new Image(png.findRegion("iconOil"));
			iconOil.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!isIconOilChoose) {
						clearIconsChoose();
					}
					iconOil.setColor(1, 1, 1, isIconOilChoose ? 1.0f : 0.5f);
					isIconOilChoose = !isIconOilChoose;
				}
			});


			iconPaper1 = new Image(png.findRegion("iconPaper1"));
			iconPaper1.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Paper 1 also posts message 1 when flag8 is set; papers 2 to 4 only open
					// their close-ups.
					clearIconsChoose();
					currStage.addActor(toolShow);
					currStage.addActor(bigPaper1);
					Mishi.activity.runOnUiThread(new Runnable() {
						@Override public void run() {
							if(flag8){
								Mishi.activity.mHandler.sendEmptyMessage(1);
							}
						}
					});

				}
			});


			iconPaper2 = new Image(png.findRegion("iconPaper2"));
			iconPaper2.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					clearIconsChoose();
					currStage.addActor(toolShow);
					currStage.addActor(bigPaper2);
				}
			});

			iconPaper3 = new Image(png.findRegion("iconPaper3"));
			iconPaper3.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					clearIconsChoose();
					currStage.addActor(toolShow);
					currStage.addActor(bigPaper3);
				}
			});

			iconPaper4 = new Image(png.findRegion("iconPaper4"));
			iconPaper4.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					clearIconsChoose();
					currStage.addActor(toolShow);
					currStage.addActor(bigPaper4);
				}
			});

			iconPicture = new Image(png.findRegion("iconPicture"));
			iconPicture.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// colorBlock is added first, so while the first picture is still uncut it sits
					// on top and hides the block.
					clearIconsChoose();
					currStage.addActor(toolShow);
					currStage.addActor(bigPicture2);
					currStage.addActor(colorBlock);
					if (!isFindColor) {
						currStage.addActor(bigPicture1);
					}
					Mishi.activity.runOnUiThread(new Runnable() {
						@Override public void run() {
							if(flag9){
								Mishi.activity.mHandler.sendEmptyMessage(1);
							}
						}
					});
				}
			});

			iconShuzi = new Image(png.findRegion("iconShuzi"));
			iconShuzi.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!isIconShuziChoose) {
						clearIconsChoose();
					}
					iconShuzi.setColor(1, 1, 1, isIconShuziChoose ? 1.0f : 0.5f);
					isIconShuziChoose = !isIconShuziChoose;
				}
			});

			iconSuoYan = new Image(png.findRegion("iconSuoYan"));
			iconSuoYan.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!isIconSuoYanChoose) {
						clearIconsChoose();
					}
					iconSuoYan.setColor(1, 1, 1, isIconSuoYanChoose ? 1.0f : 0.5f);
					isIconSuoYanChoose = !isIconSuoYanChoose;
				}
			});

			iconSwitch = new Image(png.findRegion("iconSwitch"));
			iconSwitch.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (!isIconSwitchChoose) {
						clearIconsChoose();
					}
					iconSwitch.setColor(1, 1, 1, isIconSwitchChoose ? 1.0f : 0.5f);
					isIconSwitchChoose = !isIconSwitchChoose;
				}
			});

			iconWan = new Image(png.findRegion("iconWan"));
			iconWan.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The key is added only until it has been taken; the flowers are added after
					// it, so they are drawn over the key.
					clearIconsChoose();
					currStage.addActor(toolShow);
					currStage.addActor(bigWan);
					if (!isFindKeyInWan) {
						currStage.addActor(keyInWan);
					}
					currStage.addActor(flower[0]);
					currStage.addActor(flower[1]);
					currStage.addActor(flower[2]);
					currStage.addActor(flower[3]);
					Mishi.activity.runOnUiThread(new Runnable() {
						@Override public void run() {
							if(flag6){
								Mishi.activity.mHandler.sendEmptyMessage(1);
							}
						}
					});
				}
			});
			isInit = true;
		}
	}

	/**
	 * Removes all twenty-six icons before placing those in the list, so any icon dropped from the
	 * list disappears from the stage.
	 */
	protected void addIcons(Stage stage) {
		iconBlock1.remove();
		iconBlock2.remove();
		iconChicken.remove();
		iconCoin.remove();
		iconFamen1.remove();
		iconFamen2.remove();
		iconFangDaJing.remove();
		iconHuocai.remove();
		iconKey1.remove();
		iconKey2.remove();
		iconKey3.remove();
		iconKey4.remove();
		iconKey5.remove();
		iconKey6.remove();
		iconKnife.remove();
		iconLuoSiDao.remove();
		iconOil.remove();
		iconPaper1.remove();
		iconPaper2.remove();
		iconPaper3.remove();
		iconPaper4.remove();
		iconPicture.remove();
		iconShuzi.remove();
		iconSuoYan.remove();
		iconSwitch.remove();
		iconWan.remove();

		// 图标从上往下排列，左列放满后换到右列
		float tmpHeight = 20;
		float x=0;
		for (Image img : icons) {
			tmpHeight += img.getHeight();
			// The switch happens only once, while x is 0; after that, icons keep stacking down the
			// right column with no further wrap.
			if(tmpHeight > 460 && x==0){
				x=726;
				tmpHeight = img.getHeight()+20;
			}

			img.setPosition(x, 480 - tmpHeight);
			stage.addActor(img);
		}
	}

	/**
	 * Resets every choose flag, including ones that no shown listener sets.
	 */
	protected void clearIconsChoose() {
		isIconBlock1Choose = false;
		isIconBlock2Choose = false;
		isIconCoinChoose = false;
		isIconFamen1Choose = false;
		isIconFamen2Choose = false;
		isIconFangDaJingChoose = false;
		isIconHuocaiChoose = false;
		isIconKey1Choose = false;
		isIconKey2Choose = false;
		isIconKey3Choose = false;
		isIconKey4Choose = false;
		isIconKey5Choose = false;
		isIconKey6Choose = false;
		isIconKnifeChoose = false;
		isIconLuoSiDaoChoose = false;
		isIconOilChoose = false;
		isIconPaper1Choose = false;
		isIconPaper2Choose = false;
		isIconPaper3Choose = false;
		isIconPaper4Choose = false;
		isIconPictureChoose = false;
		isIconShuziChoose = false;
		isIconSuoYanChoose = false;
		isIconSwitchChoose = false;
		isIconWanChoose = false;

		// Only icons in the list get their alpha restored; an icon outside the list keeps whatever
		// alpha it had.
		for (Image img : icons) {
			img.setColor(1, 1, 1, 1);
		}

	}

	/**
	 * Empty in this class; a subclass can override it.
	 */
	protected void callAd(){

	}
}
