/*
 * Shows a confirmation dialog before rejecting; the change is sent only by RejectConfirmListener,
 * which reaches the activity through this listener.
 */
package com.dorsario.ydzw.app.activity.approve;

import android.view.View;

import com.dorsario.ydzw.utils.DialogUtils;

class RejectClickListener implements View.OnClickListener {
	final ApproveInfoActivity activity;
	
	RejectClickListener(ApproveInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		DialogUtils.showConfirmDialog(activity, "确定要拒绝此审批吗?", new RejectConfirmListener(this));
	}	
}
