/*
 * Hosts the libGDX game Mishi inside an Android activity and wraps it with ad banners,
 * interstitials, dialogs and analytics. onCreate builds the exit and back dialogs and initialises
 * the AdView banner and interstitial managers. It then starts a Bmob query whose answer sets the
 * static onlineParam and rate, and places the game view in the static RelativeLayout rlMain. The
 * game calls back into the banner, interstitial and dialog methods. Banner moves run on the UI
 * thread and use the static isAdBanner flag so the single adStream view is added to rlMain at most
 * once.
 */
package com.bribetix.mishi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.GetListener;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.kyview.AdViewLayout;
import com.kyview.InitConfiguration;
import com.kyview.interfaces.AdViewInstlListener;
import com.kyview.manager.AdViewBannerManager;
import com.kyview.manager.AdViewInstlManager;
import com.bribetix.mishi.common.BackClickListener;
import com.bribetix.mishi.common.BmobMishi1;
import com.bribetix.mishi.common.ExitClickListener;
import com.bribetix.mishi.screen.ChooseScreen;
import com.bribetix.mishi.screen.LoadingScreen;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MainActivity extends AndroidApplication implements
		AdViewInstlListener {
	/**
	 * Tracks whether adStream is currently a child of rlMain; the show methods remove it first
	 * when this is set, because a View can have only one parent.
	 */
	public static boolean isAdBanner = false;
	/**
	 * Holds "true" or "false" once the remote query answers and is null before that; the banner
	 * methods need it non-null and not "false", while showAd only needs it not to be "false".
	 */
	public static String onlineParam = null;
	/**
	 * Defaults to 0.3 and is replaced by the remote value or reset to 0.3 on failure; nothing in
	 * this class reads it.
	 */
	public static float rate = 0.3F;
	private AdViewLayout adStream;
	private static RelativeLayout.LayoutParams lpBottom, lpTop;
	public static RelativeLayout rlMain;
	public static View v;
	AlertDialog.Builder exitDialog;
	AlertDialog.Builder backDialog;
	String sdk_key = "YOUR_ADVIEW_SDK_KEY";

	/**
	 * Lets other threads trigger showAd by sending any message; the message content is ignored,
	 * and handleMessage runs on the thread that built the activity.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			showAd();
		}
	};

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = true;
		exitDialog = new AlertDialog.Builder(this);
		exitDialog.setMessage("确定退出吗？");
		exitDialog.setPositiveButton("是", new ExitClickListener());
		exitDialog.setNegativeButton("否", null);
		exitDialog.setCancelable(false);

		// The positive button is attached later in showBackDialog, because its listener needs the
		// game instance.
		backDialog = new AlertDialog.Builder(this);
		backDialog.setMessage("是否返回选择界面？");
		backDialog.setNegativeButton("否", null);
		backDialog.setCancelable(false);

		InitConfiguration initConfiguration = new InitConfiguration.Builder(
				this).build();
		AdViewBannerManager.getInstance(this).init(initConfiguration,
				new String[] { sdk_key });
		AdViewInstlManager.getInstance(this).init(initConfiguration,
				new String[] { sdk_key });

		Bmob.initialize(this, "YOUR_BMOB_APP_ID");
		BmobQuery<BmobMishi1> bmobQuery = new BmobQuery<>();
		// The callback arrives asynchronously; both branches end in initInterstitial, so an
		// interstitial is requested whether or not the config loads, and a failure leaves ads
		// enabled.
		bmobQuery.getObject(this, "xJK9G55G",
				new GetListener<BmobMishi1>() {

					@Override
					public void onSuccess(BmobMishi1 object) {
						// ads are enabled only for channels listed in the remote config
						String channel = MainActivity.getChannel(MainActivity.this);
						List<String> list = object.getAdShow();
						// For example, if this build's channel is "abc" and the remote list
						// contains "abc", ads are enabled with "true"; any other channel gets
						// "false", which blocks both banners and interstitials.
						onlineParam = list.contains(channel) ? "true" : "false";
						rate = object.getRate();
						initInterstitial();
					}

					@Override
					public void onFailure(int code, String msg) {
						onlineParam = "true";
						rate = 0.3F;
						initInterstitial();
					}
				});

		// initializeForView returns the GL view instead of setting it as content, so it can sit
		// inside rlMain underneath the banners.
		v = initializeForView(new Mishi(this), cfg);

		rlMain = new RelativeLayout(this);
		rlMain.addView(v);

		// The two static layout params pin the banner to the bottom or top edge, centred
		// horizontally; both show methods reuse them.
		lpBottom = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lpBottom.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

		lpTop = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lpTop.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		AdViewBannerManager.getInstance(this).requestAd(this, sdk_key);

		// This one banner view is shared by showBannerTop and showBannerBottom.
		this.adStream = AdViewBannerManager.getInstance(this).getAdViewLayout(
				this, sdk_key);

		// Replaces the default version string in Mishi with the installed package's version.
		Mishi.APP_VERSION = getAppVersionName(this);
		setContentView(rlMain);
	}

	/**
	 * If a banner is already shown, at either edge, it is removed and re-added with bottom params,
	 * so calling this also moves a top banner down; exceptions from posting the runnable are only
	 * printed.
	 */
	public void showBannerBottom() {
		try {
			if ((onlineParam != null) && (!"false".equals(onlineParam))) {
				runOnUiThread(new Runnable() {
					public void run() {
						if (MainActivity.isAdBanner) {
							MainActivity.rlMain
									.removeView(MainActivity.this.adStream);
						}
						MainActivity.rlMain.addView(
								MainActivity.this.adStream,
								MainActivity.lpBottom);
						MainActivity.isAdBanner = true;
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showBannerTop() {
		try {
			if ((onlineParam != null) && (!"false".equals(onlineParam))) {
				runOnUiThread(new Runnable() {
					public void run() {
						if (MainActivity.isAdBanner) {
							MainActivity.rlMain
									.removeView(MainActivity.this.adStream);
						}
						MainActivity.rlMain.addView(
								MainActivity.this.adStream, MainActivity.lpTop);
						MainActivity.isAdBanner = true;
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does not check onlineParam; when no banner is shown, the posted runnable does nothing.
	 */
	public void hideBanner() {
		try {
			runOnUiThread(new Runnable() {
				public void run() {
					if (MainActivity.isAdBanner) {
						MainActivity.rlMain
								.removeView(MainActivity.this.adStream);
						MainActivity.isAdBanner = false;
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the loaded interstitial and then at once requests the next one so another is ready;
	 * both calls are skipped only when onlineParam is "false".
	 */
	public void showAd() {
		if (!("false".equals(onlineParam))) {
			AdViewInstlManager.getInstance(this).showAd(this, sdk_key);
			AdViewInstlManager.getInstance(this).requestAd(this, sdk_key, this);
		}
	}

	public void showExitDialog() {
		try {
			exitDialog.show();
		} catch (Exception e) {
			Log.e("error", e.getMessage(), e);
		}
	}

	/**
	 * The builder is shared, so the positive listener is reassigned on every call to target the
	 * game passed in this time.
	 */
	public void showBackDialog(Mishi game) {
		try {
			backDialog.setPositiveButton("是", new BackClickListener(game));
			backDialog.show();
		} catch (Exception e) {
			Log.e("error", e.getMessage(), e);
		}
	}

	/**
	 * Creates a fresh ChooseScreen on every call rather than reusing one.
	 */
	public void showChooseScreen(Mishi game) {
		game.setScreen(new ChooseScreen(game));
	}

	/**
	 * Prefixes "v" to the package version name, so "1.01" becomes "v1.01"; if the lookup throws,
	 * the result is just "v".
	 */
	public static String getAppVersionName(Context context) {
		String versionName = "v";
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					"com.bribetix.mishi", 0);
			versionName = versionName + pi.versionName;
			if (TextUtils.isEmpty(versionName)) {
				return "";
			}
		} catch (Exception e) {
			Log.e("error", "Exception", e);
		}
		return versionName;
	}

	/**
	 * Reads the UMENG_CHANNEL meta-data entry; if the lookup throws, for example when there is no
	 * meta-data bundle, the result is "".
	 */
	private static String getChannel(Context context) {
		String channel = "";
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
					"com.bribetix.mishi", PackageManager.GET_META_DATA);
			channel = appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (Exception e) {
			Log.e("error", "Exception", e);
		}
		return channel;
	}

	/**
	 * onResume and onPause forward to Umeng so it can track sessions; the two calls must stay
	 * paired.
	 */
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void initInterstitial() {
		try {
			AdViewInstlManager.getInstance(this).requestAd(this, sdk_key, this);
		} catch (Exception e) {
			Log.e("fff", "jjj", e);
		}
	}

	public void onAdClick(String arg0) {
	}

	public void onAdDismiss(String arg0) {
	}

	public void onAdDisplay(String arg0) {
	}

	public void onAdFailed(String arg0) {
	}

	/**
	 * This is the only interstitial callback that acts; it tells LoadingScreen that an
	 * interstitial has been received.
	 */
	public void onAdRecieved(String arg0) {
		LoadingScreen.canShowAd = true;
	}
}
