package com.kyview.interfaces;

/**
 * Stand-in for the AdView interstitial callbacks; the stand-in only ever reports an ad received.
 */
public interface AdViewInstlListener {
	void onAdRecieved(String key);
}
