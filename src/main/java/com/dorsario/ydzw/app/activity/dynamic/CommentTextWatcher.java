/*
 * Updates the activity's count text with the comment's current length after every edit to the
 * watched field.
 */
package com.dorsario.ydzw.app.activity.dynamic;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorsario.ydzw.R;

/**
 * Keeps the counter under the comment field showing how many characters were typed.
 */
class CommentTextWatcher implements TextWatcher {
	final CommentActivity activity;

	CommentTextWatcher(CommentActivity activity) {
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
		// text_count_format.
		activity.countText.setText(activity.getString(R.string.text_count_format, s.length()));
	}
}
