package com.belletra.f3d.entity;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;

/** A model in the 3D world: its object, its rotation and its size. */
public class ComModel3D {
	private final Object3D mObject3d;
	/** Rotation about x, y and z, in radians. */
	public SimpleVector eulerAngles = new SimpleVector();
	public float lengthZ;
	public float heightY;

	public ComModel3D(Object3D object3d) {
		mObject3d = object3d;
	}

	public Object3D getObject3d() {
		return mObject3d;
	}
}
