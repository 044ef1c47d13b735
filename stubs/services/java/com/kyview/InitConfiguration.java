package com.kyview;

import android.content.Context;

/**
 * Stand-in for the AdView ad service's start-up settings; the stand-in needs none.
 */
public class InitConfiguration {

	public static class Builder {
		public Builder(Context context) {
		}

		public InitConfiguration build() {
			return new InitConfiguration();
		}
	}
}
