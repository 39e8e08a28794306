/*
 * Receives the outcome of the request that assigns the employee to a new DeptEntity and reports it
 * on ChgDeptActivity. Each path calls gotoSuccessful, and the toast shows the server message or a
 * string resource fallback.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.DeptEntity;

/**
 * 员工换部门的接口
 */
class ChgDeptCallback extends Callback<Void> {

	final ChgDeptActivity activity;
	/**
	 * The target dept is held from construction and passed to updateDept only after the server
	 * reports OK, so the activity is told of the change only once the server confirms it.
	 */
	private final DeptEntity dept;
	ChgDeptCallback(ChgDeptActivity ac, DeptEntity dept) {
		this.activity = ac;
		this.dept = dept;
	}
	
	@Override
	public void onError(Entity<Void> entity) {
		int status = entity.getEntityStatus();
		if (status != -2) {
			this.activity.showToastMessage(R.string.err_chgdept);
		}
		this.activity.gotoSuccessful();
	}

	@Override
	public void onFinish(Entity<Void> entity) {
		IParser<Void> parser = entity.getParser();
		String message = parser.getMessage();
		if (parser.getIsOk()) {
			if (TextUtils.isEmpty(message)) {
				message = this.activity.getString(R.string.tips_chgdept);
			}
			this.activity.showToastMessage(message);
			this.activity.gotoSuccessful();
			this.activity.updateDept(dept);
		} else {
			if (TextUtils.isEmpty(message)) {
				message = this.activity.getString(R.string.err_chgdept);
			}
			this.activity.showToastMessage(message);
			this.activity.gotoSuccessful();
		}
	}

}
