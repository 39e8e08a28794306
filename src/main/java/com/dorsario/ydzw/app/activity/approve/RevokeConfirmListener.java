/*
 * On confirmation, makes the parent's ApproveInfoActivity change the approval status to 4.
 */
package com.dorsario.ydzw.app.activity.approve;

import android.view.View;

class RevokeConfirmListener implements View.OnClickListener {
	final RevokeClickListener parent;
	
	RevokeConfirmListener(RevokeClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		parent.activity.changeApproveStatus(4);
	}	
}
