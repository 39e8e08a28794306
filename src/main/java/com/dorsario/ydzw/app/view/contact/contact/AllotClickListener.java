/*
 * Click handler for a contact row's allot button: it wraps the row's bound contact in an Intent
 * extra named "contact" and opens the department-change screen through the row itself.
 */
package com.dorsario.ydzw.app.view.contact.contact;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.contact.ChgDeptActivity;
import com.dorsario.ydzw.app.entity.ContactInfoEntity;

class AllotClickListener implements View.OnClickListener{
	
	final ListItem item;
	
	AllotClickListener(final ListItem item) {
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		data.putExtra("contact"
				, ContactInfoEntity.fromContact(item.mDataItem));
		item.startActivity(ChgDeptActivity.class, data);
	}
}
