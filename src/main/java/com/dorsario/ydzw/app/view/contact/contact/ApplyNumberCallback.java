/*
 * Takes the result of the application-count request and passes it to the new-friend row. A
 * successful parse that carries data sets the count; otherwise a toast shows the server message or
 * a generic error text.
 */
package com.dorsario.ydzw.app.view.contact.contact;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.NotifyNumberEntity;

class ApplyNumberCallback extends Callback<NotifyNumberEntity> {
	final ListNewFriend friend;
	
	ApplyNumberCallback(final ListNewFriend friend) {
		this.friend = friend;
	}
	
	@Override
	public void onFinish(Entity<NotifyNumberEntity> entity) {
		IParser<NotifyNumberEntity> parser = entity.getParser();
		NotifyNumberEntity data = entity.getParsedData();
		
		if (parser.getIsOk() && (data != null)) {
			friend.setApplyNumber(data.applyNum);
		} else {
			String msg = parser.getMessage();
			// A null or empty server message falls back to the generic crash string, so the toast
			// is never blank.
			msg = TextUtils.isEmpty(msg) ? friend.getResources().getString(R.string.toast_exception_crash) : msg;
			friend.showToastMessage(msg);
		}
	}
	
	@Override
	public void onError(Entity<NotifyNumberEntity> entity) {
		// An error with status -2 is skipped without a toast; any other status shows the generic
		// crash message.
		if (entity.getEntityStatus() != -2) {
			friend.showToastMessage(R.string.toast_exception_crash);
		}
	}
}
