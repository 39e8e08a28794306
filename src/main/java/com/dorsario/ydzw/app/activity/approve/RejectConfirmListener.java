/*
 * On confirmation, makes the parent's ApproveInfoActivity change the approval status to 3.
 */
package com.dorsario.ydzw.app.activity.approve;

import android.view.View;

class RejectConfirmListener implements View.OnClickListener {
	final RejectClickListener parent;
	
	RejectConfirmListener(RejectClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		parent.activity.changeApproveStatus(3);
	}	
}
