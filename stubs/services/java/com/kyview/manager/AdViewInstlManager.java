/*
 * Stand-in for the AdView interstitial service: every request is answered as received on the
 * main thread, and showing an interstitial shows a blank dialog.
 */
package com.kyview.manager;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kyview.InitConfiguration;
import com.kyview.interfaces.AdViewInstlListener;

public class AdViewInstlManager {
	private static AdViewInstlManager instance;

	public static synchronized AdViewInstlManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdViewInstlManager();
		}
		return instance;
	}

	public void init(InitConfiguration configuration, String[] keys) {
	}

	public void requestAd(Context context, final String key, final AdViewInstlListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onAdRecieved(key);
			}
		});
	}

	public void showAd(Context context, String key) {
		new Dialog(context).show();
	}
}
