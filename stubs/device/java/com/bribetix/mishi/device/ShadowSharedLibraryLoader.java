/*
 * Stand-in for libGDX's native library loading: the natives the game reaches are the other
 * shadows of this folder, in plain Java, so nothing is loaded.
 */
package com.bribetix.mishi.device;

import com.badlogic.gdx.utils.SharedLibraryLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SharedLibraryLoader.class)
public class ShadowSharedLibraryLoader {
	/**
	 * Loads nothing, where libGDX loads the native library.
	 */
	@Implementation
	public void load(String libraryName) {
	}
}
