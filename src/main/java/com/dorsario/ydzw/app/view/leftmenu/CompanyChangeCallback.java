/*
 * Handles a tap on a company row. It starts the switch, redraws the list so the selection markers
 * update, and shows the main content with a loading indicator until the switch completes.
 */
package com.dorsario.ydzw.app.view.leftmenu;

import android.view.View;

import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.entity.CompanyEntity;
import com.dorsario.ydzw.app.entity.UserEntity;

class CompanyChangeCallback implements ListView.IActionCallback {

	final ListView view;
	
	CompanyChangeCallback(ListView view) {
		this.view = view;
	}
	
	@Override
	public void onCompanyClicked(View view, CompanyEntity entity) {
		UserEntity.get().changeCompany(entity.id, new CompanySwitchListener(this));
		this.view.refresh();
		MainActivity activity = (MainActivity)this.view.getContext();
		// The loading indicator stays on until ListView.onCompanySwitched hides it after the
		// contact reload. The cast requires the list to be hosted in MainActivity.
		activity.showLoading(true);
		activity.showContent();
	}
}
