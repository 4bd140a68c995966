/*
 * Drives a chase camera that trails a ComModel3D. Each update first places the camera behind and
 * above the model's transformed center, easing the heading angle and the height toward their
 * targets by a fraction of the frame time. It then aims the camera at a point ahead of the model
 * and slerps from the previous orientation toward the new one. init must run before any update,
 * because it captures the model, its Object3D and the starting camera matrix. mLastRotationY and
 * mLastY use zero to mean "not yet set", and reset restores that state.
 */
package com.belletra.f3d.camera;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.belletra.f3d.debug.Debug;
import com.belletra.f3d.entity.ComModel3D;
import com.belletra.f3d.util.TouchData;
import com.threed.jpct.Matrix;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;

import raft.jpct.bones.Quaternion;

public class ViewModeFollow extends ViewMode {
	/**
	 * delta divided by this gives the easing fraction for heading and orientation, clamped to
	 * 0..1. For example, delta 25 moves 10% of the way, and delta 250 or more snaps straight to
	 * the target.
	 */
	private static final float Y_ROTATION_INTERPOLATION_BASE = 250;
	/**
	 * Height eases faster: delta 25 gives a fraction of 0.5.
	 */
	private static final float Y_POS_INTERPOLATION_BASE = 50;
	
	/** 摄像机相对模型上方的偏移 */
	private float mUpOffset;
	/** 摄像机相对模型后方的偏移 */
	private float mDirOffset;
	private ComModel3D mWho;
	
	/** 忽略从上次到现在改变的角 */
	private float mIgnoreRotation = 0;
	/** 上次的旋转角度 */
	private float mLastRotationY;
	/** 前视距离 */
	private float mLookAtDistance;
	/** 上次摄像机矩阵 */
	private Matrix mLastCameraMatrix;
	/** 计算中临时变量 旧的 */
	private Quaternion mQuaternion;
	/** 计算中临时变量 新的 */
	private Quaternion mQuaternion2;
	/** 对象3D */
	private Object3D mObject3d;
	/** 上次Y轴 */
	private float mLastY;
	private float mFov;
	private SimpleVector mTmpSimpleVector;
	private SimpleVector mTmpSimpleVector2;
	public ViewModeFollow(CameraController controller) {
		super(controller);
		mTmpSimpleVector = new SimpleVector();
		mTmpSimpleVector2 = new SimpleVector();
		mQuaternion = new Quaternion();
		mQuaternion2 = new Quaternion();
		
		// mCamera comes from the ViewMode base, and init and every update call it.
		Debug.assertNotNull(mCamera);
	}
	
	
	/**
	 * 初始化
	 * 
	 * @param who
	 *            对象
	 * @param fov
	 *            摄像机的角度
	 * @param upOffset
	 *            相对于模型上的摄像机距离
	 * @param dirOffset
	 *            相对于模型的后的摄像机距离
	 * @param lookAtDistance
	 *            前视距离
	 */
	public void init(ComModel3D who, float fov,float upOffset, float dirOffset, float lookAtDistance) {
		mWho = who;
		mObject3d = who.getObject3d();
		mUpOffset = upOffset;
		mDirOffset = dirOffset;
		mLookAtDistance = lookAtDistance;
		mLastCameraMatrix = new Matrix();
		// Snapshots the camera's current orientation so the first updateRotation blends from it
		// rather than from an identity matrix.
		mLastCameraMatrix.setTo(mCamera.getBack());
		mCamera.setFOVLimits(0, 58);
		
		// The camera receives the tangent of the angle, e.g. fov 45 gives 1.0. Unlike setFov, init
		// does not store it in mFov.
		mCamera.setFOV((float) Math.tan(Math.toRadians(fov)));
	}

	/**
	 * 重新设置
	 */
	public void reset() {
		// Zeroing these makes the next frame reseed from the model's current yaw and height
		// instead of easing in from 0.
		mLastRotationY =0;
		mLastY =0;
	}
	
	/**
	 * 指定摄像机相对模型后方的偏移量
	 * 
	 * @param dirOffset
	 *            摄像机相对模型后方的偏移量
	 */
	public void setDirOffset(float dirOffset) {
		mDirOffset = dirOffset;
	}
	
	/**
	 * 设置摄像机的角度
	 * 
	 * @param fov 摄像机的角度
	 */
	public void setFov(float fov) {
		mFov = (float) Math.tan(Math.toRadians(fov)); // 视角的正切值
		mCamera.setFOV(mFov);
	}

	/** 指定前视距离 */
	public void setLookAtDistance(float lookAtDistance) {
		mLookAtDistance = lookAtDistance;
	}

	/**
	 * 指定物件的相对于模型的上方距离的摄像机偏移量
	 */
	public void setUpOffset(float upOffset) {
		mUpOffset = upOffset;
	}

	
	/**
	 * 设置忽略旋转
	 * 
	 * @param rotation
	 *            忽略从上次到现在改变的角
	 */
	public void ignoreRotation(float rotation) {
		mIgnoreRotation = rotation;
	}

	
	/*
	 * 
	 * (non-Javadoc)
	 * @see com.belletra.f3d.camera.ViewMode#updateCamera()
	 */
	@Override
	void updateCamera(long delta) {
		// Position must come first, because lookAt aims from the position that updatePos has just
		// set.
		updatePos(delta);
		updateRotation(delta);
	}
	
