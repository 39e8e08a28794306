/*
 * Handles the reply to a new-dynamic request. On success it shows a toast, returns RESULT_OK and
 * closes DynamicAddActivity. On failure it shows a toast and leaves the screen open with its input
 * for another try.
 */
package com.dorsario.ydzw.app.activity.dynamic;

import android.app.Activity;
import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;

class DynamicAddCallback extends Callback<Void> {
	final DynamicAddActivity activity;

	DynamicAddCallback(DynamicAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Entity<Void> entity) {
		// A status of -2 skips the failure toast, but the loading state still ends.
		if (entity.getEntityStatus() != -2) {
			activity.showToastMessage(R.string.toast_send_dynamic_failed_message);
		}

		activity.gotoSuccessful();
	}

	@Override
	public void onFinish(Entity<Void> entity) {
		IParser<Void> parser = entity.getParser();
		String message = parser.getMessage();

		if (parser.getIsOk()) {
			if (TextUtils.isEmpty(message)) {
				message = activity.getString(R.string.toast_send_dynamic_ok_message);
			}

			activity.showToastMessage(message);
			activity.setResult(Activity.RESULT_OK); // 通知上一页刷新
			activity.finish();
		} else {
			if (TextUtils.isEmpty(message)) {
				message = activity.getString(R.string.toast_send_dynamic_failed_message);
			}

			activity.showToastMessage(message);
			// Only the failure path ends the loading state here, because on success the activity
			// is finishing anyway.
			activity.gotoSuccessful();
		}
	}
}
