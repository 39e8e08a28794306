/*
 * Passes a tap on the province screen's title-bar left icon to
 * ProvinceFragment.performBackKeyClicked.
 */
package com.dorsario.ydzw.app.fragment.area;

import android.view.View;

class ProvinceBackClickListener implements View.OnClickListener {
	final ProvinceFragment fragment;
	
	ProvinceBackClickListener(ProvinceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.performBackKeyClicked();
	}
}
