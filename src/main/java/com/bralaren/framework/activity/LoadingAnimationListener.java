package com.bralaren.framework.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the loading view when its fade ends, unless loading started again meanwhile, and passes
 * the events on to the caller's listener.
 */
class LoadingAnimationListener implements Animation.AnimationListener {
	final LoadingActivity activity;
	final Animation.AnimationListener listener;
	final View loadingView;

	LoadingAnimationListener(LoadingActivity activity, Animation.AnimationListener listener, View loadingView) {
		this.activity = activity;
		this.listener = listener;
		this.loadingView = loadingView;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Checked at the end of the fade: if loading started again, hiding now would hide the new
		// loading view.
		if (activity.getStatus() != LoadingActivity.LOADING) {
			loadingView.setVisibility(View.GONE);
		}
		// The caller's listener is optional.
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

	@Override
	public void onAnimationStart(Animation animation) {
		if (listener != null) {
			listener.onAnimationStart(animation);
		}
	}
}
