/*
 * A day header row in the sign list that shows the day of the month and the short weekday name of
 * the entry's sign time.
 */
package com.dorsario.ydzw.app.view.sign.list;

import android.content.Context;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.SignEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DayItem extends MRelativeLayout<SignEntity>{

	@ViewInject(R.id.tvday)
	protected TextView tvday;
	@ViewInject(R.id.tvweek)
	protected TextView tvweek;
	
	public DayItem(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.list_item_day;
	}

	@Override
	protected void onApplyData() {
		// signtime is read as epoch milliseconds, and getDate gives the day of the month in the
		// device time zone, so a sign on the 15th shows 15.
		Date date = new Date(mDataItem.signtime);
		tvday.setText(String.valueOf(date.getDate()));
		
		// Pattern "E" gives the abbreviated weekday name in the default locale.
		String week = new SimpleDateFormat("E").format(date);
		tvweek.setText(week);
	}

}
