/*
 * Text watcher for the work flow add screen. After every edit it writes the content's length into
 * the activity's countText through the workflow_count string.
 */
package com.dorsario.ydzw.app.activity.workflow;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorsario.ydzw.R;

/**
 * Keeps the counter under the content field showing how many characters were typed.
 */
class WorkFlowAddTextWatcher implements TextWatcher {
	final WorkFlowAddActivity activity;

	WorkFlowAddTextWatcher(WorkFlowAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// s.length() counts characters, so pasting twelve characters into an empty field shows 12;
		// the other two callbacks do nothing.
		activity.countText.setText(activity.getString(R.string.workflow_count, s.length()));
	}
}
