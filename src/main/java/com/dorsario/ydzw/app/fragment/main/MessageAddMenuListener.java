/*
 * Carries out the two add-menu choices for MessageFragment. It reaches the fragment through the
 * click listener that opened the menu.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.UserListActivity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.view.message.AddMenu.IMenuItemClickListener;
import com.dorsario.ydzw.external.easemob.activity.NewGroupActivity;

import java.util.ArrayList;

class MessageAddMenuListener implements IMenuItemClickListener {
	final MessageAddClickListener menuHolder;
	
	MessageAddMenuListener(MessageAddClickListener menuHolder) {
		this.menuHolder = menuHolder;
	}
	
	@Override
	public void onAddChatItemClick(View v) {
		// The current user's id is put in the "excludeuid" list handed to the picker. The pick
		// comes back to MessageFragment.onActivityResult under request code 1004, so that code
		// must match there.
		ArrayList<String> uids = new ArrayList<String>();
		uids.add(UserEntity.get().id);
		
		Intent intent = new Intent();
		intent.putStringArrayListExtra("excludeuid", uids);
		menuHolder.fragment.startActivityForResult(UserListActivity.class, intent, 1004);
	}

	@Override
	public void onAddGroupItemClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("autocreate", true);
		menuHolder.fragment.startActivity(NewGroupActivity.class, intent);
	}
}
