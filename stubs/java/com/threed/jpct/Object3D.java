package com.threed.jpct;

/** Stand-in for the 3D renderer's object: a centre that moves and a z axis that turns about y. */
public class Object3D {
	private final SimpleVector mCenter = new SimpleVector();
	private final SimpleVector mZAxis = new SimpleVector(0, 0, 1);

	public void translate(float x, float y, float z) {
		mCenter.add(new SimpleVector(x, y, z));
	}

	/** Turns the object by angle: its z axis goes to (sin a, 0, cos a). */
	public void rotateY(float angle) {
		mZAxis.rotateY(-angle);
	}

	public SimpleVector getTransformedCenter() {
		return getTransformedCenter(new SimpleVector());
	}

	public SimpleVector getTransformedCenter(SimpleVector to) {
		to.set(mCenter.x, mCenter.y, mCenter.z);
		return to;
	}

	public SimpleVector getZAxis(SimpleVector to) {
		to.set(mZAxis.x, mZAxis.y, mZAxis.z);
		return to;
	}
}
