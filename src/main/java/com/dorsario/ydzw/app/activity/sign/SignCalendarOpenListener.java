package com.dorsario.ydzw.app.activity.sign;

import android.view.View;

import com.dorsario.ydzw.widget.DatePicker;

/**
 * Opens the date picker, one instance per screen; the chosen date opens that day's records.
 */
class SignCalendarOpenListener implements View.OnClickListener {
	final SignListActivity activity;

	SignCalendarOpenListener(SignListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Created once and kept on the activity, so the same picker and its callback are reused on
		// every open.
		if (activity.datePicker == null) {
			activity.datePicker = new DatePicker(activity);
			activity.datePicker.setActionCallback(new SignDateCallback(activity));
		}
		activity.datePicker.show();
	}
}
