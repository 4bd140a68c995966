package com.threed.jpct;

/**
 * Stand-in for the 3D renderer's camera: a position and a back matrix whose rows are the camera's
 * side, up and viewing direction in world space. Nothing is drawn.
 */
public class Camera {
	private final SimpleVector mPosition = new SimpleVector();
	private final Matrix mBack = new Matrix();
	private float mFovMin;
	private float mFovMax = Float.MAX_VALUE;
	private float mFov;

	public Matrix getBack() {
		return mBack;
	}

	public void setFOVLimits(float min, float max) {
		mFovMin = min;
		mFovMax = max;
	}

	public void setFOV(float fov) {
		mFov = Math.max(mFovMin, Math.min(mFovMax, fov));
	}

	public void setPosition(SimpleVector position) {
		mPosition.set(position.x, position.y, position.z);
	}

	public SimpleVector getPosition() {
		return new SimpleVector(mPosition.x, mPosition.y, mPosition.z);
	}

	public SimpleVector getDirection() {
		float[] d = mBack.m[2];
		return new SimpleVector(d[0], d[1], d[2]);
	}

	/** Turns the camera to face target, keeping its side axis level. */
	public void lookAt(SimpleVector target) {
		float[] z = normalize(target.x - mPosition.x, target.y - mPosition.y, target.z - mPosition.z);
		float[] x = normalize(z[2], 0, -z[0]);
		float[] y = { z[1] * x[2] - z[2] * x[1], z[2] * x[0] - z[0] * x[2], z[0] * x[1] - z[1] * x[0] };
		mBack.m[0] = x;
		mBack.m[1] = y;
		mBack.m[2] = z;
	}

	/** Rolls the camera about its viewing direction. */
	public void rotateZ(float angle) {
		float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
		float[] x = mBack.m[0], y = mBack.m[1];
		for (int i = 0; i < 3; i++) {
			float xi = x[i];
			x[i] = xi * cos + y[i] * sin;
			y[i] = -xi * sin + y[i] * cos;
		}
	}

	private static float[] normalize(float x, float y, float z) {
		float len = (float) Math.sqrt(x * x + y * y + z * z);
		return new float[] { x / len, y / len, z / len };
	}
}
