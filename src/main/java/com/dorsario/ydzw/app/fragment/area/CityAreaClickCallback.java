/*
 * Ends area picking. The tapped city goes back under the "area" extra with RESULT_OK, and the
 * hosting activity finishes, so the activity that started it receives the city in its result.
 */
package com.dorsario.ydzw.app.fragment.area;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.entity.AreaEntity;
import com.dorsario.ydzw.app.view.area.ListView;

class CityAreaClickCallback implements ListView.IActioncallback {
	final CityFragment fragment;
	
	CityAreaClickCallback(CityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAreaClicked(View v, AreaEntity area) {
		Intent data = new Intent();
		data.putExtra("area", area);
		fragment.getActivity().setResult(Activity.RESULT_OK, data);
		fragment.getActivity().finish();
	}
}
