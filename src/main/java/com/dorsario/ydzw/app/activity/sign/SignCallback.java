/*
 * Handles the reply to a sign request. On success it toasts, sets RESULT_OK and finishes the
 * screen. On failure it toasts and only leaves the loading state, so the user can try again.
 */
package com.dorsario.ydzw.app.activity.sign;

import android.app.Activity;
import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.SignEntity;

/**
 * Result of signing: success closes the screen with RESULT_OK, failure keeps it open.
 */
class SignCallback extends Callback<SignEntity> {
	final SignActivity activity;

	SignCallback(SignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Entity<SignEntity> entity) {
		// An entity status of -2 shows no toast, but the loading state still ends.
		if (entity.getEntityStatus() != -2) {
			activity.showToastMessage(R.string.sign_add_error);
		}
		activity.gotoSuccessful();
	}

	@Override
	public void onFinish(Entity<SignEntity> entity) {
		IParser<SignEntity> parser = entity.getParser();
		String message = parser.getMessage();
		if (parser.getIsOk()) {
			if (TextUtils.isEmpty(message)) {
				message = activity.getString(R.string.sign_add_succ);
			}
			activity.showToastMessage(message);
			// RESULT_OK lets the screen that opened this one know that a sign was recorded.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {
			if (TextUtils.isEmpty(message)) {
				message = activity.getString(R.string.sign_add_error);
			}
			activity.showToastMessage(message);
			activity.gotoSuccessful();
		}
	}
}
