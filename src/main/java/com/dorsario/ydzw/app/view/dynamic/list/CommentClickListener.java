/*
 * Opens the detail screen for a feed entry with the comment flag set, so the comment control on a
 * row leads to DynamicInfoActivity carrying that row's entity.
 */
package com.dorsario.ydzw.app.view.dynamic.list;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.dynamic.DynamicInfoActivity;

import java.io.Serializable;

class CommentClickListener implements View.OnClickListener {

	final ListItem item;
	
	CommentClickListener(ListItem item) {
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(item.mContext, DynamicInfoActivity.class);
		intent.putExtra("dynamic", (Serializable)item.mDataItem);
		// The true comment flag is the only difference from DynamicInfoClickListener's intent.
		intent.putExtra("comment", true);
		item.mContext.startActivity(intent);
	}
}
