/*
 * Dismisses the menu, then reports a "my items" click to the menu's listener when one is set.
 */
package com.dorsario.ydzw.app.view.workflow;

import android.view.View;

class WorkFlowMenuMyClickListener implements View.OnClickListener {

	final WorkFlowMenu owner;
	
	WorkFlowMenuMyClickListener(WorkFlowMenu owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
		if (owner.menuClickListener != null) {
			owner.menuClickListener.onMyItemClick(v);
		}
	}
}