	/**
	 * 计算摄像机朝向偏移
	 * @return
	 */
	private SimpleVector calcHeadingOffset(long delta) {
		mTmpSimpleVector2.set(0,0,1.0f);
		if (mLastRotationY == 0) {
			mLastRotationY = mWho.eulerAngles.y;
		}
		
		float dstAngY = mWho.eulerAngles.y;
		// Dead zone trace: last 10, model 25, ignore 5 gives a target of 20. With model 12, the
		// target becomes 7, which is behind last, so it is clamped to 10 and the heading does not
		// move.
		if (mLastRotationY < dstAngY) { //向右旋转
			dstAngY -= mIgnoreRotation; //减去忽略旋转角度，dstAngY何时 < mLastRotationY
			if (mLastRotationY > dstAngY) {
				dstAngY = mLastRotationY;
			}
		} else { //向左旋转
			dstAngY += mIgnoreRotation; //加上忽略旋转角度， dstAngY何时 > mLastRotationY
			if (mLastRotationY < dstAngY) {
				dstAngY = mLastRotationY;
			}
		}
		
		float offset = delta / Y_ROTATION_INTERPOLATION_BASE; // 时间差/插值基数
		offset = MathUtils.clamp(offset, 0, 1);
		float angY = Interpolation.linear.apply(mLastRotationY, dstAngY, offset);
		mLastRotationY = angY;
		// Turning unit Z by the negated yaw and scaling by getCameraDir gives a horizontal offset.
		// The result is the shared mTmpSimpleVector2, so the next call overwrites it.
		mTmpSimpleVector2.rotateY(-angY);
		mTmpSimpleVector2.scalarMul(getCameraDir());
		return mTmpSimpleVector2; // 返回计算结果
	}
	
	private void updatePos(long delta) {
		// 更新位置
		SimpleVector camPos = mObject3d.getTransformedCenter(mTmpSimpleVector); // 获取模型中心的3D坐标
		SimpleVector targetPos = calcHeadingOffset(delta); // 计算摄像机的朝向偏移量
		camPos.add(targetPos); // 摄像机3D坐标加上计算得到的偏移量
		camPos.y += getCameraHeight(); // 摄像机的Y轴的3D坐标位置
		if (mLastY == 0) {
			mLastY = camPos.y;
		}
		
		float offset = MathUtils.clamp(delta / Y_POS_INTERPOLATION_BASE, 0, 1);
		camPos.y = Interpolation.linear.apply(mLastY, camPos.y, offset); // 插值计算，摄像机Y轴的坐标
		mLastY = camPos.y; // 摄像机y轴坐标 赋值 上次摄像机的y轴坐标
		mCamera.setPosition(camPos); // 设置摄像机位置
	}
	
	/**
	 * 更新画面旋转
	 * 
	 * @param delta 时间差
	 */
	private void updateRotation(long delta) {
		lookAt(); // 摄像机指定前视方向
		// lookAt has already written the fully aimed orientation into the camera. Blending from
		// the stored matrix and writing the result back means the camera turns only part of the
		// way each frame.
		mQuaternion.fromMatrix(mLastCameraMatrix); // 将mLastCameraMatrix转换为四元数
		mQuaternion2.fromMatrix(mCamera.getBack()); // 将camera的矩阵，转换为四元数
		float offset = MathUtils.clamp(delta / Y_ROTATION_INTERPOLATION_BASE, 0, 1);
		mQuaternion.slerp(mQuaternion, mQuaternion2, offset);// 球面插值计算到最终的四元数
		mQuaternion.setRotation(mCamera.getBack()); // 将最终的四元数转换为矩阵
		mLastCameraMatrix.setTo(mCamera.getBack());
	}
	
	/**
	 * 获取摄像机后方偏移
	 * @return 偏移量 
	 */
	private float getCameraDir() {
		// For example, lengthZ 4 and dirOffset -6 give -8, the scale applied to the rotated unit
		// vector.
		return -mWho.lengthZ / 2 + mDirOffset; // 摄像机朝向偏移
	}
	
	/**
	 * 获取摄像机的高度
	 * @return 高度
	 */
	private float getCameraHeight() {
		// For example, heightY 2 and upOffset 3 put the target height 4 above the model's center.
		return mWho.heightY / 2 + mUpOffset;
	}
	
	/**
	 * 获取前视距离
	 */
	private float getLookAtLength() {
		return mLookAtDistance;
	}
	
	/**
	 * 指定前视方向
	 */
	private void lookAt() {
		SimpleVector lookPos = mObject3d.getTransformedCenter(); // 获取目标3D中心点
		// The model's Z axis, scaled by the look distance, moves the aim point ahead of the
		// model's center.
		SimpleVector lookFrom = mObject3d.getZAxis(mTmpSimpleVector);
		lookFrom.scalarMul(getLookAtLength());
		lookPos.add(lookFrom);
		mCamera.lookAt(lookPos);
		// After lookAt sets the orientation, the camera is turned half a turn about its Z axis.
		mCamera.rotateZ((float) Math.PI);
	}


	@Override
	boolean onTouch(TouchData data) {
		return true;
	}
}
