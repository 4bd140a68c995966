/*
 * Checks the follow camera mode on a car at (10, 0, 5) with heightY 2. As the car's yaw changes,
 * the camera eases toward a point behind and above the car while looking ahead of it. Turns
 * smaller than the dead band are ignored, and reset makes the next update snap straight to the
 * car's yaw. Each test turns the car, advances the controller by a time step and then compares the
 * camera's position or direction.
 */
package com.belletra.f3d.camera;

import com.belletra.f3d.entity.ComModel3D;
import com.belletra.f3d.util.TouchData;
import com.threed.jpct.Camera;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ViewModeFollowTest {
	private final Camera camera = new Camera();
	private final CameraController controller = new CameraController(camera);
	private final ViewModeFollow follow = new ViewModeFollow(controller);
	private final Object3D car = new Object3D();
	private final ComModel3D model = new ComModel3D(car);

	@Before
	public void follow() {
		car.translate(10, 0, 5);
		model.lengthZ = 4;
		model.heightY = 2;
		controller.setViewMode(follow);
		follow.init(model, 45, 3, -6, 10);
	}

	@Test
	public void cameraEasesBehindAndAboveAndLooksAhead() {
		turn(0.5f);
		controller.update(250);
		assertBehind(0.5f);
		// From the camera to 10 ahead of the car's centre: 18 along the yaw and 4 down.
		SimpleVector ahead = new SimpleVector(18 * (float) Math.sin(0.5), -4, 18 * (float) Math.cos(0.5));
		// getDirection is a unit vector, so assertNear divides the expected vector by its length,
		// sqrt(18² + 4²).
		assertNear(ahead, camera.getDirection(), (float) Math.sqrt(18 * 18 + 4 * 4));

		turn(0.9f);
		controller.update(25);
		// From 0.5 toward 0.9, the 25 step moves the camera a tenth of the 0.4 gap, to 0.54,
		// whereas the earlier 250 step closed the whole gap.
		assertBehind(0.54f);
		// With the follow mode set, the controller reports a touch as handled.
		assertTrue(controller.onTouch(new TouchData()));
	}

	@Test
	public void smallTurnsInsideTheDeadBandAreIgnoredAndResetReseeds() {
		turn(0.5f);
		controller.update(250);
		follow.ignoreRotation(0.2f);
		turn(0.65f);
		controller.update(250);
		// 0.65 is only 0.15 past 0.5, inside the 0.2 band, so the camera stays where it was.
		assertBehind(0.5f);
		turn(1.0f);
		controller.update(250);
		// At 1.0 the turn is 0.5 past the camera, and the camera follows only to the band's edge,
		// 1.0 - 0.2 = 0.8.
		assertBehind(0.8f);
		follow.reset();
		controller.update(25);
		// After reset, even a short 25 step lands exactly on the car's yaw of 1.0 with no easing.
		assertBehind(1.0f);
	}

	private void turn(float yaw) {
		// rotateY adds to the mesh's rotation, so the stored yaw is subtracted to keep the mesh
		// and eulerAngles in step.
		car.rotateY(yaw - model.eulerAngles.y);
		model.eulerAngles.y = yaw;
	}

	/** Camera at the car's centre, 8 back along the yaw and heightY / 2 + 3 = 4 up. */
	private void assertBehind(float yaw) {
		SimpleVector expected = new SimpleVector(10 - 8 * (float) Math.sin(yaw), 4, 5 - 8 * (float) Math.cos(yaw));
		assertNear(expected, camera.getPosition(), 1);
	}

	/**
	 * Each axis is compared within 1e-4 after dividing expected by scale, and the message shows
	 * the actual vector when it fails.
	 */
	private static void assertNear(SimpleVector expected, SimpleVector actual, float scale) {
		String message = actual.x + "," + actual.y + "," + actual.z;
		assertEquals(message, expected.x / scale, actual.x, 1e-4);
		assertEquals(message, expected.y / scale, actual.y, 1e-4);
		assertEquals(message, expected.z / scale, actual.z, 1e-4);
	}
}
