/*
 * A list view that hands every public empty-view request to the pull-to-refresh container that
 * owns it, while setEmptyViewInternal reaches the inherited implementation directly.
 */
package com.bralaren.framework.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import com.bralaren.framework.widget.base.MExpandableListView;
import com.bralaren.framework.widget.pulltorefresh.adapterview.PullToRefreshExpandableListView;

class ExpandableListViewWithEmptyAccessor extends MExpandableListView implements EmptyViewAccessor {

	/**
	 * Set once in the constructor; every public setEmptyView call on this list goes to it.
	 */
	final PullToRefreshExpandableListView owner;
	
	public ExpandableListViewWithEmptyAccessor(PullToRefreshExpandableListView ownerView, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.owner = ownerView;
	}
	
	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return super.getContextMenuInfo();
	}

	@Override
	public void setEmptyView(View emptyView) {
		owner.setEmptyView(emptyView);
	}

	@Override
	public void setEmptyViewInternal(View emptyView) {
		// Calls super because this class's own setEmptyView forwards to the owner instead.
		super.setEmptyView(emptyView);
	}
}
