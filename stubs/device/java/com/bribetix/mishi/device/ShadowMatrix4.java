/*
 * Stand-in for the natives of libGDX's Matrix4 that the cameras use, in plain Java. The matrices
 * are column-major: element (row r, column c) is at c * 4 + r.
 */
package com.bribetix.mishi.device;

import com.badlogic.gdx.math.Matrix4;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Matrix4.class)
public class ShadowMatrix4 {
	/** mata = mata x matb */
	@Implementation
	public static void mul(float[] mata, float[] matb) {
		float[] result = new float[16];
		for (int c = 0; c < 4; c++) {
			for (int r = 0; r < 4; r++) {
				for (int k = 0; k < 4; k++) {
					result[c * 4 + r] += mata[k * 4 + r] * matb[c * 4 + k];
				}
			}
		}
		System.arraycopy(result, 0, mata, 0, 16);
	}

	/** Inverts the matrix in place; false, and the matrix unchanged, if it has no inverse. */
	@Implementation
	public static boolean inv(float[] values) {
		Matrix4 matrix = new Matrix4(values);
		if (matrix.det() == 0) {
			return false;
		}
		System.arraycopy(matrix.inv().val, 0, values, 0, 16);
		return true;
	}
}
