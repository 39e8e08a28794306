/*
 * Click handler for a report row's comment action: it opens the report detail screen with the
 * row's current data item and a "comment" flag set to true.
 */
package com.dorsario.ydzw.app.view.workreport.list;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.workreport.WorkReportInfoActivity;

import java.io.Serializable;

class CommentClickListener implements View.OnClickListener {
	
	final ListItem listItem;

	CommentClickListener(ListItem listItem) {
		super();
		this.listItem = listItem;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(listItem.mContext, WorkReportInfoActivity.class);
        // mDataItem is read when the click happens, so the listener follows whatever item the row
        // shows at that moment.
        intent.putExtra("workreport", (Serializable) listItem.mDataItem);
        intent.putExtra("comment", true);
        listItem.mContext.startActivity(intent);
	}

		
}
