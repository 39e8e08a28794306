/*
 * When the picker's OK button is pressed, opens SignCalendarActivity for the date the picker now
 * holds.
 */
package com.dorsario.ydzw.app.activity.sign;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.widget.DatePicker;

/**
 * Opens the records of the date confirmed in the picker (yyyy-MM-dd).
 */
class SignDateCallback implements DatePicker.IActionCallback {
	final SignListActivity activity;

	SignDateCallback(SignListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOkClicked(View button) {
		Intent intent = new Intent();
		// The date is read from the shared picker at the moment OK is pressed.
		intent.putExtra("date", activity.datePicker.getDate());
		activity.startActivity(SignCalendarActivity.class, intent);
	}
}
