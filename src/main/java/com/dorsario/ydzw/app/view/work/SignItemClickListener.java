/*
 * A click handler for the sign tile: it shows the no-company toast when
 * UserEntity.get().hasFinishedCompanys() is false, and otherwise opens SignActivity.
 */
package com.dorsario.ydzw.app.view.work;

import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.sign.SignActivity;
import com.dorsario.ydzw.app.entity.UserEntity;

class SignItemClickListener implements View.OnClickListener{

	final SignItem item;

	SignItemClickListener(SignItem item){
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if(!UserEntity.get().hasFinishedCompanys()){
			item.showToastMessage(R.string.msg_no_company);
		}
		else{
			item.startActivity(SignActivity.class);
		}
	}

}
