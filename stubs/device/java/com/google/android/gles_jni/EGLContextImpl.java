/*
 * Stand-in for the device's EGL context, which EGL10's constants build. The device's one loads the
 * native GLImpl; this one has no GL: the GL thread of stubs/device hands the game its own.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	public EGLContextImpl(long context) {
	}

	@Override
	public GL getGL() {
		// Null here, where Android's context returns its GLImpl.
		return null;
	}
}
