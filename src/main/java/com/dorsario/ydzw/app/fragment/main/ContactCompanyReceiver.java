/*
 * Reacts to local broadcasts for ContactFragment by patching or reloading its contact view
 * according to the intent action. A role change updates one entry. A removal drops the entry named
 * by the "id" extra, and a department change adds the entry carried in "contact". A company switch
 * or a refresh request reloads the whole list, and any other action is ignored.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.entity.ContactInfoEntity;

class ContactCompanyReceiver extends BroadcastReceiver {
	final ContactFragment fragment;
	
	ContactCompanyReceiver(ContactFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent != null) {
			String action = intent.getAction();
			if("action_user_chgrole".equals(action)) {
				// A role change that carries no "contact" extra is ignored.
				if(intent.hasExtra("contact")) {
					ContactEntity contactEntity = (ContactEntity)intent.getSerializableExtra("contact");
					fragment.contactView.updateContactRole(contactEntity);
				}
			}
			else if("action_user_remove".equals(action)) {
				String uid = intent.getStringExtra("id");
				fragment.contactView.removeContact(uid);
			}
			else if("action_user_chgdept".equals(action)) {
				ContactInfoEntity contactEntity = (ContactInfoEntity)intent.getSerializableExtra("contact");
				fragment.contactView.addContact(contactEntity);
			}
			else if("action_company_switch".equals(action)) {
				fragment.contactView.refresh();
			}
			else if("action_contact_refresh".equals(action)) {
				fragment.contactView.refresh();
			}
		}
	}
}
