package com.bralaren.framework.widget.calendar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Click on one date cell: the cell's row and column in the grid give the date in dates[][].
 */
class DateClickListener implements View.OnClickListener {

	final MCalendarItem item;

	DateClickListener(MCalendarItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Expects each cell to sit directly in a row layout whose parent is the grid LinearLayout;
		// other nesting fails the casts.
		ViewGroup rowLayout = (ViewGroup) v.getParent();
		LinearLayout gridLayout = (LinearLayout) rowLayout.getParent();
		int row = gridLayout.indexOfChild(rowLayout);
		int col = rowLayout.indexOfChild(v);
		// Empty grid cells hold null dates and ignore clicks.
		if (row < 0 || col < 0 || item.dates[row][col] == null) {
			return;
		}
		if (item.onCalendarClickListener != null) {
			item.onCalendarClickListener.onCalendarClick(item.dates[row][col]);
		}
	}
}
