/*
 * Plain data holder with getters only, so adShow stays null and rate 0 until values are placed in
 * the fields.
 */
package com.bribetix.mishi.common;

import java.util.List;

import cn.bmob.v3.BmobObject;

/**
 * The remote config row: the channels that show ads, and the chance of an interstitial after
 * loading.
 */
public class BmobMishi1 extends BmobObject {
	private List<String> adShow;
	private float rate;

	public List<String> getAdShow() {
		return adShow;
	}

	public float getRate() {
		return rate;
	}
}
