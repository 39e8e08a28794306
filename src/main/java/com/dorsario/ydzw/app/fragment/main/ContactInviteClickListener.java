/*
 * Opens the invite screen from the contact title bar's right icon, but only when the current user
 * has a finished company; otherwise it shows the company-invalid tip.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.contact.InviteActivity;
import com.dorsario.ydzw.app.entity.UserEntity;

class ContactInviteClickListener implements View.OnClickListener {
	final ContactFragment fragment;
	
	ContactInviteClickListener(ContactFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view) {
		if(!UserEntity.get().hasFinishedCompanys()) {
			fragment.showToastMessage(R.string.tips_company_invalid);
		}
		else {
			fragment.startActivity(InviteActivity.class);
		}
	}
}
