/*
 * A click handler for the approval tile: it shows the no-company toast when
 * UserEntity.get().hasFinishedCompanys() is false, and otherwise opens ApproveActivity.
 */
package com.dorsario.ydzw.app.view.work;

import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.approve.ApproveActivity;
import com.dorsario.ydzw.app.entity.UserEntity;

class ApproveItemClickListener implements View.OnClickListener{

	final ApproveItem item;

	ApproveItemClickListener(ApproveItem item){
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if(!UserEntity.get().hasFinishedCompanys()){
			item.showToastMessage(R.string.msg_no_company);
		}
		else{
			item.startActivity(ApproveActivity.class);
		}
	}

}
