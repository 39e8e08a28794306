/*
 * Opens UserListActivity with request code 1019 to pick the cc person. It passes an "excludeuid"
 * list holding only the id from UserEntity.get(). ApproveAddActivity.onActivityResult matches 1019
 * and stores the chosen contact in the cc field.
 */
package com.dorsario.ydzw.app.activity.approve;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.UserListActivity;
import com.dorsario.ydzw.app.entity.UserEntity;

import java.util.ArrayList;

class SelectCcListener implements View.OnClickListener {
	final ApproveAddActivity activity;
	
	SelectCcListener(ApproveAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ArrayList<String> exclude = new ArrayList<String>();
		exclude.add(UserEntity.get().id);
		
		Intent intent = new Intent();
		intent.putStringArrayListExtra("excludeuid", exclude);
		
		activity.startActivityForResult(UserListActivity.class, intent, 1019);
	}	
}
