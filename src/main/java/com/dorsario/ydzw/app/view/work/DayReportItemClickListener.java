/*
 * A click handler for the daily-report tile: it shows the no-company toast when
 * UserEntity.get().hasFinishedCompanys() is false, and otherwise opens WorkReportActivity.
 */
package com.dorsario.ydzw.app.view.work;

import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.workreport.WorkReportActivity;
import com.dorsario.ydzw.app.entity.UserEntity;

class DayReportItemClickListener implements View.OnClickListener{

	final DayReportItem item;

	DayReportItemClickListener(DayReportItem item){
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if(!UserEntity.get().hasFinishedCompanys()){
			item.showToastMessage(R.string.msg_no_company);
		}
		else{
			item.startActivity(WorkReportActivity.class);
		}
	}

}
