/*
 * Handles the result of the praise request, and both paths end the host activity's loading state.
 * On success it broadcasts action_dynamic_praise locally instead of changing the bar; otherwise it
 * shows the server message or the default failure text.
 */
package com.dorsario.ydzw.app.view.dynamic;

import android.content.Intent;
import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity;

class PraiseCallback extends Callback<Void> {

	final ActionBar actionBar;
	
	PraiseCallback(ActionBar view) {
		this.actionBar = view;
	}
	
	@Override
	public void onError(Entity<Void> entity) {
		// Status -2 ends the loading state without a toast; other error statuses also show the
		// failure message.
		if (entity.getEntityStatus() != -2) {
			actionBar.showToastMessage(R.string.dynamic_praise_failure_text);
		}
		((LoadingActivity) actionBar.mContext).gotoSuccessful();
	}
	
	@Override
	public void onFinish(Entity<Void> entity) {
		((LoadingActivity) actionBar.mContext).gotoSuccessful();
		
		IParser<Void> parser = entity.getParser();
		if (parser.getIsOk()) {
			Intent intent = new Intent();
			intent.setAction("action_dynamic_praise");
			Application.get().sendLocalBroadcast(intent);
		} else {
			String message = parser.getMessage();
			if (TextUtils.isEmpty(message)) {
				message = actionBar.getResources().getString(R.string.dynamic_praise_failure_text);
			}
			actionBar.showToastMessage(message);
		}
	}
}
