/*
 * Wraps whatever content view a subclass sets in one layout that also holds optional blank and
 * error views and a required loading view, then switches which of them is visible and records the
 * state in mStatus. Every setContentView overload routes through wrapWithStatusViews, which moves
 * the status from NOTSET to INITIALIZED. onResume then calls onApplyLoadingData, which by default
 * shows the loading view, when auto-loading is on and the state is INITIALIZED, or ERROR with
 * retry allowed. A delayed gotoLoading posts WHAT_SHOWLOADING to mHandler. The successful, error
 * and blank transitions remove that pending message first. Subclasses supply the status views by
 * layout id or by instance, and tune the delay, the fade and content hiding through the hook
 * methods.
 */
package com.bralaren.framework.activity;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bralaren.framework.widget.base.MRelativeLayout;

public abstract class LoadingActivity extends BaseActivity {
	private AlphaAnimation alphaAnimation;
	protected View ContentView;
	protected View LoadingView;
	protected View BlankView;
	protected View ErrorView;
	/**
	 * Stays NOTSET until a content view is wrapped, so onResume will not start loading before
	 * setContentView runs.
	 */
	protected int mStatus = NOTSET;
	protected static final int WHAT_SHOWLOADING = 0;
	public static final int INITIALIZED = 1;
	public static final int LOADING = 2;
	public static final int SUCCESSFUL = 4;
	public static final int ERROR = 5;
	public static final int NOTSET = 0;
	protected static final int DELAY_SHOWLOADING = 500;
	protected Handler mHandler = new LoadingHandler(this);

	/**
	 * Builds a container that holds the content plus each status view at -1 by -1, which is
	 * MATCH_PARENT for both width and height, so they all fill the same area. A non-zero resource
	 * id wins over the getXxxView hook, and 0 means no layout. The status views are added after
	 * the content and start GONE, so the content is what shows until a transition runs.
	 */
	private View wrapWithStatusViews(View contentView) {
		MRelativeLayout contentWrapped = new MRelativeLayout(getBaseContext());
		ContentView = contentView;
		contentWrapped.addView(contentView, -1, -1);
		BlankView = null;
		int blankResId = getBlankResId();
		if (blankResId != 0)
			BlankView = LayoutInflater.from(this).inflate(blankResId, null,
					false);
		if (BlankView == null)
			BlankView = getBlankView();
		if (BlankView != null) {
			contentWrapped.addView(BlankView, -1, -1);
			BlankView.setVisibility(View.GONE);
		}
		ErrorView = null;
		int errorResId = getErrorResId();
		if (errorResId != 0)
			ErrorView = LayoutInflater.from(this).inflate(errorResId, null,
					false);
		if (ErrorView == null)
			ErrorView = getErrorView();
		if (ErrorView != null) {
			contentWrapped.addView(ErrorView, -1, -1);
			ErrorView.setVisibility(View.GONE);
		}
		LoadingView = null;
		int loadingResId = getLoadingResId();
		if (loadingResId != 0)
			LoadingView = LayoutInflater.from(this).inflate(loadingResId, null,
					false);
		if (LoadingView == null)
			LoadingView = getLoadingView();
		// Blank and error views may be absent, but every transition expects a loading view, so a
		// subclass that supplies none fails here at setContentView time.
		if (LoadingView == null)
			throw new IllegalStateException(
					"you should override getLoadingResId or getLoadingView method");
		contentWrapped.addView(LoadingView, -1, -1);
		LoadingView.setVisibility(View.GONE);
		mStatus = INITIALIZED;
		return contentWrapped;
	}

	protected boolean getAutoLoading() {
		return true;
	}

	protected int getBlankResId() {
		return 0;
	}

	protected View getBlankView() {
		return null;
	}

	protected int getErrorResId() {
		return 0;
	}

	protected View getErrorView() {
		return null;
	}

	protected int getLoadingDelay() {
		return DELAY_SHOWLOADING;
	}

	protected int getLoadingResId() {
		return 0;
	}

	protected View getLoadingView() {
		return null;
	}

	protected boolean getRetryOnError() {
		return true;
	}

	public int getStatus() {
		return this.mStatus;
	}

