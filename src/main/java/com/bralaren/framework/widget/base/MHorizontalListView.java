/*
 * A horizontal AdapterView that lays out only the adapter items overlapping its width and reuses
 * views that scroll off. Touch events go to a GestureDetector built on a GestureListener for this
 * view, and flings and scrollTo drive a Scroller. Each onLayout reads the scroller into mNextX and
 * clamps it to 0..maxScrollX. With dx = mCurrentX - mNextX, it then removes offscreen children,
 * fills new ones on both sides and positions them, and it posts a ScrollContinueTask while the
 * scroller is still running. The dataChanged flag makes the next layout rebuild every child at the
 * old scroll position, and binding and fragment calls go to a ViewProxy.
 */
package com.bralaren.framework.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 横向列表，单元格放入缓存
 * 
 */
public class MHorizontalListView extends AdapterView<ListAdapter> implements IDataContext,
		IView {
	/**
	 * 单元格是否获取焦点
	 */
	public boolean mAlwaysOverrideTouch = true;

	/**
	 * 条目选择监听器
	 */
	OnItemSelectedListener onItemSelectedListener;
	/**
	 * 条目点击监听器
	 */
	OnItemClickListener onItemClickListener;
	/**
	 * 条目长按监听器
	 */
	OnItemLongClickListener onItemLongClickListener;

	/**
	 * 数据适配器
	 */
	protected ListAdapter mAdapter;
	/**
	 * 左侧剩余未显示的单元格索引
	 */
	int leftViewIndex = -1;
	/**
	 * 右侧剩余未显示的单元格索引
	 */
	private int rightViewIndex = 0;
	/**
	 * 显示的起始坐标
	 */
	protected int mCurrentX;
	/**
	 * 目标起始坐标
	 */
	protected int mNextX;
	/**
	 * 滚动到最大x
	 */
	int maxScrollX = Integer.MAX_VALUE;
	/**
	 * 计算后的offset
	 */
	private int displayOffset = 0;
	/**
	 * 单元格缓存队列
	 */
	private Queue<View> recycler = new LinkedList<View>();
	/**
	 * 单元格拖拽监听器
	 */
	private GestureDetector gestureDetector;
	/**
	 * 切换时是否重置
	 */
	boolean dataChanged = false;

	/**
	 * 用于投递滚动任务的Handler
	 */
	protected Handler mHandler;
	/**
	 * 用于动画效果，在滑动一段距离的时候开始启自动滑动
	 */
	protected Scroller mScroller;
	/**
	 * MVC代理类
	 */
	protected ViewProxy mProxy;
	/**
	 * 数据切换监听器
	 */
	private DataSetObserver dataSetObserver = new AdapterDataObserver(this);
	/**
	 * 手势监听器
	 */
	private GestureDetector.OnGestureListener gestureListener = new GestureListener(this);

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param attrs
	 */
	public MHorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// resetState runs after the field initializers, so gestureListener already exists when the
		// GestureDetector is built from it.
		this.resetState();
		this.initializeView(context);
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public MHorizontalListView(Context context) {
		super(context);

		this.resetState();
		this.initializeView(context);
	}

	/**
	 * 初始化参数
	 */
	private synchronized void resetState() {
		// leftViewIndex -1 and rightViewIndex 0 describe an empty strip: there is no item left of
		// position 0, and item 0 is the next to add on the right. maxScrollX stays unbounded until
		// fillRight reaches the last item. The new Scroller also drops any running fling.
		leftViewIndex = -1;
		rightViewIndex = 0;
		displayOffset = 0;
		mCurrentX = 0;
		mNextX = 0;
		maxScrollX = Integer.MAX_VALUE;
		mScroller = new Scroller(getContext());
		gestureDetector = new GestureDetector(getContext(), gestureListener);
	}

	/**
	 * 填充View内容
	 * 
	 * @param dx
	 */
	private void fillViews(int dx) {
		// Fills rightward from the last child's right edge and leftward from the first child's
		// left edge. With no children both edges are 0, so filling starts at the left side, and
		// fillLeft adds nothing while leftViewIndex is -1.
		View view = getChildAt(getChildCount() - 1);
		int edge = 0;
		if (view != null) {
			edge = view.getRight();
		}
		fillRight(edge, dx);
		view = getChildAt(0);
		edge = 0;
		if (view != null) {
			edge = view.getLeft();
		}
		fillLeft(edge, dx);
	}

	/**
	 * 向右填充
	 * 
	 * @param rightEdge
	 * @param dx
	 */
	private void fillRight(int rightEdge, int dx) {
		// Adds items while the right edge, shifted by dx, is still inside the width. Example: with
		// width 480, dx 0 and items 200 wide, the edge goes 0, 200, 400, 600, so three children
		// are added.
		while (rightEdge + dx < getWidth()
				&& rightViewIndex < mAdapter.getCount()) {
			// recycler.poll() returns null when the queue is empty, so the adapter then builds a
			// fresh view.
			View newRightChild = mAdapter.getView(rightViewIndex,
					recycler.poll(), this);
			addAndMeasureChild(newRightChild, -1);
			rightEdge += newRightChild.getMeasuredWidth();
			if (rightViewIndex == mAdapter.getCount() - 1) {
				// maxScrollX is only known once the last item is added. With two 200-wide items,
				// width 480 and mCurrentX 0 it is 400 - 480 = -80, which is clamped to 0 below, so
				// the strip cannot scroll.
				maxScrollX = mCurrentX + rightEdge - getWidth();
			}
			if (maxScrollX < 0) {
				maxScrollX = 0;
			}
			rightViewIndex++;
		}
	}

	/**
	 * 向左填充
	 * 
	 * @param leftEdge
	 * @param dx
	 */
	private void fillLeft(int leftEdge, int dx) {
		// Each prepended child moves displayOffset left by its width, so displayOffset stays the
		// first child's left edge before dx is applied.
		while (leftEdge + dx > 0 && leftViewIndex >= 0) {
			View newLeftChild = mAdapter
					.getView(leftViewIndex, recycler.poll(), this);
			addAndMeasureChild(newLeftChild, 0);
			leftEdge -= newLeftChild.getMeasuredWidth();
			leftViewIndex--;
			displayOffset -= newLeftChild.getMeasuredWidth();
		}
	}

	/**
	 * 将单元格加入，并测量
	 * 
	 * @param child
	 * @param viewPos
	 */
	private void addAndMeasureChild(final View child, int viewPos) {
		// Children without LayoutParams get FILL_PARENT in both directions, but the AT_MOST specs
		// below still cap them at this view's size.
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
		}

		// addViewInLayout avoids requesting another layout while onLayout is running. Position -1
		// appends the child and 0 prepends it.
		addViewInLayout(child, viewPos, params, true);
		child.measure(MeasureSpec.makeMeasureSpec(getWidth(),
				MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(getHeight(),
				MeasureSpec.AT_MOST));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.AdapterView#onLayout(boolean, int, int, int, int)
	 */
	@SuppressLint("DrawAllocation")
	@Override
	protected synchronized void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		if (mAdapter != null) {
			// A data change discards every child and index but keeps the old mCurrentX as mNextX.
			// dx then equals -oldCurrentX, so the strip refills from item 0 shifted back to the
			// same scroll position.
			if (dataChanged) {
				int oldCurrentX = mCurrentX;
				this.resetState();
				removeAllViewsInLayout();
				mNextX = oldCurrentX;
				dataChanged = false;
			}

			// computeScrollOffset advances a running fling or scrollTo animation to the current
			// time and returns false once it has finished.
			if (mScroller.computeScrollOffset()) {
				mNextX = mScroller.getCurrX();
			}

			// 滚动条
			if (mNextX <= 0) {
				mNextX = 0;
				mScroller.forceFinished(true);
			}
			if (mNextX >= maxScrollX) {
				mNextX = maxScrollX;
				mScroller.forceFinished(true);
			}

			// Example: mCurrentX 100 and mNextX 130 give dx -30, so every child moves 30 pixels
			// left.
			int dx = mCurrentX - mNextX;

			// Order matters here: offscreen children are recycled first so filling can reuse them,
			// and positionChildren needs the final child list.
			removeOffscreenViews(dx);
			fillViews(dx);
			positionChildren(dx);

			// mCurrentX now matches what is on screen, and the next layout measures dx from here.
			mCurrentX = mNextX;

			if (!mScroller.isFinished()) {
				post(new ScrollContinueTask(this));
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.ViewGroup#dispatchTouchEvent(android.view.MotionEvent
	 * )
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Children receive the event first, and the gesture detector then sees every event whether
		// or not a child handled it.
		boolean handled = super.dispatchTouchEvent(ev);
		handled |= gestureDetector.onTouchEvent(ev);
		return handled;
	}

	/**
	 * 按下响应事件
	 * 
	 * @param ev
	 * @return
	 */
	protected boolean onDown(MotionEvent ev) {
		// A touch down stops any running fling, so the strip halts under the finger.
		mScroller.forceFinished(true);
		return true;
	}

	/**
	 * 快速滑动响应事件
	 * 
	 * @param e1
	 * @param e2
	 * @param velocityX
	 * @param velocityY
	 * @return
	 */
	protected boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		synchronized (this) {
			// Velocity is negated because a leftward swipe, with negative velocityX, must increase
			// x. The range 0..maxScrollX bounds where the fling can end.
			mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, maxScrollX, 0, 0);
		}
		requestLayout();
		return true;
	}

	/**
	 * 重置视图
	 */
	final synchronized void reset() {
		// Clears children and indexes and requests a layout, which refills from item 0 at position
		// 0.
		this.resetState();
		removeAllViewsInLayout();
		requestLayout();
	}

	/**
	 * 去除超出屏幕的单元格
	 * 
	 * @param dx
	 */
	private void removeOffscreenViews(int dx) {
		View leftChild = getChildAt(0);
		// Example: a first child with right edge 20 and dx -30 would end at -10, fully offscreen.
		// It is recycled, displayOffset grows by its width, and leftViewIndex moves to its
		// position.
		while (leftChild != null && leftChild.getRight() + dx <= 0) {
			displayOffset += leftChild.getMeasuredWidth();
			recycler.offer(leftChild);
			this.removeViewInLayout(leftChild);
			leftViewIndex++;
			leftChild = getChildAt(0);
		}

		View rightChild = getChildAt(getChildCount() - 1);
		// A child whose left edge after dx is at or past the width is recycled, and rightViewIndex
		// steps back to its position so fillRight can add it again.
		while (rightChild != null && rightChild.getLeft() + dx >= getWidth()) {
			recycler.offer(rightChild);
			this.removeViewInLayout(rightChild);
			rightViewIndex--;
			rightChild = getChildAt(getChildCount() - 1);
		}
	}

	/**
	 * 放置子单元格
	 * 
	 * @param dx
	 */
	private void positionChildren(int dx) {
		int childCount = getChildCount();
		if (childCount > 0) {
			// displayOffset is the first child's left edge. Each later child starts at the
			// previous child's right edge plus that child's own right padding.
			displayOffset += dx;
			int left = displayOffset;
			for (int i = 0; i < childCount; i++) {
				View child = getChildAt(i);
				int childWidth = child.getMeasuredWidth();
				child.layout(left, 0, left + childWidth,
						child.getMeasuredHeight());
				left += childWidth + child.getPaddingRight();
			}
		}
	}

	/**
	 * 切换数据适配器
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		// The observer moves from the old adapter to the new one, and reset then rebuilds every
		// child from item 0.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(dataSetObserver);
		}
		mAdapter = adapter;
		mAdapter.registerDataSetObserver(dataSetObserver);
		this.reset();
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	/**
	 * 滚动到
	 * 
	 * @param x
	 */
	public synchronized void scrollTo(int x) {
		// The scroll starts from mNextX, the latest target, and runs for the Scroller's default
		// duration. Each onLayout then reads its current x.
		mScroller.startScroll(mNextX, 0, x - mNextX, 0);
		requestLayout();
	}

	/**
	 * 滚动到左边
	 */
	public void scrollToLeft() {
		// new Handler() binds to the calling thread's Looper, so the first call must come from a
		// thread that has one, normally the UI thread.
		if (mHandler == null) {
			mHandler = new Handler();
		}
		mHandler.post(new ScrollLeftTask(this));
	}

	/**
	 * 滚动到右边
	 */
	public void scrollToRight() {
		if (mHandler == null) {
			mHandler = new Handler();
		}
		mHandler.post(new ScrollRightTask(this));
	}

	/**
	 * 设置条目选择监听器
	 * 
	 * @param listener
	 */
	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		// The three listeners are kept in these fields rather than handed to AdapterView.
		onItemSelectedListener = listener;
	}

	/**
	 * 设置条目点击监听器
	 * 
	 * @param listener
	 */
	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	/**
	 * 设置条目长按监听器
	 * 
	 * @param listener
	 */
	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		onItemLongClickListener = listener;
	}

	/**
	 * 初始化组件
	 * 
	 * @param context
	 */
	protected void initializeView(Context context) {
		this.mProxy = new ViewProxy(context, this);
		this.mProxy.registerView();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View#onDetachedFromWindow()
	 */
	@Override
	protected void onDetachedFromWindow() {
		this.mProxy.unregisterView();
		super.onDetachedFromWindow();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bralaren.framework.data.IDataContext#getDataContext()
	 */
	@Override
	public Object getDataContext() {
		return mProxy.getDataContext();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.bralaren.framework.widget.base.IView#setBindingValue(int,
	 * java.lang.String)
	 */
	@Override
	public void setBindingValue(int key, String value) {
		this.mProxy.setBindingValue(key, value);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.bralaren.framework.data.IDataContext#setDataContext(java.lang.Object)
	 */
	@Override
	public void setDataContext(Object obj) {
		// Only stores the context: unlike the frame and grid widgets, this list applies no bound
		// property.
		this.mProxy.setDataContext(obj);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bralaren.framework.widget.base.IView#getFragment()
	 */
	@Override
	public IFragment getFragment() {
		return mProxy.getFragment();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.bralaren.framework.widget.base.IView#setFragment(com.bralaren.framework.fragment
	 * .IFragment)
	 */
	@Override
	public void setFragment(IFragment fragment) {
		this.mProxy.setFragment(fragment);
	}

	/**
	 * 设置滚动条背景
	 * 
	 * @param drawableResId
	 */
	public void setHorizontalThumbDrawable(int drawableResId) {
		Resources resource = getResources();
		Drawable img = resource.getDrawable(drawableResId);
		setHorizontalThumbDrawable(img);
	}

	/**
	 * 设置滚动条背景
	 * 
	 * @param drawable
	 */
	public void setHorizontalThumbDrawable(Drawable drawable) {
		try {
			// Uses the same reflective path as the grid's vertical setters, calling
			// setHorizontalThumbDrawable on View's internal scroll bar. Any failure is printed and
			// leaves the thumb unchanged.
			Field mScrollCacheField = View.class
					.getDeclaredField("mScrollCache");
			mScrollCacheField.setAccessible(true);
			Object mScrollCache = mScrollCacheField.get(this);

			Field scrollBarField = mScrollCache.getClass().getDeclaredField(
					"scrollBar");
			scrollBarField.setAccessible(true);
			Object scrollBar = scrollBarField.get(mScrollCache);

			Method method = scrollBar.getClass().getDeclaredMethod(
					"setHorizontalThumbDrawable", Drawable.class);
			method.setAccessible(true);
			method.invoke(scrollBar, drawable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置滚动条背景
	 * 
	 * @param drawableResId
	 */
	public void setHorizontalTrackDrawable(int drawableResId) {
		Resources resource = getResources();
		Drawable img = resource.getDrawable(drawableResId);
		setHorizontalTrackDrawable(img);
	}

	/**
	 * 设置滚动条背景
	 * 
	 * @param drawable
	 */
	public void setHorizontalTrackDrawable(Drawable drawable) {
		try {
			// Changes the horizontal track through the same reflection. A null scroll cache, when
			// scroll bars were never set up, ends in the catch.
			Field mScrollCacheField = View.class
					.getDeclaredField("mScrollCache");
			mScrollCacheField.setAccessible(true);
			Object mScrollCache = mScrollCacheField.get(this);

			Field scrollBarField = mScrollCache.getClass().getDeclaredField(
					"scrollBar");
			scrollBarField.setAccessible(true);
			Object scrollBar = scrollBarField.get(mScrollCache);

			Method method = scrollBar.getClass().getDeclaredMethod(
					"setHorizontalTrackDrawable", Drawable.class);
			method.setAccessible(true);
			method.invoke(scrollBar, drawable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
