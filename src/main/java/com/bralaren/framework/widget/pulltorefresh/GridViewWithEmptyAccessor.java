/*
 * Grid view whose public setEmptyView is redirected to its pull-to-refresh owner, with
 * setEmptyViewInternal left as the path to the grid's inherited empty-view handling.
 */
package com.bralaren.framework.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import com.bralaren.framework.widget.base.MGridView;
import com.bralaren.framework.widget.pulltorefresh.adapterview.PullToRefreshGridView;

class GridViewWithEmptyAccessor extends MGridView implements EmptyViewAccessor {

	final PullToRefreshGridView owner;
	
	public GridViewWithEmptyAccessor(PullToRefreshGridView ownerView, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.owner = ownerView;
	}
	
	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return super.getContextMenuInfo();
	}

	@Override
	public void setEmptyView(View emptyView) {
		// The grid never attaches an empty view through this call; the owner receives it.
		owner.setEmptyView(emptyView);
	}

	@Override
	public void setEmptyViewInternal(View emptyView) {
		// super is required here, since setEmptyView on this class would go back to the owner.
		super.setEmptyView(emptyView);
	}
}
