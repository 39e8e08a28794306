/*
 * A daily-report tile on the work screen that uses the small work layout with a constant icon and
 * title, so it is typed Void. Taps on the icon or the tile go to one DayReportItemClickListener,
 * which opens WorkReportActivity only if the user has finished companies.
 */
package com.dorsario.ydzw.app.view.work;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;

public class DayReportItem extends MRelativeLayout<Void>{
    
    @ViewInject(R.id.imgIcon)
	private ImageView imgIcon;
    @ViewInject(R.id.tvTitle)
	private TextView tvTitle;
    
    private OnClickListener clickListener = new DayReportItemClickListener(this);

	public DayReportItem(Context context) {
		super(context);
	}
	
	public DayReportItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.work_item_small;
	}

	@Override
	protected void onApplyData() {
		// Both the icon and the title come from fixed resources; mDataItem is never read.
		imgIcon.setImageResource(R.drawable.day_report_icon);
		tvTitle.setText(R.string.work_day_reports);
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		// The icon and the tile share one listener, so both taps behave alike.
		imgIcon.setOnClickListener(clickListener);
		setOnClickListener(clickListener);
	}
}
