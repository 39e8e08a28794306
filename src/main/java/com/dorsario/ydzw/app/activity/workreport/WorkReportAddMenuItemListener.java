/*
 * Turns a menu item click into a new report. The item position becomes the "type" extra of
 * WorkReportAddActivity, which is started with request code 1015 so WorkReportActivity refreshes
 * after a successful add.
 */
package com.dorsario.ydzw.app.activity.workreport;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.app.view.workreport.AddMenu.IMenuItemClickListener;

class WorkReportAddMenuItemListener implements IMenuItemClickListener
{
	final WorkReportAddClickListener clickListener;

	WorkReportAddMenuItemListener(WorkReportAddClickListener clickListener)
	{
		this.clickListener = clickListener;
	}

	@Override
	public void onItemClick(View parent, int position)
	{
		Intent intent = new Intent();
		intent.putExtra("type", position);
		clickListener.activity.startActivityForResult(WorkReportAddActivity.class, intent,
				1015);
	}
}
