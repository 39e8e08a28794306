/*
 * Passes a tap on the city screen's title-bar left icon to CityFragment.performBackKeyClicked.
 */
package com.dorsario.ydzw.app.fragment.area;

import android.view.View;

class CityBackClickListener implements View.OnClickListener {
	final CityFragment fragment;
	
	CityBackClickListener(CityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.performBackKeyClicked();
	}
}
