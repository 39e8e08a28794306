/*
 * Wraps a caller's optional animation listener for a view that is being hidden, and forwards every
 * event when that listener exists.
 */
package com.bralaren.framework.widget;

import android.view.View;
import android.view.animation.Animation;

/**
 * 淡出结束后隐藏视图，并把动画事件转交给调用者的监听器
 */
class HideAnimationListener implements Animation.AnimationListener {
	final MLoadingLayout layout;
	private final Animation.AnimationListener listener;
	private final View view;

	HideAnimationListener(MLoadingLayout layout, Animation.AnimationListener listener, View view) {
		this.layout = layout;
		this.listener = listener;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (listener != null) {
			listener.onAnimationStart(animation);
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The view is set GONE before the caller's onAnimationEnd runs, so that listener already
		// sees it hidden; with a null listener the view is still hidden.
		view.setVisibility(View.GONE);
		if (listener != null) {
			listener.onAnimationEnd(animation);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		if (listener != null) {
			listener.onAnimationRepeat(animation);
		}
	}
}
