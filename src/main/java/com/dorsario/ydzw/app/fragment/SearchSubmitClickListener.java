/*
 * Searches only when the input is not blank after trimming. Blank input shows a toast and puts
 * focus back on the field; otherwise the keyboard is hidden and the contacts are filtered.
 */
package com.dorsario.ydzw.app.fragment;

import android.text.TextUtils;
import android.view.View;

import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;

class SearchSubmitClickListener implements View.OnClickListener {
	final SearchFragment fragment;

	SearchSubmitClickListener(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(fragment.searchInput.getText().toString().trim())) {
			fragment.showToastMessage(R.string.txt_search_empty);
			fragment.searchInput.requestFocus();
		} else {
			OSUtils.hideSoftInput(fragment.getActivity());
			fragment.filterContacts();
		}
	}
}
