/*
 * Matrices go in through fromMatrix, are blended by slerp and come out through setRotation, which
 * writes back what fromMatrix read for a unit quaternion; w starts at 1, so a new quaternion is
 * the identity rotation.
 */
package raft.jpct.bones;

import com.threed.jpct.Matrix;

/** Stand-in for the skeleton library's quaternion: rotation matrix conversion and slerp. */
public class Quaternion {
	private float x;
	private float y;
	private float z;
	private float w = 1;

	public void fromMatrix(Matrix matrix) {
		float[][] r = matrix.m;
		float trace = r[0][0] + r[1][1] + r[2][2];
		if (trace > 0) {
			float s = 0.5f / (float) Math.sqrt(trace + 1);
			set((r[2][1] - r[1][2]) * s, (r[0][2] - r[2][0]) * s, (r[1][0] - r[0][1]) * s, 0.25f / s);
		} else if (r[0][0] > r[1][1] && r[0][0] > r[2][2]) {
			float s = 2 * (float) Math.sqrt(1 + r[0][0] - r[1][1] - r[2][2]);
			set(0.25f * s, (r[0][1] + r[1][0]) / s, (r[0][2] + r[2][0]) / s, (r[2][1] - r[1][2]) / s);
		} else if (r[1][1] > r[2][2]) {
			float s = 2 * (float) Math.sqrt(1 + r[1][1] - r[0][0] - r[2][2]);
			set((r[0][1] + r[1][0]) / s, 0.25f * s, (r[1][2] + r[2][1]) / s, (r[0][2] - r[2][0]) / s);
		} else {
			float s = 2 * (float) Math.sqrt(1 + r[2][2] - r[0][0] - r[1][1]);
			set((r[0][2] + r[2][0]) / s, (r[1][2] + r[2][1]) / s, 0.25f * s, (r[1][0] - r[0][1]) / s);
		}
	}

	/** Sets this to the shortest-arc spherical interpolation from a (t = 0) to b (t = 1). */
	public void slerp(Quaternion a, Quaternion b, float t) {
		float bx = b.x, by = b.y, bz = b.z, bw = b.w;
		float dot = a.x * bx + a.y * by + a.z * bz + a.w * bw;
		if (dot < 0) {
			dot = -dot;
			bx = -bx;
			by = -by;
			bz = -bz;
			bw = -bw;
		}
		float wa = 1 - t, wb = t;
		if (dot < 0.9995f) {
			double theta = Math.acos(dot), sin = Math.sin(theta);
			wa = (float) (Math.sin((1 - t) * theta) / sin);
			wb = (float) (Math.sin(t * theta) / sin);
		}
		set(wa * a.x + wb * bx, wa * a.y + wb * by, wa * a.z + wb * bz, wa * a.w + wb * bw);
		float len = (float) Math.sqrt(x * x + y * y + z * z + w * w);
		set(x / len, y / len, z / len, w / len);
	}

	/** Writes this rotation into the matrix's rotation part. */
	public void setRotation(Matrix matrix) {
		float[][] r = matrix.m;
		r[0][0] = 1 - 2 * (y * y + z * z);
		r[0][1] = 2 * (x * y - z * w);
		r[0][2] = 2 * (x * z + y * w);
		r[1][0] = 2 * (x * y + z * w);
		r[1][1] = 1 - 2 * (x * x + z * z);
		r[1][2] = 2 * (y * z - x * w);
		r[2][0] = 2 * (x * z - y * w);
		r[2][1] = 2 * (y * z + x * w);
		r[2][2] = 1 - 2 * (x * x + y * y);
	}

	private void set(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}
}
