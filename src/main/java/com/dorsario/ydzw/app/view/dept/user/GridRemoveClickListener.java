/*
 * Forwards taps on the GridRemove cell to the one-argument onRemoveUserClicked, and drops them
 * while the cell has no callback.
 */
package com.dorsario.ydzw.app.view.dept.user;

import android.view.View;

class GridRemoveClickListener implements View.OnClickListener {
	
	final GridRemove gridRemove;
	
	GridRemoveClickListener(GridRemove view) {
		this.gridRemove = view;
	}
	
	@Override
	public void onClick(View v) {
		if (gridRemove.actionCallback != null) {
			gridRemove.actionCallback.onRemoveUserClicked(v);
		}
	}
}
