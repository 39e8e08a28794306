/*
 * Shows an arrow, a progress view and a text line that follow the pull state, as PullToRefreshBase
 * calls reset, pullToRefresh, releaseToRefresh and refreshing. The constructor's mode only picks
 * the pull label and the arrow image.
 */
package com.bralaren.framework.widget.pulltorefresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.R;

/**
 * 下拉(或上拉)刷新的提示条：箭头、进度与提示文字随拖动状态变化
 */
public class PullToRefreshHeader extends FrameLayout {

	protected ImageView mArrowView;
	protected View mProgressView;
	protected TextView mTextView;

	protected int mPullLabel;
	protected int mReleaseLabel = R.string.pull_to_refresh_release_label;
	protected int mRefreshingLabel = R.string.pull_to_refresh_refreshing_label;

	public PullToRefreshHeader(Context context, int mode) {
		super(context);
		// Inflated with attachToRoot true, so the layout's views become children of this
		// FrameLayout and are found by the platform ids below.
		LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this, true);
		mArrowView = (ImageView) findViewById(android.R.id.icon);
		mProgressView = findViewById(android.R.id.progress);
		mTextView = (TextView) findViewById(android.R.id.text1);

		if (mode == PullToRefreshBase.MODE_PULL_UP_TO_REFRESH) {
			mPullLabel = R.string.pull_to_refresh_pullup_label;
			mArrowView.setImageResource(R.drawable.widget_pulltorefresh_up_arrow);
		} else {
			mPullLabel = R.string.pull_to_refresh_pulldown_label;
			mArrowView.setImageResource(R.drawable.widget_pulltorefresh_down_arrow);
		}
		// Construction ends in the idle look, matching the base's starting PULL_TO_REFRESH state.
		reset();
	}

	/** 恢复初始状态 */
	public void reset() {
		mTextView.setText(mPullLabel);
		mArrowView.setVisibility(View.VISIBLE);
		// Stops any running 150 ms rotation before the angle is forced back to 0.
		mArrowView.animate().cancel();
		mArrowView.setRotation(0);
		mProgressView.setVisibility(View.GONE);
	}

	/** 拖动未超过提示条高度：松开后不刷新 */
	public void pullToRefresh() {
		mTextView.setText(mPullLabel);
		mArrowView.animate().rotation(0).setDuration(150);
	}

	/** 拖动已超过提示条高度：松开即刷新 */
	public void releaseToRefresh() {
		mTextView.setText(mReleaseLabel);
		mArrowView.animate().rotation(180).setDuration(150);
	}

	/** 正在刷新 */
	public void refreshing() {
		mTextView.setText(mRefreshingLabel);
		mArrowView.animate().cancel();
		// INVISIBLE keeps the arrow's space in the layout.
		mArrowView.setVisibility(View.INVISIBLE);
		mProgressView.setVisibility(View.VISIBLE);
	}
}
