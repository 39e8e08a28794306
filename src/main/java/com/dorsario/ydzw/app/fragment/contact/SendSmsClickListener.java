/*
 * Starts an ACTION_SENDTO activity with an smsto: URI built from the number shown in
 * phoneNumberView, and the user's invite content as the sms_body extra. The number is used as
 * displayed, even when empty.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorsario.ydzw.app.entity.UserEntity;

class SendSmsClickListener implements View.OnClickListener {
	
	final InviteSearchFragment fragment;
	
	SendSmsClickListener(InviteSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Uri smsToUri = Uri.parse("smsto:"+ fragment.phoneNumberView.getText().toString());
		Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
		intent.putExtra("sms_body", UserEntity.get().getInviteContent()); 

		fragment.startActivity(intent);
	}

}
