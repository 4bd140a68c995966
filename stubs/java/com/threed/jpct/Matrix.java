package com.threed.jpct;

/** Stand-in for the 3D renderer's matrix: the 3x3 rotation part, identity when new. */
public class Matrix {
	public final float[][] m = { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 } };

	public void setTo(Matrix other) {
		for (int i = 0; i < 3; i++) {
			System.arraycopy(other.m[i], 0, m[i], 0, 3);
		}
	}
}
