package com.dorsario.ydzw.app.view.contact.phonebook;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorsario.ydzw.app.entity.UserEntity;

/**
 * Invites the row's number by SMS, with the invite text as the body.
 */
class ActionButtonClickListener implements View.OnClickListener {

	final ListItem item;

	ActionButtonClickListener(ListItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// smsto: opens a messaging app addressed to the row's number; sms_body fills in the text.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + item.mDataItem.phone));
		intent.putExtra("sms_body", UserEntity.get().getInviteContent());
		// Started from the item's context; throws ActivityNotFoundException if no app handles SMS.
		item.getContext().startActivity(intent);
	}
}
