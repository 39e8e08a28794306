/*
 * Snaps animation progress down to multiples of 1/mFrameCount: with 8 frames, input 0.3 gives
 * floor(2.4) / 8 = 0.25.
 */
package com.bralaren.framework.widget;

import android.view.animation.Interpolator;

/**
 * 分帧旋转：每转一圈只停在mFrameCount个位置上，适合菊花类的加载图
 */
class RotateInterpolator implements Interpolator {
	final MRotateView view;

	RotateInterpolator(MRotateView view) {
		this.view = view;
	}

	@Override
	public float getInterpolation(float input) {
		return (float) Math.floor(input * view.mFrameCount) / view.mFrameCount;
	}
}
