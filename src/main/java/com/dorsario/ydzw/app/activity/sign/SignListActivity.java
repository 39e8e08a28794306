/*
 * Shows sign records with two tabs, everyone's records and the user's own; showList switches the
 * tab highlight and the list's filter together. The calendar icon opens a shared DatePicker, and
 * confirming a date opens that day's records.
 */
package com.dorsario.ydzw.app.activity.sign;

import android.os.Bundle;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.view.sign.list.ListView;
import com.dorsario.ydzw.widget.DatePicker;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * 签到记录：全部或我的，按月、按日分组；日历图标选一天查看当天的记录
 */
public class SignListActivity extends LoadingActivity2 {
	@ViewInject(R.id.titleBar)
	private TitleBar titleBar;
	@ViewInject(R.id.tabAll)
	private TextView allTab;
	@ViewInject(R.id.tabMine)
	private TextView mineTab;
	@ViewInject(R.id.list)
	private ListView listView;
	/**
	 * Created on first use by SignCalendarOpenListener and read by SignDateCallback; null until
	 * the calendar icon is first tapped.
	 */
	DatePicker datePicker;

	@Override
	protected boolean getAutoLoading() {
		return false;
	}

	@Override
	protected void onCreate(Bundle saved) {
		super.onCreate(saved);
		setContentView(R.layout.activity_signlist);
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		// The list starts with everyone's records and loads itself when the screen shows.
		allTab.setSelected(true);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new SignFinishListener(this));
		titleBar.setRightIconOnClickListener(new SignCalendarOpenListener(this));
		allTab.setOnClickListener(new SignTabClickListener(this, false));
		mineTab.setOnClickListener(new SignTabClickListener(this, true));
	}

	/**
	 * Keeps the two tabs' selected states opposite and sets the list's filter to match.
	 */
	final void showList(boolean mine) {
		allTab.setSelected(!mine);
		mineTab.setSelected(mine);
		listView.setIsMine(mine);
	}
}
