/*
 * Stand-in for the AdView interstitial callbacks; the stand-in only ever reports an ad received.
 */
package com.kyview.interfaces;

public interface AdViewInstlListener {
	void onAdRecieved(String key);
}
