/*
 * Handles the reply to ActionBar's praise request. Both paths end the loading state that praise()
 * started, on the bar's fragment if set, else on a LoadingActivity host. onError shows a generic
 * error toast. onFinish sends a local "action_workflow_praise" broadcast when the parser reports
 * success; otherwise it toasts the server message, or the fallback string when that message is
 * empty.
 */
package com.dorsario.ydzw.app.view.workflow;

import android.content.Intent;
import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity;

class ActionBarPraiseCallback extends Callback<Void> {

	final ActionBar owner;
	
	ActionBarPraiseCallback(ActionBar owner) {
		this.owner = owner;
	}

	@Override
	public void onError(Entity<Void> entity) {
		// A status of -2 skips only the toast; the loading state still ends below.
		if (entity.getEntityStatus() != -2) {
			owner.showToastMessage(R.string.workflow_commit_data_err);
		}
		if (owner.loadingFragment != null) {
			owner.loadingFragment.gotoSuccessful();
		} else if (owner.mContext instanceof LoadingActivity) {
			((LoadingActivity)owner.mContext).gotoSuccessful();
		}
	}

	@Override
	public void onFinish(Entity<Void> entity) {
		if (owner.loadingFragment != null) {
			owner.loadingFragment.gotoSuccessful();
		} else if (owner.mContext instanceof LoadingActivity) {
			((LoadingActivity)owner.mContext).gotoSuccessful();
		}
		IParser<Void> parser = entity.getParser();
		if (parser.getIsOk()) {
			Intent intent = new Intent(); 
			intent.setAction("action_workflow_praise");
			// The broadcast has no extras, so receivers learn only that a praise succeeded.
			Application.get().sendLocalBroadcast(intent);
		} else {
			String message = parser.getMessage();
			// A null or empty server message falls back to the generic error string.
			if (TextUtils.isEmpty(message)) {
				message = owner.getResources().getString(R.string.workflow_commit_data_err);
			}
			owner.showToastMessage(message);
		}
	}
}
