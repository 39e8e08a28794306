/*
 * Stacks a menu layer under a content layer and shifts the content sideways by percentOpen times
 * the menu width, which is the view width minus the behind offset. Every visual change goes
 * through setPercentOpen, which sets the translation and menu visibility and invalidates both
 * layers, so their dispatchDraw applies the CanvasTransformers, the fade and the edge shadow for
 * the new value. showMenu and showContent animate percentOpen with a ValueAnimator. A drag starts
 * in onInterceptTouchEvent or onTouchEvent, moves percentOpen with the finger and on release snaps
 * open or closed by fling velocity or the halfway point.
 */
package com.bralaren.framework.widget.slidemenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bralaren.framework.R;

/**
 * 侧滑菜单：菜单(behind)在下，内容(above)在上；打开时内容向菜单的另一侧移开菜单宽度
 * (宽度减去behindOffset)。打开程度percentOpen从0(关闭)到1(打开)，两层各自可用CanvasTransformer
 * 随之变换画布。内容可从边缘(或全屏)拖动打开，打开后拖动或点击内容关闭。
 */
public class SlidingMenu extends RelativeLayout {

	/** 菜单在左侧 */
	public static final int LEFT = 0;
	/** 菜单在右侧 */
	public static final int RIGHT = 1;

	/** 只能从边缘拖动打开 */
	public static final int TOUCHMODE_MARGIN = 0;
	/** 在任意位置拖动打开 */
	public static final int TOUCHMODE_FULLSCREEN = 1;
	/** 不能拖动打开 */
	public static final int TOUCHMODE_NONE = 2;

	/** 边缘拖动区域宽度(dp) */
	private static final int MARGIN_THRESHOLD = 48;
	/** 打开或关闭的动画时长(ms) */
	private static final int ANIMATION_DURATION = 250;
	/** 菜单关闭时渐隐层的最大不透明度 */
	private static final float FADE_DEGREE = 0.33f;

	/**
	 * 随菜单打开程度变换画布
	 */
	public static abstract class CanvasTransformer {

		/**
		 * Each layer calls this with its canvas saved, so a transform reaches only that layer's
		 * children and is undone afterwards.
		 */
		public abstract void transformCanvas(Canvas canvas, float percentOpen);

		/** 内容边缘阴影的上边距 */
		public int getShadowTop(View shadowView, float percentOpen) {
			return 0;
		}

		/** 内容边缘阴影的下边距 */
		public int getShadowBottom(View shadowView, float percentOpen) {
			return 0;
		}
	}

	/**
	 * 菜单打开完成
	 */
	public interface OnOpenedListener {
		/**
		 * Fired when an opening animation reaches its end without being cancelled.
		 */
		void onOpened();
	}

	private final FrameLayout mViewBehind;
	private final FrameLayout mViewAbove;
	private final Drawable mShadowDrawable;
	private final Paint mFadePaint = new Paint();

	private int mMode = LEFT;
	private int mTouchModeAbove = TOUCHMODE_MARGIN;
	/**
	 * Px of content left showing when fully open; the menu layer gets it as a margin on the side
	 * away from the menu.
	 */
	private int mBehindOffset;
	private boolean mSlidingEnabled = true;
	private boolean mFadeEnabled = true;
	private CanvasTransformer mBehindTransformer;
	private CanvasTransformer mAboveTransformer;
	private OnOpenedListener mOpenedListener;

	/** 当前打开程度 */
	private float mPercentOpen;
	/** 是否打开(或正在打开) */
	private boolean mMenuShowing;
	private ValueAnimator mAnimator;

	private final int mTouchSlop;
	/**
	 * Edge zone for TOUCHMODE_MARGIN: 48 dp, e.g. 144 px at density 3.
	 */
	private final int mMarginWidth;
	private final int mMinFlingVelocity;
	private VelocityTracker mVelocityTracker;
	private float mDownX;
	private float mDownY;
	private float mLastX;
	/**
	 * mCanDrag means this gesture began where a drag is allowed and has not been ruled out;
	 * mIsDragging means the drag has actually begun.
	 */
	private boolean mCanDrag;
	private boolean mIsDragging;

