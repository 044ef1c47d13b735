/*
 * Stand-in for the natives of libGDX's BufferUtils: direct buffers from the JVM, and copies that
 * write from the buffer's start whatever its position and limit, as the native memcpy does.
 */
package com.bribetix.mishi.device;

import com.badlogic.gdx.utils.BufferUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

@Implements(BufferUtils.class)
public class ShadowBufferUtils {
	@Implementation
	protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
		return ByteBuffer.allocateDirect(numBytes);
	}

	/**
	 * Frees nothing, unlike libGDX's native free; the JVM reclaims the direct buffer.
	 */
	@Implementation
	protected static void freeMemory(ByteBuffer buffer) {
	}

	@Implementation
	protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
		FloatBuffer floats = dst instanceof FloatBuffer ? ((FloatBuffer) dst).duplicate()
				: ((ByteBuffer) dst).duplicate().order(ByteOrder.nativeOrder()).clear().asFloatBuffer();
		floats.clear();
		floats.put(src, offset, numFloats);
	}
}
