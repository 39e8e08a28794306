/*
 * Dismisses the menu, then reports an "all items" click to the menu's listener when one is set.
 */
package com.dorsario.ydzw.app.view.workflow;

import android.view.View;

class WorkFlowMenuAllClickListener implements View.OnClickListener {

	final WorkFlowMenu owner;
	
	WorkFlowMenuAllClickListener(WorkFlowMenu owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
		if (owner.menuClickListener != null) {
			owner.menuClickListener.onAllItemClick(v);
		}
	}
}
