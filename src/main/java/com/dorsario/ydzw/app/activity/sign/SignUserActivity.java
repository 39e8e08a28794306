/*
 * Screen showing one user's sign records: a title bar with the user's name above a list limited to
 * that user's id. Automatic loading is turned off. The base class's hooks then run in turn: they
 * read the extras, fill the views and bind the back icon.
 */
package com.dorsario.ydzw.app.activity.sign;

import android.content.Intent;
import android.os.Bundle;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.view.sign.user.ListView;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * The sign records of one user, given by the "id" and "name" extras.
 */
public class SignUserActivity extends LoadingActivity2 {
	@ViewInject(R.id.titleBar)
	private TitleBar titleBar;
	@ViewInject(R.id.list)
	private ListView listView;
	private String userId;
	private String userName;

	@Override
	protected boolean getAutoLoading() {
		// Returning false turns off the base class's automatic loading; the list gets its user id
		// later, in onApplyData.
		return false;
	}

	@Override
	protected void onCreate(Bundle saved) {
		super.onCreate(saved);
		setContentView(R.layout.activity_sign_user);
	}

	@Override
	protected void onQueryArguments(Intent intent) {
		super.onQueryArguments(intent);
		userId = intent.getStringExtra("id");
		userName = intent.getStringExtra("name");
		// A missing or empty id shows an error toast and closes the screen. The name is not
		// checked, so the title may be empty.
		if (StringUtils.isEmpty(userId)) {
			showToastMessage(R.string.error_param);
			finish();
		}
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		titleBar.setTitle(userName);
		listView.setUserId(userId);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new SignFinishListener(this));
	}
}
