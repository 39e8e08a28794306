/*
 * A vertical wheel picker built on AdapterView, which lays the adapter's views out as equal-height
 * rows around the vertical centre, with the selected row in the centre band shifted up by mOffset.
 * Each drag step goes through scrollItems, which adds to mOffset and moves the selection whenever
 * the offset passes half a row. On release the wheel either flings through the Scroller or snaps.
 * computeScroll feeds each Scroller delta back into scrollItems and ends by calling snap, which
 * reports the selection through notifySelected. Views are reused through mRecycled, and
 * mNotifiedPosition keeps the same position from being reported twice in a row.
 */
package com.bralaren.framework.widget.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.Scroller;
import android.widget.SpinnerAdapter;

import com.bralaren.framework.R;

import java.util.ArrayList;

/**
 * 竖直滚轮：选中项显示在中间，拖动或快速滑动后停在最近的一项上，停下时回调
 * OnItemSelectedListener。
 */
public class MWheelView extends AdapterView<SpinnerAdapter> {

	/**
	 * Length in milliseconds of the startScroll that snap uses to align the nearest row.
	 */
	protected static final int SNAP_DURATION = 200;

	protected SpinnerAdapter mAdapter;
	protected int mSelectedPosition = 0;
	/** 可见的项数 */
	protected int mVisibleItems = 5;
	/**
	 * Row height in pixels, taken from the measured selected item or, failing that, from an exact
	 * height divided by mVisibleItems; while it is 0 nothing is laid out or scrolled.
	 */
	protected int mItemHeight;
	/** 内容相对选中项向上滚动的像素 */
	protected int mOffset;
	protected Drawable mSelItemBackground;
	protected boolean mDrawShadow = true;

