/*
 * Stand-in for the AdView ad service's start-up settings; the stand-in needs none.
 */
package com.kyview;

import android.content.Context;

public class InitConfiguration {

	public static class Builder {
		public Builder(Context context) {
		}

		public InitConfiguration build() {
			return new InitConfiguration();
		}
	}
}
