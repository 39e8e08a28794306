/*
 * Click listener that returns the owner's list or grid to its first item; other refreshable view
 * types are left as they are.
 */
package com.bralaren.framework.widget.pulltorefresh;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

class ScrollToTopClickListener implements View.OnClickListener {

	final PullToRefreshAdapterViewBase adapterView;
	
	ScrollToTopClickListener(PullToRefreshAdapterViewBase ownerView) {
		this.adapterView = ownerView;
	}
	
	@Override
	public void onClick(View v) {
		// setSelection(0) jumps to position 0 at once, without a smooth scroll.
		if (adapterView.refreshableView instanceof ListView) {
			((ListView) adapterView.refreshableView).setSelection(0);
		} else if (adapterView.refreshableView instanceof GridView) {
			((GridView) adapterView.refreshableView).setSelection(0);
		}
	}
}
