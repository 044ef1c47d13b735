/*
 * Stand-in for the AdView banner: a blank grey strip the size of a phone banner.
 */
package com.kyview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdViewLayout extends View {
	public AdViewLayout(Context context) {
		super(context);
		setBackgroundColor(Color.GRAY);
		setMinimumWidth(320);
		setMinimumHeight(50);
	}
}