	public void gotoBlank() {
		this.mHandler.removeMessages(WHAT_SHOWLOADING);
		if (this.LoadingView != null)
			this.LoadingView.setVisibility(View.GONE);
		if (this.ContentView != null)
			this.ContentView.setVisibility(View.GONE);
		if (this.ErrorView != null)
			this.ErrorView.setVisibility(View.GONE);
		if (this.BlankView != null)
			this.BlankView.setVisibility(View.VISIBLE);
		this.mStatus = SUCCESSFUL;
	}

	public void gotoError() {
		gotoError(null);
	}

	public void gotoError(Animation.AnimationListener listener) {
		this.mHandler.removeMessages(WHAT_SHOWLOADING);
		// Returns early when the state is already ERROR, so a repeated call does not restart the
		// fade or fire the listener again; pending delayed loading is still cancelled above.
		if (this.mStatus == ERROR) {
			return;
		}
		if (useAnimation())
			hideViewInAnim(this.LoadingView, listener);
		else if (this.LoadingView != null) {
			this.LoadingView.setVisibility(View.GONE);
		}
		if (this.ContentView != null)
			this.ContentView.setVisibility(View.GONE);
		if (this.BlankView != null)
			this.BlankView.setVisibility(View.GONE);
		if (this.ErrorView != null)
			this.ErrorView.setVisibility(View.VISIBLE);
		this.mStatus = ERROR;
	}

	public void gotoLoading() {
		gotoLoading(false);
	}

	public void gotoLoading(boolean delay) {
		if (delay) {
			// With delay set, only a message is posted, for 500 ms by default, and neither the
			// views nor mStatus change now.
			this.mHandler.sendEmptyMessageDelayed(WHAT_SHOWLOADING, getLoadingDelay());
			return;
		}
		// Calling again while loading changes nothing.
		if (this.mStatus == LOADING) {
			return;
		}
		if (this.ContentView != null)
			this.ContentView.setVisibility(hideContentOnAction() ? View.GONE : View.VISIBLE);
		if (this.BlankView != null)
			this.BlankView.setVisibility(View.GONE);
		if (this.ErrorView != null)
			this.ErrorView.setVisibility(View.GONE);
		if (this.LoadingView != null)
			this.LoadingView.setVisibility(View.VISIBLE);
		this.mStatus = LOADING;
	}

	public void gotoSuccessful() {
		gotoSuccessful(null);
	}

	public void gotoSuccessful(Animation.AnimationListener listener) {
		this.mHandler.removeMessages(WHAT_SHOWLOADING);
		// Fades the loading view only when leaving another state; when already SUCCESSFUL it is
		// simply hidden without animation.
		if ((useAnimation()) && (this.mStatus != SUCCESSFUL))
			hideViewInAnim(this.LoadingView, listener);
		else if (this.LoadingView != null) {
			this.LoadingView.setVisibility(View.GONE);
		}
		if (this.BlankView != null)
			this.BlankView.setVisibility(View.GONE);
		if (this.ErrorView != null)
			this.ErrorView.setVisibility(View.GONE);
		if (this.ContentView != null)
			this.ContentView.setVisibility(View.VISIBLE);
		this.mStatus = SUCCESSFUL;
	}

	protected boolean hideContentOnAction() {
		return true;
	}

	protected void hideViewInAnim(View loadingView,
			Animation.AnimationListener listener) {
		if (loadingView == null)
			return;
		// One fade from alpha 1.0 to 0.0 over 1000 ms is created lazily and reused, but its
		// listener is replaced on every call to bind the current view and caller listener.
		if (this.alphaAnimation == null) {
			this.alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
			this.alphaAnimation.setDuration(1000L);
		}
		this.alphaAnimation.setAnimationListener(new LoadingAnimationListener(
				this, listener, loadingView));
		loadingView.startAnimation(this.alphaAnimation);
	}

	public void onApplyLoadingData() {
		gotoLoading();
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		// The retry click listener is attached only when an error view exists.
		if (this.ErrorView != null)
			this.ErrorView.setOnClickListener(new RetryClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// For example, after gotoError with getRetryOnError returning true, coming back to the
		// activity reloads; after SUCCESSFUL or LOADING it does not.
		if ((getAutoLoading())
				&& ((this.mStatus == INITIALIZED) || ((this.mStatus == ERROR) && (getRetryOnError()))))
			onApplyLoadingData();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(wrapWithStatusViews(LayoutInflater.from(this)
				.inflate(layoutResID, null, false)));
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(wrapWithStatusViews(view));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(wrapWithStatusViews(view), params);
	}

	protected boolean useAnimation() {
		return true;
	}
}
