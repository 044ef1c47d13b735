/*
 * Stand-in for libGDX's native image decoder: PNG and JPEG are decoded with javax.imageio into
 * RGBA8888 pixels. nativeData receives the pixmap's handle, width, height and format.
 */
package com.bribetix.mishi.device;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

@Implements(Gdx2DPixmap.class)
public class ShadowGdx2DPixmap {
	/** Bytes per pixel of the formats ALPHA, LUMINANCE_ALPHA, RGB888, RGBA8888, RGB565, RGBA4444. */
	private static final int[] BYTES = { 0, 1, 2, 3, 4, 2, 2 };

	@Implementation
	protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat) {
		try {
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
			if (image == null) {
				return null;
			}
			int width = image.getWidth();
			int height = image.getHeight();
			ByteBuffer pixels = newPixmap(nativeData, width, height, Gdx2DPixmap.GDX2D_FORMAT_RGBA8888);
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					int argb = image.getRGB(x, y);
					pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
				}
			}
			pixels.clear();
			return pixels;
		} catch (Exception e) {
			return null;
		}
	}

	@Implementation
	protected static ByteBuffer newPixmap(long[] nativeData, int width, int height, int format) {
		// Every pixmap gets the handle 1, where libGDX stores its own native pointer.
		nativeData[0] = 1;
		nativeData[1] = width;
		nativeData[2] = height;
		nativeData[3] = format;
		return ByteBuffer.allocateDirect(width * height * BYTES[format]);
	}

	/**
	 * Frees nothing, unlike libGDX's native free.
	 */
	@Implementation
	protected static void free(long pixmap) {
	}
}
