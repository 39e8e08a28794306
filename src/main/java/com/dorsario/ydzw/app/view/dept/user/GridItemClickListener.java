/*
 * Opens UserInfoActivity for the tapped user, passing a ContactEntity built from the item's data
 * under the "contact" extra.
 */
package com.dorsario.ydzw.app.view.dept.user;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.activity.contact.UserInfoActivity;
import com.dorsario.ydzw.app.entity.ContactEntity;

class GridItemClickListener implements View.OnClickListener {
	
	final GridItem gridItem;
	
	GridItemClickListener(GridItem view) {
		this.gridItem = view;
	}
	
	@Override
	public void onClick(View v) {
		// Java reads this as editable == null || (!isEditModel() && canGotoDetail()). With no
		// IEditable the detail always opens; otherwise it opens only outside edit mode and when
		// the owner allows it.
		boolean canGotoDetail = gridItem.editable == null || !gridItem.editable.isEditModel() && gridItem.editable.canGotoDetail();
		if (canGotoDetail) {
			Intent intent = new Intent();
			intent.putExtra("contact", ContactEntity.fromUserInfoEntity(gridItem.mDataItem));
			gridItem.startActivity(UserInfoActivity.class, intent);
		}
	}
}
