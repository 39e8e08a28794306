/*
 * Turns GestureDetector callbacks into horizontal-list behaviour. Down and fling go back to the
 * list, scrolls move its mNextX offset and request layout, and taps and long presses are mapped to
 * the touched child's adapter position.
 */
package com.bralaren.framework.widget.base;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 横向列表的手势：拖动、快速滑动、单击与长按条目
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {
	final MHorizontalListView listView;

	GestureListener(MHorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return listView.onDown(e);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return listView.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// This is the same lock that AdapterDataObserver holds when it sets dataChanged.
		synchronized (listView) {
			listView.mNextX += (int) distanceX;
		}
		listView.requestLayout();
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		int i = indexOfChildAt(e);
		if (i >= 0) {
			View child = listView.getChildAt(i);
			// Child 0 is the item just after leftViewIndex; with leftViewIndex 4, the third child
			// (i = 2) is position 7.
			int position = listView.leftViewIndex + 1 + i;
			if (listView.onItemClickListener != null) {
				listView.onItemClickListener.onItemClick(listView, child, position, listView.mAdapter.getItemId(position));
			}
			if (listView.onItemSelectedListener != null) {
				listView.onItemSelectedListener.onItemSelected(listView, child, position, listView.mAdapter.getItemId(position));
			}
		}
		// The tap is reported as consumed even when it hits no child.
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		int i = indexOfChildAt(e);
		if (i >= 0 && listView.onItemLongClickListener != null) {
			int position = listView.leftViewIndex + 1 + i;
			listView.onItemLongClickListener.onItemLongClick(listView, listView.getChildAt(i), position, listView.mAdapter.getItemId(position));
		}
	}

	/** 触点所在的子视图序号，没有时为-1 */
	private int indexOfChildAt(MotionEvent e) {
		// Children are checked in child order, so the first one whose rect holds the point wins.
		Rect rect = new Rect();
		for (int i = 0; i < listView.getChildCount(); i++) {
			View child = listView.getChildAt(i);
			child.getHitRect(rect);
			if (rect.contains((int) e.getX(), (int) e.getY())) {
				return i;
			}
		}
		return -1;
	}
}
