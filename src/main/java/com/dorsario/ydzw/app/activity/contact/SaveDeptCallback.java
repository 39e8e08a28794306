/*
 * Handles the reply to saving a new department or store from AddDeptActivity. deptType picks the
 * fallback error text: err_savedept_0 for type 0 and err_savedept_1 for any other value.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.DeptEntity;

/**
 * 上传部门数据接口类
 */
class SaveDeptCallback extends Callback<DeptEntity> {

	final AddDeptActivity activity;
	SaveDeptCallback(AddDeptActivity ac) {
		this.activity = ac;
	}
	
	@Override
	public void onError(Entity<DeptEntity> entity) {
		int status = entity.getEntityStatus();
		if (status != -2) {
			String message = "";
			if (activity.deptType == 0) {
				message = this.activity.getString(R.string.err_savedept_0);
			} else {
				message = this.activity.getString(R.string.err_savedept_1);
			}
			this.activity.showToastMessage(message);
		}
		this.activity.gotoSuccessful();
	}

	@Override
	public void onFinish(Entity<DeptEntity> entity) {
		IParser<DeptEntity> parser = entity.getParser();
		if (parser.getIsOk()) {
			// On success the only call is broadcastDeptAdded with the returned DeptEntity; unlike
			// the failure branch, this branch calls neither a toast nor gotoSuccessful.
			this.activity.broadcastDeptAdded(entity.getParsedData());
		} else {
			String message = parser.getMessage();
			if (TextUtils.isEmpty(message)) {
				// A server message wins; only when it is empty does deptType pick the resource, so
				// deptType 1 gives err_savedept_1.
				if (activity.deptType == 0) {
					message = this.activity.getString(R.string.err_savedept_0);
				} else {
					message = this.activity.getString(R.string.err_savedept_1);
				}
			}
			this.activity.showToastMessage(message);
			this.activity.gotoSuccessful();
		}
	}

}
