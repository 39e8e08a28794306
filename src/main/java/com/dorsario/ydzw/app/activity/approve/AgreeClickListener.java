/*
 * Shows a confirmation dialog before agreeing; the change is sent only by AgreeConfirmListener,
 * which reaches the activity through this listener.
 */
package com.dorsario.ydzw.app.activity.approve;

import android.view.View;

import com.dorsario.ydzw.utils.DialogUtils;

class AgreeClickListener implements View.OnClickListener {
	final ApproveInfoActivity activity;
	
	AgreeClickListener(ApproveInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		DialogUtils.showConfirmDialog(activity, "确定要同意此审批吗?", new AgreeConfirmListener(this));
	}	
}
