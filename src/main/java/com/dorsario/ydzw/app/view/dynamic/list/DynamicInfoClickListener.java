/*
 * Opens DynamicInfoActivity for the row's entity without the comment flag, going through the row's
 * own startActivity helper instead of calling the context directly.
 */
package com.dorsario.ydzw.app.view.dynamic.list;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.dynamic.DynamicInfoActivity;

import java.io.Serializable;

class DynamicInfoClickListener implements View.OnClickListener {

	final ListItem item;
	
	DynamicInfoClickListener(ListItem item) {
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("dynamic", (Serializable)item.mDataItem);
		item.startActivity(DynamicInfoActivity.class, intent);
	}
}
