/*
 * Shows the menu from AddMenu.get() as a drop-down under the list screen's add button. It sets a
 * new item listener on each click so item clicks start an add from this activity.
 */
package com.dorsario.ydzw.app.activity.workreport;

import android.view.View;

import com.dorsario.ydzw.app.view.workreport.AddMenu;

class WorkReportAddClickListener implements View.OnClickListener
{
	final WorkReportActivity activity;

	WorkReportAddClickListener(WorkReportActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		AddMenu menu = AddMenu.get();
		menu.setMenuListener(new WorkReportAddMenuItemListener(this));
		menu.showAsDropDown(activity.addButton);
	}
}
