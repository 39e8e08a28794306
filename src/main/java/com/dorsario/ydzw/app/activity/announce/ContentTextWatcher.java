/*
 * Updates the activity's hint text with the content's current length after every edit to the
 * watched field.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorsario.ydzw.R;

/**
 * Keeps the hint under the content field showing how many characters were typed.
 */
class ContentTextWatcher implements TextWatcher {

	final AnnounceAddActivity activity;

	ContentTextWatcher(AnnounceAddActivity activity) {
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
		// The count is the full text length after the change, passed as the format argument of
		// announce_content_len.
		activity.hintText.setText(activity.getString(R.string.announce_content_len, s.length()));
	}
}
