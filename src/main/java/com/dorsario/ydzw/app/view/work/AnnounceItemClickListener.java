/*
 * A click handler for the announcement tile: it shows the no-company toast when
 * UserEntity.get().hasFinishedCompanys() is false, and otherwise opens AnnounceActivity.
 */
package com.dorsario.ydzw.app.view.work;

import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.announce.AnnounceActivity;
import com.dorsario.ydzw.app.entity.UserEntity;

class AnnounceItemClickListener implements View.OnClickListener{

	final AnnounceItem item;

	AnnounceItemClickListener(AnnounceItem item){
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if(!UserEntity.get().hasFinishedCompanys()){
			item.showToastMessage(R.string.msg_no_company);
		}
		else{
			item.startActivity(AnnounceActivity.class);
		}
	}

}