	/**
	 * Views taken out of layout and waiting to be passed to the adapter as convertView; obtainView
	 * takes them from the end.
	 */
	private final ArrayList<View> mRecycled = new ArrayList<View>();
	/**
	 * Any data change clamps the old selection to the new count and clears the offset.
	 */
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			setSelectionInternal(mSelectedPosition);
		}

		@Override
		public void onInvalidated() {
			setSelectionInternal(mSelectedPosition);
		}
	};
	private Scroller mScroller;
	/**
	 * Scroller y at the previous frame; fling and snap both start at y 0, so getCurrY minus this
	 * value is the pixel delta for that frame.
	 */
	private int mLastScrollerY;
	/**
	 * True while a snap is pending, so computeScroll calls snap again once the scroller has
	 * stopped.
	 */
	private boolean mSnapping;
	private VelocityTracker mVelocityTracker;
	private float mLastY;
	private int mMinFlingVelocity;
	/**
	 * Last position given to the listener; notifySelected returns early while the position is
	 * unchanged.
	 */
	private int mNotifiedPosition = INVALID_POSITION;
	private GradientDrawable mTopShadow;
	private GradientDrawable mBottomShadow;

	public MWheelView(Context context) {
		this(context, null);
	}

	public MWheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MWheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mScroller = new Scroller(context);
		mMinFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
		// Clears the ViewGroup default so the view takes part in drawing.
		setWillNotDraw(false);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView, defStyle, 0);
		mSelItemBackground = a.getDrawable(R.styleable.WheelView_selItemBackground);
		Drawable background = a.getDrawable(R.styleable.WheelView_viewBackground);
		if (background != null) {
			setBackgroundDrawable(background);
		}
		mDrawShadow = a.getBoolean(R.styleable.WheelView_drawShadow, mDrawShadow);
		a.recycle();

		// Translucent white fading to fully transparent white; the top gradient fades downward and
		// the bottom one upward, both toward the centre band.
		int[] colors = new int[] { 0xAAFFFFFF, 0x00FFFFFF };
		mTopShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		mBottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
	}

	@Override
	public SpinnerAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		// Pooled views were built by the old adapter, so they are dropped rather than handed to
		// the new one as convertView.
		mRecycled.clear();
		// Reset so that the selection from the new adapter is reported even when its position
		// equals the old one.
		mNotifiedPosition = INVALID_POSITION;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		setSelectionInternal(0);
	}

	@Override
	public int getSelectedItemPosition() {
		// Reports INVALID_POSITION both without an adapter and with an empty one, although
		// mSelectedPosition itself stays 0.
		return mAdapter == null || mAdapter.getCount() == 0 ? INVALID_POSITION : mSelectedPosition;
	}

	@Override
	public View getSelectedView() {
		// The selected view is the child that straddles the vertical centre; before layout, or
		// with no children, this returns null.
		int center = getHeight() / 2;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getTop() <= center && child.getBottom() > center) {
				return child;
			}
		}
		return null;
	}

	@Override
	public void setSelection(int position) {
		mScroller.forceFinished(true);
		mSnapping = false;
		setSelectionInternal(position);
	}

	private void setSelectionInternal(int position) {
		int count = mAdapter == null ? 0 : mAdapter.getCount();
		// Clamps into 0..count-1, for example count 10 and position 15 give 9; with count 0, min
		// gives -1 and max brings it back to 0.
		mSelectedPosition = Math.max(0, Math.min(count - 1, position));
		mOffset = 0;
		requestLayout();
		invalidate();
		notifySelected();
	}

	private void notifySelected() {
		OnItemSelectedListener listener = getOnItemSelectedListener();
		int position = getSelectedItemPosition();
		if (position == mNotifiedPosition) {
			return;
		}
		mNotifiedPosition = position;
		if (listener != null) {
			if (position == INVALID_POSITION) {
				listener.onNothingSelected(this);
			} else {
				// The listener gets getSelectedView, which depends on the current children, so
				// before the requested layout has run it can receive null.
				listener.onItemSelected(this, getSelectedView(), position, mAdapter.getItemId(position));
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0;
		mItemHeight = 0;
		if (mAdapter != null && mAdapter.getCount() > 0) {
			// Only the selected item is measured, with unspecified height; its width and height
			// become the wheel's, and the view goes back into the pool.
			View child = obtainView(mSelectedPosition);
			child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(),
					child.getLayoutParams().width), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			width = child.getMeasuredWidth();
			mItemHeight = child.getMeasuredHeight();
			mRecycled.add(child);
		}
		// Fallback when no item could be measured: for example an exact height of 500 with no
		// padding and 5 visible items gives rows of 100.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && mItemHeight == 0) {
			mItemHeight = (MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom()) / mVisibleItems;
		}
		setMeasuredDimension(
				resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(mItemHeight * mVisibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		layoutItems();
	}

	private View obtainView(int position) {
		// Takes the last pooled view as convertView, or null when the pool is empty.
		View convert = mRecycled.isEmpty() ? null : mRecycled.remove(mRecycled.size() - 1);
		View child = mAdapter.getView(position, convert, this);
		if (child.getLayoutParams() == null) {
			child.setLayoutParams(generateDefaultLayoutParams());
		}
		return child;
	}

	/**
	 * Places the items around the centre line, the selected one mOffset above it.
	 */
	protected void layoutItems() {
		// Every current child goes back into the pool and the rows are rebuilt from scratch, so
		// each scroll step rebinds views through the adapter.
		for (int i = 0; i < getChildCount(); i++) {
			mRecycled.add(getChildAt(i));
		}
		removeAllViewsInLayout();
		int count = mAdapter == null ? 0 : mAdapter.getCount();
		if (count == 0 || mItemHeight <= 0) {
			return;
		}
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		// Top of the centre band; for example a height of 500 and rows of 100 give 200.
		int centerTop = (getHeight() - mItemHeight) / 2;
		// Rows needed on each side to cover half the height plus one partly visible row; 500 / 2 /
		// 100 + 1 = 3, so positions sel-3 through sel+3 are placed where they exist.
		int half = getHeight() / 2 / mItemHeight + 1;
		for (int i = -half; i <= half; i++) {
			int position = mSelectedPosition + i;
			if (position < 0 || position >= count) {
				continue;
			}
			View child = obtainView(position);
			addViewInLayout(child, -1, child.getLayoutParams(), true);
			child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY));
			// A positive mOffset moves every row up; with offset 30, the selected row's top is 200
			// - 30 = 170.
			int childTop = centerTop + i * mItemHeight - mOffset;
			child.layout(getPaddingLeft(), childTop, getPaddingLeft() + width, childTop + mItemHeight);
		}
		invalidate();
	}

	/**
	 * 滚动dy像素，越过半项时改变选中项，不越过首尾项。
	 */
	protected void scrollItems(int dy) {
		int count = mAdapter == null ? 0 : mAdapter.getCount();
		if (count == 0 || mItemHeight <= 0) {
			return;
		}
		mOffset += dy;
		// For example with rows of 100 and dy 180 from offset 0: 180 > 50 so the selection goes up
		// by one and the offset becomes 80, then again and it becomes -20.
		while (mOffset > mItemHeight / 2 && mSelectedPosition < count - 1) {
			mSelectedPosition++;
			mOffset -= mItemHeight;
		}
		while (mOffset < -mItemHeight / 2 && mSelectedPosition > 0) {
			mSelectedPosition--;
			mOffset += mItemHeight;
		}
		// At the first or last item, movement past the end is dropped; this includes any excess
		// left when a while loop stopped at an end.
		if ((mSelectedPosition == 0 && mOffset < 0) || (mSelectedPosition == count - 1 && mOffset > 0)) {
			mOffset = 0;
		}
		layoutItems();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || mAdapter == null) {
			return false;
		}
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mScroller.forceFinished(true);
			mSnapping = false;
			mLastY = event.getY();
			// Stops the parent from intercepting the rest of this gesture, so drags stay on the
			// wheel.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			// The sign is flipped so that a finger moving up gives a positive dy, which scrolls
			// the content up and selects later items.
			scrollItems((int) (mLastY - event.getY()));
			mLastY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Velocity in pixels per second, compared below with the scaled minimum fling
			// velocity.
			mVelocityTracker.computeCurrentVelocity(1000);
			int velocity = (int) mVelocityTracker.getYVelocity();
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			if (Math.abs(velocity) > mMinFlingVelocity) {
				mLastScrollerY = 0;
				// The velocity is negated to match the sign used by scrollItems, and the huge
				// bounds leave only friction to end the fling; snap then aligns the final row.
				mScroller.fling(0, 0, 0, -velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
				invalidate();
			} else {
				snap();
			}
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * 滚回到最近的一项，停下后回调选中项。
	 */
	private void snap() {
		// Already aligned, so only the selection is reported.
		if (mOffset == 0) {
			mSnapping = false;
			notifySelected();
			return;
		}
		mSnapping = true;
		mLastScrollerY = 0;
		// Scrolls by -mOffset, so an offset of 30 is removed by -30 pixels over SNAP_DURATION.
		mScroller.startScroll(0, 0, 0, -mOffset, SNAP_DURATION);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			int y = mScroller.getCurrY();
			scrollItems(y - mLastScrollerY);
			mLastScrollerY = y;
			// The end of a fling starts a snap, and the end of a snap calls snap once more, which
			// finds offset 0 and reports the selection.
			if (mScroller.isFinished()) {
				snap();
			} else {
				postInvalidate();
			}
		} else if (mSnapping) {
			snap();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The selection background is drawn under the rows and the shadows over them, both lined
		// up with the centre band.
		int centerTop = (getHeight() - mItemHeight) / 2;
		if (mSelItemBackground != null && mItemHeight > 0) {
			mSelItemBackground.setBounds(0, centerTop, getWidth(), centerTop + mItemHeight);
			mSelItemBackground.draw(canvas);
		}
		super.dispatchDraw(canvas);
		if (mDrawShadow && mItemHeight > 0) {
			mTopShadow.setBounds(0, 0, getWidth(), centerTop);
			mTopShadow.draw(canvas);
			mBottomShadow.setBounds(0, centerTop + mItemHeight, getWidth(), getHeight());
			mBottomShadow.draw(canvas);
		}
	}
}
