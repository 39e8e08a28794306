/*
 * Fills PullToRefreshBase with a ScrollView and judges readiness from its scroll position; each
 * constructor installs a ScrollViewRefreshListener after the base constructor has already built
 * the views.
 */
package com.bralaren.framework.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Pull-to-refresh wrapper around a ScrollView; by default a pull ends at once (set another
 * OnRefreshListener to load something).
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public PullToRefreshScrollView(Context context) {
		super(context);
		setOnRefreshListener(new ScrollViewRefreshListener(this));
	}

	public PullToRefreshScrollView(Context context, int mode) {
		super(context, mode);
		setOnRefreshListener(new ScrollViewRefreshListener(this));
	}

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnRefreshListener(new ScrollViewRefreshListener(this));
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		// attrs go to the inner ScrollView, so XML attributes configure it too.
		ScrollView scrollView = new ScrollView(context, attrs);
		scrollView.setId(android.R.id.list);
		return scrollView;
	}

	@Override
	protected PullToRefreshHeader getLoadingLayout() {
		// getPullMode already returns the constructor's mode here, because the base sets it before
		// init calls this.
		return new PullToRefreshHeader(getContext(), getPullMode());
	}

	@Override
	protected boolean isReadyForPullDown() {
		return refreshableView.getScrollY() == 0;
	}

	/**
	 * Example: 1000 px content, 400 px viewport and scrollY 600 give 1000 >= 1000, so ready; a
	 * ScrollView with no child is always ready.
	 */
	@Override
	protected boolean isReadyForPullUp() {
		// 内容底部已在可见区域内
		return refreshableView.getChildCount() == 0 || refreshableView.getScrollY() + refreshableView.getHeight()
				>= refreshableView.getChildAt(0).getHeight();
	}
}
