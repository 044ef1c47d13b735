/*
 * Stand-in for the Bmob remote-config server's client: a small working replacement that answers
 * from a local JSON data file (see BmobQuery) instead of the network.
 */
package cn.bmob.v3;

import android.content.Context;

public class Bmob {
	static String appId;

	/** Keeps the application id that the queries go out under. */
	public static void initialize(Context context, String applicationId) {
		// Here the context is ignored and only the id is stored, whereas the real Bmob.initialize
		// prepares the SDK for its server calls.
		appId = applicationId;
	}
}
