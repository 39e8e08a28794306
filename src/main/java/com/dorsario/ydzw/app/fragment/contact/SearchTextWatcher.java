/*
 * Text watcher on the invite search box. After every edit it trims the input. Input that
 * StringUtils.isMobileNO accepts is copied into phoneNumberView and shows resultView; anything
 * else hides it.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorsario.ydzw.utils.StringUtils;

/**
 * Offers the SMS invite once the input is a mobile number, and hides it otherwise.
 */
class SearchTextWatcher implements TextWatcher {

	final InviteSearchFragment fragment;

	SearchTextWatcher(InviteSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Spaces around the number are dropped before the check, and the trimmed text is what is
		// shown.
		String phone = s.toString().trim();
		if (StringUtils.isMobileNO(phone)) {
			fragment.phoneNumberView.setText(phone);
			fragment.resultView.setVisibility(View.VISIBLE);
		} else {
			// GONE also frees the result's layout space; phoneNumberView keeps the last match
			// until the next one.
			fragment.resultView.setVisibility(View.GONE);
		}
	}
}
