/*
 * Opens the company information screen from the my tab when the current user has a finished
 * company; otherwise it shows the company-invalid tip.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.my.CompanyInfoActivity;
import com.dorsario.ydzw.app.entity.UserEntity;

class MyCompanyInfoClickListener implements View.OnClickListener {
	final MyFragment fragment;
	
	MyCompanyInfoClickListener(MyFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		if(UserEntity.get().hasFinishedCompanys()) {
			fragment.startActivity(CompanyInfoActivity.class);
		}
		else {
			fragment.showToastMessage(R.string.tips_company_invalid);
		}
	}
}
