/*
 * Moves from province picking to city picking. A tapped province opens a CityFragment in the same
 * activity and passes the province under "area", the key CityFragment reads in onQueryArguments.
 */
package com.dorsario.ydzw.app.fragment.area;

import android.os.Bundle;
import android.view.View;

import com.dorsario.ydzw.app.entity.AreaEntity;
import com.dorsario.ydzw.app.view.area.ListView;
import com.dorsario.ydzw.fragment.BaseFragmentActivity;

class ProvinceAreaClickCallback implements ListView.IActioncallback {
	final ProvinceFragment fragment;
	
	ProvinceAreaClickCallback(ProvinceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAreaClicked(View v, AreaEntity area) {
		CityFragment f = ((BaseFragmentActivity) fragment.getActivity()).addFragment(CityFragment.class, "city");
		Bundle param = new Bundle();
		param.putSerializable("area", area);
		f.setArguments(param);
	}
}