	public SlidingMenu(Context context) {
		this(context, null);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		mViewBehind = new LayerView(context, true);
		mViewAbove = new LayerView(context, false);
		addView(mViewBehind, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		addView(mViewAbove, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Stays invisible while fully closed; setPercentOpen shows it as soon as percentOpen is
		// above 0.
		mViewBehind.setVisibility(View.INVISIBLE);
		mShadowDrawable = getResources().getDrawable(R.drawable.slidingmenu_shadow);
		mFadePaint.setColor(Color.BLACK);

		ViewConfiguration configuration = ViewConfiguration.get(context);
		mTouchSlop = configuration.getScaledTouchSlop();
		mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		mMarginWidth = (int) (MARGIN_THRESHOLD * getResources().getDisplayMetrics().density);
		setWillNotDraw(false);
	}

	/**
	 * 把Activity的内容视图放入菜单的内容层，菜单代替它占据窗口内容区
	 */
	public void attachToActivity(Activity activity) {
		// The content frame's first child is detached before setContent adds it again, since a
		// view can have only one parent.
		ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
		View content = contentParent.getChildAt(0);
		contentParent.removeView(content);
		contentParent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		setContent(content);
	}

	public void setContent(View view) {
		mViewAbove.removeAllViews();
		if (view != null) {
			mViewAbove.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	public void setMenu(View view) {
		mViewBehind.removeAllViews();
		if (view != null) {
			mViewBehind.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	/**
	 * 菜单所在的一侧：{@link #LEFT}或{@link #RIGHT}
	 */
	public void setMode(int mode) {
		mMode = mode;
		updateBehindBounds();
		// Reapplied because both the direction and the menu width feed into the translation.
		setPercentOpen(mPercentOpen);
	}

	/**
	 * 菜单打开后内容仍露出的宽度(px)
	 */
	public void setBehindOffset(int offset) {
		mBehindOffset = offset;
		updateBehindBounds();
		setPercentOpen(mPercentOpen);
	}

	public void setTouchModeAbove(int touchMode) {
		mTouchModeAbove = touchMode;
	}

	public void setSlidingEnabled(boolean enabled) {
		mSlidingEnabled = enabled;
	}

	/**
	 * 菜单未完全打开时是否在其上加一层随打开程度变淡的黑色
	 */
	public void setFadeEnabled(boolean enabled) {
		mFadeEnabled = enabled;
	}

	public void setBehindCanvasTransformer(CanvasTransformer transformer) {
		mBehindTransformer = transformer;
	}

	public void setAboveCanvasTransformer(CanvasTransformer transformer) {
		mAboveTransformer = transformer;
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		mOpenedListener = listener;
	}

	/**
	 * 打开菜单时内容移动的方向：菜单在左侧时为1(向右)，在右侧时为-1(向左)
	 */
	public int getDirectionOpen() {
		return mMode == RIGHT ? -1 : 1;
	}

	public boolean isMenuShowing() {
		return mMenuShowing;
	}

	public void toggle() {
		if (mMenuShowing) {
			showContent();
		} else {
			showMenu();
		}
	}

	public void showMenu() {
		mMenuShowing = true;
		animateTo(1f);
	}

	public void showContent() {
		mMenuShowing = false;
		animateTo(0f);
	}

	private int getBehindWidth() {
		// Clamped at 0 so a too-large offset cannot reverse the translation; e.g. width 1080 and
		// offset 200 give 880.
		return Math.max(getWidth() - mBehindOffset, 0);
	}

	private void updateBehindBounds() {
		// The layer was added with RelativeLayout params, so the cast holds; LEFT puts the offset
		// on the right margin and RIGHT on the left.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewBehind.getLayoutParams();
		params.leftMargin = mMode == RIGHT ? mBehindOffset : 0;
		params.rightMargin = mMode == RIGHT ? 0 : mBehindOffset;
		mViewBehind.setLayoutParams(params);
	}

	private void setPercentOpen(float percentOpen) {
		mPercentOpen = percentOpen;
		// Example: menu width 880 at 0.5 open gives +440 in LEFT mode and -440 in RIGHT mode.
		mViewAbove.setTranslationX(getDirectionOpen() * percentOpen * getBehindWidth());
		mViewBehind.setVisibility(percentOpen > 0 ? View.VISIBLE : View.INVISIBLE);
		mViewBehind.invalidate();
		mViewAbove.invalidate();
		invalidate();
	}

	private void animateTo(final float target) {
		// Cancels any running animation, and the new one starts from the current percentOpen, so
		// reversing midway does not jump.
		if (mAnimator != null) {
			mAnimator.cancel();
		}
		// Computed before animating, so asking an already open menu to open fires no onOpened.
		final boolean opening = target == 1f && mPercentOpen != 1f;
		mAnimator = ValueAnimator.ofFloat(mPercentOpen, target);
		mAnimator.setDuration(ANIMATION_DURATION);
		mAnimator.setInterpolator(new DefaultInterpolator());
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setPercentOpen((Float) animation.getAnimatedValue());
			}
		});
		mAnimator.addListener(new AnimatorListenerAdapter() {
			private boolean mCanceled;

			@Override
			public void onAnimationCancel(Animator animation) {
				mCanceled = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (!mCanceled && opening && mOpenedListener != null) {
					mOpenedListener.onOpened();
				}
			}
		});
		mAnimator.start();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The translation scales with the width, so it is recomputed on resize; before the first
		// layout the width is 0 and so is the translation.
		setPercentOpen(mPercentOpen);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// 内容边缘的阴影，画在菜单之上、内容之外
		if (mShadowDrawable != null && mPercentOpen > 0) {
			int top = mAboveTransformer != null ? mAboveTransformer.getShadowTop(mViewAbove, mPercentOpen) : 0;
			int bottom = getHeight()
					- (mAboveTransformer != null ? mAboveTransformer.getShadowBottom(mViewAbove, mPercentOpen) : 0);
			int width = mShadowDrawable.getIntrinsicWidth();
			// The content's shifted left edge in LEFT mode, or right edge in RIGHT mode. Example:
			// LEFT with translation 440 and left 0 puts the shadow from 440 minus its width to
			// 440.
			int edge = (int) mViewAbove.getTranslationX() + (mMode == RIGHT ? mViewAbove.getRight() : mViewAbove.getLeft());
			if (mMode == RIGHT) {
				mShadowDrawable.setBounds(edge, top, edge + width, bottom);
			} else {
				mShadowDrawable.setBounds(edge - width, top, edge, bottom);
			}
			mShadowDrawable.draw(canvas);
		}
	}

	/**
	 * 触点是否在露出的内容上
	 */
	private boolean isOnContent(float x) {
		float translation = mViewAbove.getTranslationX();
		// Content begins at the translation in LEFT mode and ends at width plus translation in
		// RIGHT mode; e.g. width 1080 and translation -880 accept x up to 200.
		return mMode == RIGHT ? x <= getWidth() + translation : x >= translation;
	}

	/**
	 * 按下的位置能否开始拖动
	 */
	private boolean canStartDrag(float x) {
		if (mPercentOpen > 0) {
			return isOnContent(x);
		}
		switch (mTouchModeAbove) {
			case TOUCHMODE_FULLSCREEN:
				return true;
			case TOUCHMODE_MARGIN:
				// With a 144 px margin, LEFT accepts x <= 144 and RIGHT with width 1080 accepts x
				// >= 936.
				return mMode == RIGHT ? x >= getWidth() - mMarginWidth : x <= mMarginWidth;
			default:
				return false;
		}
	}

	/**
	 * 水平移动超过阈值且方向可行时开始拖动
	 */
	private boolean startDragIfNeeded(MotionEvent ev) {
		float dx = ev.getX() - mDownX;
		float dy = ev.getY() - mDownY;
		// Small or mostly vertical moves return false without clearing mCanDrag, so later moves
		// can still start the drag.
		if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
			// 关闭时只能朝打开的方向拖
			if (mPercentOpen == 0 && dx * getDirectionOpen() < 0) {
				// Clearing mCanDrag gives up the rest of this gesture, leaving a wrong-way swipe
				// to the children.
				mCanDrag = false;
				return false;
			}
			if (mAnimator != null) {
				// The finger takes over from the current percentOpen instead of fighting the
				// animation.
				mAnimator.cancel();
			}
			mIsDragging = true;
			// mLastX restarts here so the slop distance is not added to percentOpen as a jump.
			mLastX = ev.getX();
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		}
		return false;
	}

	private void endDrag() {
		mIsDragging = false;
		mCanDrag = false;
		if (mVelocityTracker != null) {
			mVelocityTracker.recycle();
			mVelocityTracker = null;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!mSlidingEnabled) {
			return false;
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mDownX = mLastX = ev.getX();
				mDownY = ev.getY();
				mIsDragging = false;
				mCanDrag = canStartDrag(mDownX);
				// 菜单打开时，落在内容上的事件都由菜单处理(点一下即关闭)
				return mCanDrag && mPercentOpen > 0;
			case MotionEvent.ACTION_MOVE:
				return mCanDrag && (mIsDragging || startDragIfNeeded(ev));
			// Up, cancel and any other action drop a drag candidate that never started;
			// interception continues only during a real drag.
			default:
				if (!mIsDragging) {
					mCanDrag = false;
				}
				return mIsDragging;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false for a down that cannot drag passes the event back up.
		if (!mSlidingEnabled || !mCanDrag) {
			return false;
		}
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);

		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				return true;
			case MotionEvent.ACTION_MOVE:
				if (mIsDragging || startDragIfNeeded(ev)) {
					int behindWidth = getBehindWidth();
					if (behindWidth > 0) {
						// The change is finger travel over menu width: with width 880, 88 px
						// toward the open side adds 0.1, and the sum is clamped to 0..1. The
						// behindWidth check avoids dividing by 0.
						float percent = mPercentOpen + (ev.getX() - mLastX) * getDirectionOpen() / behindWidth;
						setPercentOpen(Math.max(0f, Math.min(1f, percent)));
					}
					mLastX = ev.getX();
				}
				return true;
			case MotionEvent.ACTION_UP:
				if (mIsDragging) {
					// Px per second, with the sign flipped so positive always means toward open.
					mVelocityTracker.computeCurrentVelocity(1000);
					float velocity = mVelocityTracker.getXVelocity() * getDirectionOpen();
					// A fling faster than the platform minimum decides by its sign, otherwise more
					// than half open opens; e.g. a slow release at 0.3 closes.
					boolean open = Math.abs(velocity) > mMinFlingVelocity ? velocity > 0 : mPercentOpen > 0.5f;
					if (open) {
						showMenu();
					} else {
						showContent();
					}
				} else if (mPercentOpen > 0 && isOnContent(ev.getX())) {
					showContent();
				}
				endDrag();
				return true;
			case MotionEvent.ACTION_CANCEL:
				if (mIsDragging) {
					// Cancel ignores velocity and uses only the halfway rule.
					if (mPercentOpen > 0.5f) {
						showMenu();
					} else {
						showContent();
					}
				}
				endDrag();
				return true;
		}
		return true;
	}

	/**
	 * 菜单层与内容层：绘制时按打开程度变换画布，菜单层另加渐隐
	 */
	private class LayerView extends FrameLayout {
		private final boolean mBehind;

		LayerView(Context context, boolean behind) {
			super(context);
			mBehind = behind;
		}

		@Override
		protected void dispatchDraw(Canvas canvas) {
			CanvasTransformer transformer = mBehind ? mBehindTransformer : mAboveTransformer;
			if (transformer != null) {
				// save and restore keep the transform to the children, so the fade below is drawn
				// untransformed.
				canvas.save();
				transformer.transformCanvas(canvas, mPercentOpen);
				super.dispatchDraw(canvas);
				canvas.restore();
			} else {
				super.dispatchDraw(canvas);
			}
			if (mBehind && mFadeEnabled) {
				// Alpha falls as the menu opens: 0.33 * 255 gives 84 when closed, 42 at half open
				// and 0 when fully open.
				mFadePaint.setAlpha((int) (FADE_DEGREE * 255 * (1 - mPercentOpen)));
				canvas.drawRect(0, 0, getWidth(), getHeight(), mFadePaint);
			}
		}
	}
}
