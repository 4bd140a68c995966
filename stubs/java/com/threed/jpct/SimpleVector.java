package com.threed.jpct;

/** Stand-in for the 3D renderer's vector (the renderer is not rebuilt): plain vector arithmetic. */
public class SimpleVector {
	public float x;
	public float y;
	public float z;

	public SimpleVector() {
	}

	public SimpleVector(float x, float y, float z) {
		set(x, y, z);
	}

	public void set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void add(SimpleVector v) {
		set(x + v.x, y + v.y, z + v.z);
	}

	public void scalarMul(float f) {
		set(x * f, y * f, z * f);
	}

	/** Turns about the y axis, the other way round from Object3D.rotateY: (0,0,1) goes to (-sin a, 0, cos a). */
	public void rotateY(float angle) {
		float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
		set(x * cos - z * sin, y, x * sin + z * cos);
	}
}
