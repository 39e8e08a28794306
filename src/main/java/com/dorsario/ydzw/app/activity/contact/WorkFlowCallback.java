/*
 * Fills UserInfoActivity's workFlowBar from a workflow request; no path in this callback calls
 * gotoSuccessful.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.WorkFlowEntity;

/**
 * 工作流接口
 */
class WorkFlowCallback extends Callback<WorkFlowEntity> {

	final UserInfoActivity activity;
	WorkFlowCallback(UserInfoActivity ac) {
		this.activity = ac;
	}
	
	@Override
	public void onError(Entity<WorkFlowEntity> entity) {
		int status = entity.getEntityStatus();
		// Status -2 shows nothing; any other error status shows err_workflow.
		if (status != -2) {
			this.activity.showToastMessage(R.string.err_workflow);
		}
	}

	@Override
	public void onFinish(Entity<WorkFlowEntity> entity) {
		IParser<WorkFlowEntity> parser = entity.getParser();
		WorkFlowEntity data = entity.getParsedData();
		if (parser.getIsOk()) {
			// An OK reply with no data still feeds the bar, using a blank WorkFlowEntity built
			// with the current contact's id and name.
			if (data == null) {
				data = new WorkFlowEntity();
				data.userId = this.activity.contact.id;
				data.userName = this.activity.contact.name;
			}
			activity.workFlowBar.setDataSource(data);
		} else {
			String message = parser.getMessage();
			if (TextUtils.isEmpty(message)) {
				// The fallback text comes through getResources().getString and is the same string
				// resource that the error path shows.
				message = this.activity.getResources().getString(R.string.err_workflow);
			}
			this.activity.showToastMessage(message);
		}
	}

}
