/*
 * Receives the outcome of the add-announcement request sent by AnnounceAddActivity.submit and
 * turns it into a toast and a screen state. On success it returns the type as "category" and
 * closes the activity. On failure or error the form stays open.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dorsario.ydzw.R;
import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;

class AddAnnounceCallback extends Callback<Void> {

	final AnnounceAddActivity activity;

	AddAnnounceCallback(AnnounceAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish(Entity<Void> entity) {
		IParser<Void> parser = entity.getParser();
		String message = parser.getMessage();
		// A non-empty server message always wins; the string resources are only fallbacks.
		if (parser.getIsOk()) {
			if (TextUtils.isEmpty(message))
				message = activity.getString(R.string.announce_add_succ);
			activity.showToastMessage(message);
			Intent data = new Intent();
			data.putExtra("category", activity.type);
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		} else {
			if (TextUtils.isEmpty(message))
				message = activity.getString(R.string.announce_add_error);
			activity.showToastMessage(message);
			// This pairs with the gotoLoading call in submit. The activity is not finished, so the
			// user can edit and submit again.
			activity.gotoSuccessful();
		}
	}

	@Override
	public void onError(Entity<Void> entity) {
		// -2: request was cancelled, no message then
		if (entity.getEntityStatus() != -2)
			activity.showToastMessage(R.string.announce_add_error);
		// Also runs for a cancelled request, so the form leaves the loading state either way.
		activity.gotoSuccessful();
	}
}
