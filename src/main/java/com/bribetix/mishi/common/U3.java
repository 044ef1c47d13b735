/*
 * Holds shared scene2d images, built once from two texture atlases when the class initializes, and
 * wires each clickable one to its listener. Main-view hotspots open close-ups. The close-up
 * listeners add and remove these images on Mishi.currStage and read or set the Mishi progress
 * flags. The shared arrowDown, named "arrow", is rebound each time to the done-listener of
 * whichever close-up is open. Tool images live in Mishi.tools; clicking one moves U.border to it
 * and sets a Mishi.isCheck flag.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bribetix.mishi.Mishi;

public class U3 {

	/**
	 * Both atlases are fetched when U3 first initializes, so Mishi.getManager() must already be
	 * able to return these packs by then.
	 */
	private static TextureAtlas mishiAtlas = Mishi.getManager().get("pack/mishi.pack");
	private static TextureAtlas pngAtlas = Mishi.getManager().get("pack/png.pack");
	
	public static Image blueKey = null;	
	public static Image redKey = null;
	
	public static Image paper1 = null;
	public static Image paper2 = null;
	
	public static Image blueKeyOnly = null;
	public static Image redKeyOnly = null;
	
	/**
	 * Box close-up layers. BoxArrowListener chooses which to show, and both box done-listeners
	 * remove all of them.
	 */
	public static Image boxNoKey = null;
	public static Image redKeyMask = null;
	public static Image boxSanJiao = null;
	public static Image boxYuan = null;
	public static Image boxStar = null;
	public static Image boxOpen = null;
	public static Image boxTouchMask = null;
	public static Image bashouMask = null;
	public static Image box = null;
	
	public static Image noPaper = null;
	
	/**
	 * paper is the tool image and paperOnly the copy that animates away on pickup. The paperScreen
	 * images are the close-up's before and after states.
	 */
	public static Image paper = null;
	public static Image paperOnly = null;
	public static Image paperScreenMask = null;
	public static Image paperScreenNoPaper = null;
	public static Image findPaper = null;
	public static Image sjx = null;
	public static Image sjxOnly = null;
	public static Image yuanOnly = null;
	public static Image star = null;
	public static Image starOnly = null;
	public static Image penzaiNoSjx = null;
	public static Image sjxMask = null;
	public static Image penzai = null;
	public static Image clock = null;
	
	public static Image main3 = null;

	/**
	 * Package-private and shared by the box, clock, paper-screen and penzai close-ups; each
	 * opening listener attaches a new done-listener to it.
	 */
	static Image arrowDown = null;
	/**
	 * The four Mask fields declared from here are main-view hotspots, each opening one close-up
	 * through its listener.
	 */
	public static Image paperMask = null;
	
	public static Image boxMask = null;
	
	public static Image penzaiMask = null;
	
	public static Image clockMask = null;	
	
	/**
	 * Read by ClockHintRunnable; set to true at the end of the static block.
	 */
	public static boolean flag3 = false;
	/**
	 * Read by PaperHintRunnable; starts true.
	 */
	public static boolean flag4 = true;

	// Builds the scene images once and attaches their click handlers.
	static {
		if (blueKey == null) {
			blueKey = new Image(pngAtlas.findRegion("blueKey"));
			blueKey.setPosition(740, 150);
			// Clicking the key selects it: the border moves to the key's own position (740, 150)
			// and isCheckBlueKey is set.
			blueKey.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					U.clearChoose();
					U.border.setPosition(740, 150);
					Mishi.isCheckBlueKey = true;
					Mishi.currStage.addActor(U.border);
				}
			});
		}
		if (redKey == null) {
			redKey = new Image(pngAtlas.findRegion("redKey"));
			redKey.setPosition(685, 150);
			// Same selection pattern at the red key's position (685, 150), setting isCheckRedKey.
			redKey.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					U.clearChoose();
					U.border.setPosition(685, 150);
					Mishi.isCheckRedKey = true;
					Mishi.currStage.addActor(U.border);
				}
			});
		}
		if (paper1 == null) {
			paper1 = new Image(pngAtlas.findRegion("paper1"));
			paper1.setPosition(140, 163);
			// The two pages toggle, and only a click on paper1 sets isReadPaper. paper2 is
			// assigned later in this block, but it is read only on click, after initialization has
			// finished.
			paper1.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					paper1.remove();
					Mishi.currStage.addActor(paper2);
					Mishi.isReadPaper = true;
				}
			});
		}
		if (paper2 == null) {
			paper2 = new Image(pngAtlas.findRegion("paper2"));
			paper2.setPosition(134, 135);
			// Clicking paper2 flips back to paper1 and leaves isReadPaper as it was.
			paper2.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					paper2.remove();
					Mishi.currStage.addActor(paper1);
				}
			});
		}
		if (blueKeyOnly == null) {
			blueKeyOnly = new Image(pngAtlas.findRegion("blueKeyOnly"));
			blueKeyOnly.setPosition(316, 278);
		}
		if (redKeyOnly == null) {
			redKeyOnly = new Image(pngAtlas.findRegion("redKeyOnly"));
			redKeyOnly.setPosition(283, 191);
		}
		if (boxNoKey == null) {
			boxNoKey = new Image(mishiAtlas.findRegion("boxNoKey"));
			boxNoKey.setPosition(283, 191);
		}
		// redKeyMask is the clickable key inside the opened box; RedKeyFindListener takes it.
		if (redKeyMask == null) {
			redKeyMask = new Image(pngAtlas.findRegion("redKeyMask"));
			redKeyMask.setPosition(283, 191);
			redKeyMask.addListener(new RedKeyFindListener());
		}
		
		// The three embedded pieces, shown over the box when their embed flags are set.
		if (boxSanJiao == null) {
			boxSanJiao = new Image(mishiAtlas.findRegion("boxSanJiao"));
			boxSanJiao.setPosition(343, 306);
		}
		if (boxYuan == null) {
			boxYuan = new Image(mishiAtlas.findRegion("boxYuan"));
			boxYuan.setPosition(239, 287);
		}
		if (boxStar == null) {
			boxStar = new Image(mishiAtlas.findRegion("boxStar"));
			boxStar.setPosition(318, 218);
		}
		if (boxOpen == null) {
			boxOpen = new Image(mishiAtlas.findRegion("boxOpen"));
			boxOpen.setPosition(0, 0);
		}
		if (boxTouchMask == null) {
			boxTouchMask = new Image(pngAtlas.findRegion("boxTouchMask"));
			boxTouchMask.setPosition(247, 230);
			// The three checks are independent, so every piece whose isCheck flag is set at click
			// time is embedded. For each one, its tool image is removed and its embed flag set. A
			// click with no piece chosen changes nothing.
			boxTouchMask.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (Mishi.isCheckSjx) {
						Mishi.currStage.addActor(boxSanJiao);
						sjx.remove();
						U.clearChoose();
						U.border.remove();
						Mishi.isSjxEmbed = true;
					}
					if (Mishi.isCheckYuan) {
						Mishi.currStage.addActor(boxYuan);
						U4.tool_yuan.remove();
						U.clearChoose();
						U.border.remove();
						Mishi.isYuanEmbed = true;
					}
					if (Mishi.isCheckStar) {
						Mishi.currStage.addActor(boxStar);
						U.clearChoose();
						star.remove();
						U.border.remove();
						Mishi.isStarEmbed = true;
					}
				}
			});
		}
		// Clicking the handle mask tries to open the box; BoxOpenListener requires all three embed
		// flags.
		if (bashouMask == null) {
			bashouMask = new Image(pngAtlas.findRegion("bashouMask"));
			bashouMask.setPosition(190, 172);
			bashouMask.addListener(new BoxOpenListener());
		}
		if (box == null) {
			box = new Image(mishiAtlas.findRegion("box"));
			box.setPosition(0, 0);
		}
		if (noPaper == null) {
			noPaper = new Image(mishiAtlas.findRegion("noPaper"));
			noPaper.setPosition(599, 57);
		}
		// The paper tool sits at (685, 205), the same point PaperClickListener moves the border
		// to.
		if (paper == null) {
			paper = new Image(pngAtlas.findRegion("paper"));
			paper.setPosition(685, 205);
			paper.addListener(new PaperClickListener());
		}
		if (paperOnly == null) {
			paperOnly = new Image(pngAtlas.findRegion("paperOnly"));
			paperOnly.setPosition(431, 144);
		}
		// This mask is shown only before the paper is found, and PaperScreenListener takes the
		// paper when it is clicked.
		if (paperScreenMask == null) {
			paperScreenMask = new Image(pngAtlas.findRegion("paperScreenMask"));
			paperScreenMask.setPosition(373, 134);
			paperScreenMask.addListener(new PaperScreenListener());
		}
		if (paperScreenNoPaper == null) {
			paperScreenNoPaper = new Image(mishiAtlas.findRegion("paperScreenNoPaper"));
			paperScreenNoPaper.setPosition(319, 49);
		}
		if (findPaper == null) {
			findPaper = new Image(mishiAtlas.findRegion("findPaper"));
			findPaper.setPosition(0, 0);
		}
		
		// Selecting sjx sets isCheckSjx, which the box touch mask reads to embed boxSanJiao.
		if (sjx == null) {
			sjx = new Image(pngAtlas.findRegion("sjx"));
			sjx.setPosition(740, 370);
			sjx.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					U.clearChoose();
					U.border.setPosition(740, 370);
					Mishi.isCheckSjx = true;
					Mishi.currStage.addActor(U.border);
				}
			});
		}
		if (sjxOnly == null) {
			sjxOnly = new Image(pngAtlas.findRegion("sjxOnly"));
			sjxOnly.setPosition(300, 232);
		}
		if (yuanOnly == null) {
			yuanOnly = new Image(pngAtlas.findRegion("yuanOnly"));
			yuanOnly.setPosition(250, 209);
		}
		// Selecting star sets isCheckStar, which the box touch mask reads to embed boxStar.
		if (star == null) {
			star = new Image(pngAtlas.findRegion("star"));
			star.setPosition(740, 315);
			star.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					U.clearChoose();
					U.border.setPosition(740, 315);
					Mishi.isCheckStar = true;
					Mishi.currStage.addActor(U.border);
				}
			});
		}
		if (starOnly == null) {
			starOnly = new Image(pngAtlas.findRegion("starOnly"));
			starOnly.setPosition(500, 351);
		}
		
		if (penzaiNoSjx == null) {
			penzaiNoSjx = new Image(mishiAtlas.findRegion("penzaiNoSjx"));
			penzaiNoSjx.setPosition(250, 209);
		}
		// sjxMask is the clickable piece inside the penzai close-up; SjxFindListener takes it.
		if (sjxMask == null) {
			sjxMask = new Image(pngAtlas.findRegion("sjxMask"));
			sjxMask.setPosition(278, 218);
			sjxMask.addListener(new SjxFindListener());
		}
		if (penzai == null) {
			penzai = new Image(mishiAtlas.findRegion("penzai"));
			penzai.setPosition(0, 0);
		}
		if (clock == null) {
			clock = new Image(mishiAtlas.findRegion("clock"));
			clock.setPosition(0, 0);
		}
		if (main3 == null) {
			main3 = new Image(mishiAtlas.findRegion("main3"));
			main3.setPosition(0, 0);
		}
		// Every done-listener and tools adder looks up the name "arrow" to decide whether fling
		// may resume, and it is set only on this image here.
		if (arrowDown == null) {
			arrowDown = new Image(pngAtlas.findRegion("arrowDown"));
			arrowDown.setPosition(325, 10);
			arrowDown.setName("arrow");
		}
		// From here on, each hotspot opens its close-up: paper screen, box, penzai and clock.
		if (paperMask == null) {
			paperMask = new Image(pngAtlas.findRegion("paperMask"));
			paperMask.setPosition(614, 57);
			paperMask.addListener(new PaperScreenArrowListener());
		}
		if (boxMask == null) {
			boxMask = new Image(pngAtlas.findRegion("boxMask"));
			boxMask.setPosition(422, 57);
			boxMask.addListener(new BoxArrowListener());
		}
		if (penzaiMask == null) {
			penzaiMask = new Image(pngAtlas.findRegion("penzaiMask"));
			penzaiMask.setPosition(244, 183);
			penzaiMask.addListener(new PenzaiArrowListener());
		}
		if (clockMask == null) {
			clockMask = new Image(pngAtlas.findRegion("clockMask"));
			clockMask.setPosition(329, 351);
			clockMask.addListener(new ClockArrowListener());
		}
		 
		// Set last, after every image above exists; ClockHintRunnable sends its message only while
		// this is true.
		flag3 = true;
	}
}
