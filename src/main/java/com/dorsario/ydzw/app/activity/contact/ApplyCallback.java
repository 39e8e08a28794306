/*
 * Handles the reply to acting on one apply: it shows a toast and leaves the loading state in both
 * branches. The local apply is changed to the new status only when the server reports success.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.ApplyEntity;

/**
 * 处理入职申请的接口
 */
class ApplyCallback extends Callback<Void> {

	final ApplyActivity activity;
	private final ApplyEntity apply;
	private final int status;

	ApplyCallback(ApplyActivity ac, ApplyEntity apply, int status) {
		this.activity = ac;
		this.apply = apply;
		this.status = status;
	}

	@Override
	public void onError(Entity<Void> entity) {
		// An entity status of -2 shows no toast; every other error shows the generic action
		// failure.
		if (entity.getEntityStatus() != -2) {
			this.activity.showToastMessage(R.string.err_contact_action);
		}
		this.activity.gotoSuccessful();
	}

	@Override
	public void onFinish(Entity<Void> entity) {
		IParser<Void> parser = entity.getParser();
		String message = parser.getMessage();
		// The server's message comes first; without one, the text is chosen by the outcome.
		if (TextUtils.isEmpty(message)) {
			message = this.activity.getString(parser.getIsOk() ? R.string.tips_contact_action : R.string.err_contact_action);
		}
		this.activity.showToastMessage(message);
		this.activity.gotoSuccessful();
		// The local entry is updated only after a successful reply, and only after the loading
		// state has ended.
		if (parser.getIsOk()) {
			this.activity.updateApply(apply, status);
		}
	}
}
