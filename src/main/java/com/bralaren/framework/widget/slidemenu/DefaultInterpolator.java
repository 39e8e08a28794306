/*
 * Returns (t - 1)^5 + 1, so 0 maps to 0 and 1 to 1, and 0.5 already gives about 0.97.
 */
package com.bralaren.framework.widget.slidemenu;

import android.view.animation.Interpolator;

/**
 * 先快后慢的五次缓出曲线，菜单滑动与默认的画布变换都用它
 */
public class DefaultInterpolator implements Interpolator {

	@Override
	public float getInterpolation(float t) {
		t -= 1.0f;
		return t * t * t * t * t + 1.0f;
	}
}
