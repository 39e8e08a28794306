package com.dorsario.ydzw.app.activity.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorsario.ydzw.app.entity.ContactInfoEntity;
import com.dorsario.ydzw.utils.StringUtils;

/**
 * 员工信息更改广播监听
 */
class TodoUserChangeReceiver extends BroadcastReceiver {

	final TodoActivity activity;
	TodoUserChangeReceiver(TodoActivity ac) {
		this.activity = ac;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) return;
		String action = intent.getAction();
		if ("action_user_remove".equals(action)) {
			String contactId = intent.getStringExtra("id");
			// An empty or missing id extra is ignored rather than passed to removeContact.
			if (!StringUtils.isEmpty(contactId)) {
				activity.todoList.removeContact(contactId);
			}
		} else if ("action_user_chgdept".equals(action)) {
			ContactInfoEntity contact = (ContactInfoEntity) intent.getSerializableExtra("contact");
			// The contact is dropped only when it carries a non-empty dept id; a null extra, a
			// null dept or an empty id leaves the list unchanged.
			if (contact != null && contact.dept != null && !StringUtils.isEmpty(contact.dept.id)) {
				activity.todoList.removeContact(contact.id);
			}
		}
	}
}
