/*
 * Holds the camera and the current ViewMode and forwards frame updates and touches to the mode;
 * with no mode set, update does nothing and onTouch returns false.
 */
package com.belletra.f3d.camera;

import com.belletra.f3d.util.TouchData;
import com.threed.jpct.Camera;

/** Drives the camera through its current view mode. */
public class CameraController {
	private final Camera mCamera;
	private ViewMode mViewMode;

	public CameraController(Camera camera) {
		mCamera = camera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public void setViewMode(ViewMode viewMode) {
		mViewMode = viewMode;
	}

	public void update(long delta) {
		if (mViewMode != null) {
			mViewMode.updateCamera(delta);
		}
	}

	public boolean onTouch(TouchData data) {
		return mViewMode != null && mViewMode.onTouch(data);
	}
}
