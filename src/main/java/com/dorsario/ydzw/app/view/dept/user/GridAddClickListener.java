/*
 * Forwards taps on a GridAdd cell to its action callback's onAddUserClicked, and ignores them
 * while no callback is set.
 */
package com.dorsario.ydzw.app.view.dept.user;

import android.view.View;

class GridAddClickListener implements View.OnClickListener {
	
	final GridAdd gridAdd;
	
	GridAddClickListener(GridAdd view) {
		this.gridAdd = view;
	}
	
	@Override
	public void onClick(View v) {
		if (gridAdd.actionCallback != null) {
			gridAdd.actionCallback.onAddUserClicked(v);
		}
	}
}
