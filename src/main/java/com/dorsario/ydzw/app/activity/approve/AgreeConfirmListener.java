/*
 * On confirmation, makes the parent's ApproveInfoActivity change the approval status to 2.
 */
package com.dorsario.ydzw.app.activity.approve;

import android.view.View;

class AgreeConfirmListener implements View.OnClickListener {
	final AgreeClickListener parent;
	
	AgreeConfirmListener(AgreeClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		parent.activity.changeApproveStatus(2);
	}	
}
