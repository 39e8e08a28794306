/*
 * A click handler for a sign row: if the row's canGotoUserActivity allows it, it opens
 * SignUserActivity with the row's user id and name as the extras "id" and "name".
 */
package com.dorsario.ydzw.app.view.sign.list;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.sign.SignUserActivity;
import com.dorsario.ydzw.app.entity.SignEntity;

class ListItemClickListener implements View.OnClickListener{

	final ListItem item;
	
	ListItemClickListener(ListItem item){
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		if(item.canGotoUserActivity()){
			Intent intent = new Intent();
			intent.putExtra("id", item.mDataItem.userId);
			intent.putExtra("name", item.mDataItem.userName);
			item.startActivity(SignUserActivity.class, intent);
		}
	}

}
