/*
 * A month header row that shows the year and month of the entry's sign time, with extra top
 * padding only when it is the first row.
 */
package com.dorsario.ydzw.app.view.sign.list;

import android.content.Context;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.UnitUtils;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.SignEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MonthItem extends MRelativeLayout<SignEntity> {

	@ViewInject(R.id.tvmonth)
	protected TextView tvmonth;
	
	public MonthItem(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.list_item_month;
	}

	@Override
	protected void onApplyData() {
		// Four-digit year and two-digit month, each followed by its CJK unit character.
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月");
		Date date = new Date(mDataItem.signtime);
		tvmonth.setText(format1.format(date));
		// Only a header at position 0 gets the 10dp top gap. Padding is set in both branches, so a
		// view bound again at another position drops the gap.
		if(mPosition == 0){
			setPadding(0, UnitUtils.dip2pix(mContext, 10), 0, 0);
		}
		else{
			setPadding(0, 0, 0, 0);
		}
	}

}
