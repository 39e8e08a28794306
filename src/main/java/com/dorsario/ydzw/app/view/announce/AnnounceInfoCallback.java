/*
 * Applies the result of an announcement request to InfoView. A parsed announcement is shown and
 * the view enters its success state; any other outcome shows a toast and puts the view in its
 * error state.
 */
package com.dorsario.ydzw.app.view.announce;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.AnnounceEntity;

class AnnounceInfoCallback extends Callback<AnnounceEntity> {
	final InfoView view;
	
	AnnounceInfoCallback(InfoView view) {
		this.view = view;
	}
	
	@Override
	public void onError(Entity<AnnounceEntity> entity) {
		// A status of -2 still ends in the error state, but without the toast.
		if(entity.getEntityStatus() != -2) {
			view.showToastMessage(R.string.infoLoadFailed);
		}
		view.gotoError();
	}
	
	@Override
	public void onFinish(Entity<AnnounceEntity> entity) {
		IParser<AnnounceEntity> parser = entity.getParser();
		AnnounceEntity data = entity.getParsedData();
		if(parser.getIsOk() && data != null) {
			view.showAnnounce(data);
			view.gotoSuccessful();
		} else {
			String msg = parser.getMessage();
			// An empty server message falls back to the generic load-failed text.
			if(TextUtils.isEmpty(msg)) {
				msg	 = view.getResources().getString(R.string.infoLoadFailed);
			}
			view.showToastMessage(msg);
			view.gotoError();
		}
	}
}
