/*
 * Shows the system message screen: on creation it inflates its layout, and it binds the title
 * bar's left icon to a listener that closes the activity.
 */
package com.dorsario.ydzw.app.activity.sysmsg;

import android.os.Bundle;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.widget.TitleBar;

public class SysMsgActivity extends BaseActivity {
	@ViewInject(R.id.titleBar)
	private TitleBar titleBar;

	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new SysMsgBackListener(this));
	}

	@Override
	protected void onCreate(Bundle saved) {
		super.onCreate(saved);
		setContentView(R.layout.sysmsg_activity);
	}
}
