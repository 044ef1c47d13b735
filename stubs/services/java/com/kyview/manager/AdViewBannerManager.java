/*
 * Stand-in for the AdView banner service: no ads are fetched, and the banner is a blank view.
 */
package com.kyview.manager;

import android.content.Context;

import com.kyview.AdViewLayout;
import com.kyview.InitConfiguration;

public class AdViewBannerManager {
	private static AdViewBannerManager instance;

	public static synchronized AdViewBannerManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdViewBannerManager();
		}
		return instance;
	}

	public void init(InitConfiguration configuration, String[] keys) {
	}

	public void requestAd(Context context, String key) {
	}

	public AdViewLayout getAdViewLayout(Context context, String key) {
		return new AdViewLayout(context);
	}
}
