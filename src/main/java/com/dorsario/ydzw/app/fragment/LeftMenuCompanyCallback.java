/*
 * Handles the server reply for the left menu's company refresh. On success it redraws the company
 * list and opens the init screen if the user has no companies; on failure it shows a toast.
 */
package com.dorsario.ydzw.app.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.Login.InitActivity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;

class LeftMenuCompanyCallback extends Callback<UserInfoEntity> {

	final LeftMenuFragment fragment;

	LeftMenuCompanyCallback(LeftMenuFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onError(Entity<UserInfoEntity> entity) {
		// A status of -2 shows nothing; any other error status shows the refresh-failed text.
		if (-2 != entity.getEntityStatus()) {
			fragment.showToastMessage(R.string.txt_refresh_failed);
		}
	}

	@Override
	public void onFinish(Entity<UserInfoEntity> entity) {
		IParser<UserInfoEntity> parser = entity.getParser();
		if (parser.getIsOk()) {
			fragment.refreshCompanyList();
			if (!UserEntity.get().hasCompanys()) {
				// Reached only after a successful refresh that leaves the user with no company.
				fragment.getActivity().startActivity(new Intent(fragment.getActivity(), InitActivity.class));
			}
		} else {
			String message = parser.getMessage();
			// Uses the parser's message and falls back to the refresh-failed text only when that
			// message is empty.
			message = TextUtils.isEmpty(message) ? fragment.getString(R.string.txt_refresh_failed) : message;
			fragment.showToastMessage(message);
		}
	}

}
