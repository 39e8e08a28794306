/*
 * Reads a date string from the "date" extra and gives it to the calendar list and the title. A
 * missing or empty date shows a parameter error and finishes the screen.
 */
package com.dorsario.ydzw.app.activity.sign;

import android.content.Intent;
import android.os.Bundle;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.view.sign.calendar.ListView;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * The sign records of one date, given by the "date" extra (yyyy-MM-dd).
 */
public class SignCalendarActivity extends LoadingActivity2 {
	@ViewInject(R.id.titleBar)
	private TitleBar titleBar;
	@ViewInject(R.id.list)
	private ListView listView;
	private String date;

	@Override
	protected boolean getAutoLoading() {
		return false;
	}

	@Override
	protected void onCreate(Bundle saved) {
		super.onCreate(saved);
		setContentView(R.layout.activity_sign_calendar);
	}

	@Override
	protected void onQueryArguments(Intent intent) {
		super.onQueryArguments(intent);
		date = intent.getStringExtra("date");
		// An empty date ends the screen before any data is shown.
		if (StringUtils.isEmpty(date)) {
			showToastMessage(R.string.error_param);
			finish();
		}
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		// The raw date string is used as the title without reformatting.
		titleBar.setTitle(date);
		listView.setDate(date);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new SignFinishListener(this));
	}
}
