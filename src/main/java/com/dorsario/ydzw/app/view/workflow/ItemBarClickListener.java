/*
 * Opens WorkFlowQueryActivity for the item's author, with "id" and "name" extras, when the current
 * user reports hasFinishedCompanys. Otherwise it shows the unfinished-company toast.
 */
package com.dorsario.ydzw.app.view.workflow;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.workflow.WorkFlowQueryActivity;
import com.dorsario.ydzw.app.entity.UserEntity;

class ItemBarClickListener implements View.OnClickListener {

	final ItemBar owner;
	
	ItemBarClickListener(ItemBar owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (UserEntity.get().hasFinishedCompanys()) {
			Intent intent = new Intent();
			intent.putExtra("id", owner.mDataItem.userId);
			intent.putExtra("name", owner.mDataItem.userName);
			owner.startActivity(WorkFlowQueryActivity.class, intent);
		} else {
			owner.showToastMessage(R.string.user_company_nofinished);
		}
	}
}
