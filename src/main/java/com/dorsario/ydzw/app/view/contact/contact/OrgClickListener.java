/*
 * Handles taps on the organization row. If the current user has no finished company, a toast is
 * shown; otherwise the organization screen is opened.
 */
package com.dorsario.ydzw.app.view.contact.contact;

import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.contact.OrgActivity;
import com.dorsario.ydzw.app.entity.UserEntity;

class OrgClickListener implements View.OnClickListener{
	
	final ListOrg org;
	
	OrgClickListener(final ListOrg org) {
		this.org = org;
	}
	
	@Override
	public void onClick(View v) {
		if (!UserEntity.get().hasFinishedCompanys()) {
			org.showToastMessage(R.string.toast_company_not_exists);
		} else {
			org.startActivity(OrgActivity.class);
		}
	}
}
