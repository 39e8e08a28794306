/*
 * Shows a confirmation dialog before revoking; the change is sent only by RevokeConfirmListener,
 * which reaches the activity through this listener.
 */
package com.dorsario.ydzw.app.activity.approve;

import android.view.View;

import com.dorsario.ydzw.utils.DialogUtils;

class RevokeClickListener implements View.OnClickListener {
	final ApproveInfoActivity activity;
	
	RevokeClickListener(ApproveInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		DialogUtils.showConfirmDialog(activity, "确定要撤回此审批吗?", new RevokeConfirmListener(this));
	}	
}
