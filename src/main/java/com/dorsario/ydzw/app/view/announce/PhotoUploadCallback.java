/*
 * Handles the answer to a photo upload started by PhotoView. Both outcomes first return the host
 * LoadingActivity to its success state, which ends the loading state shown when the upload began.
 * A parsed result goes to onNewOrUpdateCallback; a failure shows a toast.
 */
package com.dorsario.ydzw.app.view.announce;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity;

class PhotoUploadCallback extends Callback<String> {
	final PhotoView view;
	
	PhotoUploadCallback(PhotoView view) {
		this.view = view;
	}
	
	@Override
    public void onError(Entity<String> entity) {
		((LoadingActivity) view.getContext()).gotoSuccessful();
		// A status of -2 skips the toast.
		if(entity.getEntityStatus() != -2) {
			view.showToastMessage(R.string.photoUploadFailed);
		}
	}

	@Override
    public void onFinish(Entity<String> entity) {
		((LoadingActivity) view.getContext()).gotoSuccessful();
		IParser<String> parser = entity.getParser();
		String data = entity.getParsedData();
		if(parser.getIsOk() && data != null) {
			view.onNewOrUpdateCallback(data);
		} else {
			String msg = parser.getMessage();
			// An empty server message falls back to the generic upload-failed text.
			if(TextUtils.isEmpty(msg)) {
				msg	 = view.getResources().getString(R.string.photoUploadFailed);
			}
			view.showToastMessage(msg);
		}
	}
}
