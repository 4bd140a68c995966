package com.belletra.f3d.camera;

import com.belletra.f3d.util.TouchData;
import com.threed.jpct.Camera;

/** One way of moving the camera, driven each frame by its CameraController. */
public abstract class ViewMode {
	protected final Camera mCamera;

	protected ViewMode(CameraController controller) {
		mCamera = controller.getCamera();
	}

	abstract void updateCamera(long delta);

	/** Returns true when the touch is consumed. */
	abstract boolean onTouch(TouchData data);
}
