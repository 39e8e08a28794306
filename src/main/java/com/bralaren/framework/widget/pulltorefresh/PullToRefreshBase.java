/*
 * Stacks a hint header and a subclass-supplied view in a vertical LinearLayout and hides the
 * header past the top or bottom edge with a negative padding equal to its measured height. While
 * the view sits at its edge, onInterceptTouchEvent watches for a vertical pull toward the header.
 * Once dragging starts, onTouchEvent hands each move to pullEvent, which scrolls the whole
 * container and switches mState between PULL_TO_REFRESH and RELEASE_TO_REFRESH. Releasing past the
 * header height enters REFRESHING, parks the header in view and calls the listener;
 * onRefreshComplete returns to idle and scrolls back to 0 through smoothScrollTo.
 */
package com.bralaren.framework.widget.pulltorefresh;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 下拉(或上拉)刷新的容器：竖直排列提示条与可刷新的视图，提示条平时由负的内边距藏在边缘外。
 * 可刷新视图到达边缘后继续拖动，容器随手指滚动露出提示条；拖过提示条高度后松开即开始刷新，
 * 刷新时提示条停留在视图中，onRefreshComplete后收回。
 * 
 * @param <T> 可刷新的视图
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * 刷新监听器
	 */
	public interface OnRefreshListener {
		/** 当前是否允许开始刷新 */
		boolean canRefresh();

		/**
		 * Called after the state is already REFRESHING and the header has started scrolling into
		 * view; the header stays until onRefreshComplete.
		 */
		void onRefresh();
	}

	/** 下拉刷新，提示条在顶部 */
	public static final int MODE_PULL_DOWN_TO_REFRESH = 1;
	/** 上拉刷新，提示条在底部 */
	public static final int MODE_PULL_UP_TO_REFRESH = 2;

	/** 拖动距离与提示条滚动距离之比 */
	static final float FRICTION = 2.0f;

	/**
	 * PULL_TO_REFRESH means idle or pulled no further than the header height, and
	 * RELEASE_TO_REFRESH means lifting the finger would refresh; isRefreshing treats REFRESHING
	 * and MANUAL_REFRESHING alike.
	 */
	static final int PULL_TO_REFRESH = 0;
	static final int RELEASE_TO_REFRESH = 1;
	static final int REFRESHING = 2;
	static final int MANUAL_REFRESHING = 3;

	protected T refreshableView;
	protected PullToRefreshHeader mHeaderLayout;

	private int mMode = MODE_PULL_DOWN_TO_REFRESH;
	private int mHeaderHeight;
	private int mState = PULL_TO_REFRESH;
	/**
	 * When true, both touch methods take every event during a refresh, so the refreshable view
	 * gets none.
	 */
	private boolean mDisableScrollingWhileRefreshing = true;
	private boolean mIsBeingDragged = false;
	private int mTouchSlop;
	/**
	 * Y at ACTION_DOWN; pullEvent measures the whole pull from here, not from where dragging
	 * began.
	 */
	private float mInitialMotionY;
	private float mLastMotionX;
	private float mLastMotionY;

	private OnRefreshListener mOnRefreshListener;
	private final Handler mHandler = new Handler();
	private HeaderScrollRunnable mScrollRunnable;

	public PullToRefreshBase(Context context) {
		super(context);
		init(context, null);
	}

	public PullToRefreshBase(Context context, int mode) {
		super(context);
		mMode = mode;
		init(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		// The refreshable view is added before the header, so in pull-down mode the header has to
		// go in at index 0 to sit above it.
		refreshableView = createRefreshableView(context, attrs);
		addRefreshableView(context, refreshableView);

		mHeaderLayout = getLoadingLayout();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		if (getPullMode() == MODE_PULL_UP_TO_REFRESH) {
			addView(mHeaderLayout, params);
		} else {
			addView(mHeaderLayout, 0, params);
		}
		// Measured by hand because no layout pass has run yet and the height is needed for the
		// padding right away.
		measureView(mHeaderLayout);
		mHeaderHeight = mHeaderLayout.getMeasuredHeight();

		// 提示条藏在边缘之外
		if (getPullMode() == MODE_PULL_UP_TO_REFRESH) {
			// Example: a 60 px header gets bottom padding -60, and a later scrollY of +60 brings
			// it fully into view.
			setPadding(0, 0, 0, -mHeaderHeight);
		} else {
			setPadding(0, -mHeaderHeight, 0, 0);
		}
	}

	/**
	 * 创建可刷新的视图
	 */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * 创建提示条
	 */
	protected abstract PullToRefreshHeader getLoadingLayout();

	/**
	 * 刷新模式：{@link #MODE_PULL_DOWN_TO_REFRESH}或{@link #MODE_PULL_UP_TO_REFRESH}，默认为构造时给出的模式
	 */
	protected int getPullMode() {
		return mMode;
	}

	/** 可刷新视图是否已在顶部，可以开始下拉 */
	protected abstract boolean isReadyForPullDown();

	/** 可刷新视图是否已在底部，可以开始上拉 */
	protected abstract boolean isReadyForPullUp();

	/**
	 * 把可刷新视图放入容器，占满提示条以外的空间
	 */
	protected void addRefreshableView(Context context, T refreshableView) {
		// Height 0 with weight 1 makes the view take whatever height the header leaves.
		addView(refreshableView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final boolean isRefreshing() {
		return mState == REFRESHING || mState == MANUAL_REFRESHING;
	}

	/**
	 * 刷新结束，收回提示条
	 */
	public final void onRefreshComplete() {
		// Idle is skipped, so a stray call does not restart the scroll-back; any other state,
		// RELEASE_TO_REFRESH mid-drag included, ends the drag and scrolls back.
		if (mState != PULL_TO_REFRESH) {
			resetHeader();
		}
	}

	/**
	 * 刷新时是否禁止滚动可刷新视图
	 */
	public final void setDisableScrollingWhileRefreshing(boolean disableScrollingWhileRefreshing) {
		mDisableScrollingWhileRefreshing = disableScrollingWhileRefreshing;
	}

	public final void setOnRefreshListener(OnRefreshListener listener) {
		mOnRefreshListener = listener;
	}

	/**
	 * 由代码进入刷新状态(显示提示条，不回调监听器)
	 */
	public final void setRefreshing() {
		// setRefreshingInternal sets REFRESHING, then the state is overwritten with
		// MANUAL_REFRESHING; a second call while refreshing does nothing.
		if (!isRefreshing()) {
			setRefreshingInternal(true);
			mState = MANUAL_REFRESHING;
		}
	}

	/**
	 * 提示条滚动到y(由HeaderScrollRunnable逐帧调用)
	 */
	final void setHeaderScroll(int y) {
		scrollTo(0, y);
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		if (isRefreshing() && mDisableScrollingWhileRefreshing) {
			return true;
		}

		final int action = event.getAction();
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			mIsBeingDragged = false;
			return false;
		}
		if (action != MotionEvent.ACTION_DOWN && mIsBeingDragged) {
			return true;
		}

		switch (action) {
			case MotionEvent.ACTION_MOVE:
				if (isReadyForPull()) {
					final float y = event.getY();
					final float dy = y - mLastMotionY;
					final float yDiff = Math.abs(dy);
					final float xDiff = Math.abs(event.getX() - mLastMotionX);
					// 竖直方向移动超过阈值，且朝着提示条所在的一侧拉
					if (yDiff > mTouchSlop && yDiff > xDiff) {
						// Pull-down needs the finger at least 1 px lower than at the down, pull-up
						// at least 1 px higher; a pull away from the header never starts a drag.
						if (getPullMode() == MODE_PULL_UP_TO_REFRESH ? dy <= -1f : dy >= 1f) {
							mLastMotionY = y;
							mIsBeingDragged = true;
						}
					}
				}
				break;
			case MotionEvent.ACTION_DOWN:
				if (isReadyForPull()) {
					mLastMotionY = mInitialMotionY = event.getY();
					mLastMotionX = event.getX();
					mIsBeingDragged = false;
				}
				break;
		}
		return mIsBeingDragged;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (isRefreshing() && mDisableScrollingWhileRefreshing) {
			return true;
		}

		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				if (mIsBeingDragged) {
					mLastMotionY = event.getY();
					pullEvent();
					return true;
				}
				break;
			case MotionEvent.ACTION_DOWN:
				// Claiming the down while at the edge keeps the rest of the gesture coming here
				// when no child took it.
				if (isReadyForPull()) {
					mLastMotionY = mInitialMotionY = event.getY();
					return true;
				}
				return false;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				if (mIsBeingDragged) {
					mIsBeingDragged = false;
					// Without a listener, a pull past the threshold just scrolls back instead of
					// refreshing.
					if (mState == RELEASE_TO_REFRESH && mOnRefreshListener != null) {
						setRefreshingInternal(true);
						mOnRefreshListener.onRefresh();
					} else {
						smoothScrollTo(0);
					}
					return true;
				}
				break;
		}
		return false;
	}

	/**
	 * 可刷新视图在边缘，且监听器允许刷新
	 */
	private boolean isReadyForPull() {
		// A null listener does not block pulling; only an attached listener answering false does.
		if (mOnRefreshListener != null && !mOnRefreshListener.canRefresh()) {
			return false;
		}
		return getPullMode() == MODE_PULL_UP_TO_REFRESH ? isReadyForPullUp() : isReadyForPullDown();
	}

	/**
	 * 按拖动距离滚动提示条，越过提示条高度时切换提示
	 */
	private void pullEvent() {
		final int newHeight;
		// Finger travel is halved by FRICTION and clamped to the header's side. Pull-down example:
		// down at y 100, finger at 250, min(-150, 0) / 2 gives scrollY -75, and with a 60 px
		// header 75 > 60 arms RELEASE_TO_REFRESH.
		if (getPullMode() == MODE_PULL_UP_TO_REFRESH) {
			newHeight = Math.round(Math.max(mInitialMotionY - mLastMotionY, 0) / FRICTION);
		} else {
			newHeight = Math.round(Math.min(mInitialMotionY - mLastMotionY, 0) / FRICTION);
		}
		setHeaderScroll(newHeight);

		// At 0 the state is left alone; falling back to the header height or less disarms, so
		// equality counts as not armed.
		if (newHeight != 0) {
			if (mState == PULL_TO_REFRESH && mHeaderHeight < Math.abs(newHeight)) {
				mState = RELEASE_TO_REFRESH;
				mHeaderLayout.releaseToRefresh();
			} else if (mState == RELEASE_TO_REFRESH && mHeaderHeight >= Math.abs(newHeight)) {
				mState = PULL_TO_REFRESH;
				mHeaderLayout.pullToRefresh();
			}
		}
	}

	private void resetHeader() {
		mState = PULL_TO_REFRESH;
		mIsBeingDragged = false;
		mHeaderLayout.reset();
		smoothScrollTo(0);
	}

	private void setRefreshingInternal(boolean doScroll) {
		mState = REFRESHING;
		mHeaderLayout.refreshing();
		if (doScroll) {
			// The header height toward its own side: -mHeaderHeight shows a top header,
			// +mHeaderHeight a bottom one.
			smoothScrollTo(getPullMode() == MODE_PULL_UP_TO_REFRESH ? mHeaderHeight : -mHeaderHeight);
		}
	}

	private void smoothScrollTo(int y) {
		// Cancelling first keeps two runnables from scrolling against each other; at the target
		// already, nothing is posted.
		if (mScrollRunnable != null) {
			mScrollRunnable.cancel();
		}
		if (getScrollY() != y) {
			mScrollRunnable = new HeaderScrollRunnable(this, mHandler, getScrollY(), y);
			mHandler.post(mScrollRunnable);
		}
	}

	/**
	 * 以不限高度测量提示条，得到其高度
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int childHeightSpec;
		if (p.height > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}
}
