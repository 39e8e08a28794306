/*
 * Grid of user avatars that shows all entries at once, without paging. Columns auto-fit to the
 * item width and stretch to fill the row, and the measure override makes the grid take the height
 * of all its rows.
 */
package com.dorsario.ydzw.app.view.dynamic.praise;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.widget.adapterview.MGridView;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserInfoEntity;

public class GridView extends MGridView<UserInfoEntity> {

	public GridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void initializeGridView() {
		super.initializeGridView();
		int horizontalPadding = (int)getResources().getDimension(R.dimen.space_large);
		int verticalPadding = (int)getResources().getDimension(R.dimen.dynamic_praise_grid_v_space);
		
		// The number of columns follows from the available width, grid_item_width and the
		// horizontal spacing. STRETCH_COLUMN_WIDTH then gives the leftover width to the columns.
		setNumColumns(android.widget.GridView.AUTO_FIT);
		setStretchMode(android.widget.GridView.STRETCH_COLUMN_WIDTH);
		setColumnWidth((int)getResources().getDimension(R.dimen.grid_item_width));
		setHorizontalSpacing(horizontalPadding);
		setVerticalSpacing(verticalPadding);
	}
	
	@Override
	protected boolean enabledLoadNextPage() {
		return false;
	}
	
	@Override
	protected int getListViewType() {
		return 0;
	}
	
	@Override
	protected ILayoutView<UserInfoEntity> getLayoutView(int position,
			UserInfoEntity dataItem, int viewType) {
		return new GridItem(getContext());
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		// An AT_MOST height spec with a huge size makes the grid measure its full content height
		// instead of scrolling. Integer.MAX_VALUE >> 2 keeps the size within the bits MeasureSpec
		// uses for size, since the top two bits hold the mode.
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
