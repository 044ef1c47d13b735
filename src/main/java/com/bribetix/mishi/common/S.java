/*
 * Holds one libGDX Sound per effect as a public static field, each filled by the class initializer
 * in declaration order from the shared asset manager.
 */
package com.bribetix.mishi.common;

import com.badlogic.gdx.audio.Sound;
import com.bribetix.mishi.Mishi;

/**
 * 音效。Like U's atlases, the sounds are taken from the asset manager when the class is first
 * touched, so LoadingScreen must have loaded them by then.
 */
public class S {
	public static Sound boliposui = get("boliposui");
	public static Sound chouti = get("chouti");
	public static Sound down = get("down");
	public static Sound findsomething = get("findsomething");
	public static Sound key = get("key");
	public static Sound openbox = get("openbox");
	public static Sound opendoor = get("opendoor");
	public static Sound openlight = get("openlight");
	public static Sound right = get("right");
	public static Sound unlock = get("unlock");
	public static Sound wrong = get("wrong");

	private static Sound get(String name) {
		// The key is built as sound/<name>.wav, the same path LoadingScreen queues;
		// AssetManager.get throws for an asset not loaded, which fails the whole class
		// initialization.
		return Mishi.getManager().get("sound/" + name + ".wav", Sound.class);
	}
}
