package com.dorsario.ydzw.app.activity.approve;

import android.os.Bundle;
import android.view.View;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.app.context.ContextConstant;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * Entry screen for approvals: the title bar's right icon and the add button both lead to creating
 * one, the list buttons to the lists to me, from me and cc me.
 */
public class ApproveActivity extends BaseActivity {
	@ViewInject(R.id.titlebar)
	private TitleBar titleBar;
	
	@ViewInject(R.id.approve_btn_ap_add)
	private View addButton;
	
	@ViewInject(R.id.approve_btn_want_to_ap_list)
	private View listButton;
	
	@ViewInject(R.id.approve_btn_fromme)
	private View fromMeButton;
	
	@ViewInject(R.id.approve_btn_ccme)
	private View ccMeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_approve);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		
		// Both the title bar's right icon and the add button are wired here, so either click path
		// starts the add flow.
		titleBar.setLeftIconOnClickListener(new ApproveFinishListener(this));
		titleBar.setRightIconOnClickListener(new StartAddListener(this));
		
		addButton.setOnClickListener(new AddButtonClickListener(this));
		listButton.setOnClickListener(new StartListListener(this, ContextConstant.APPROVE_TOME, R.string.app_want_to_ap_menu_title));
		fromMeButton.setOnClickListener(new StartListListener(this, ContextConstant.APPROVE_FROMME, R.string.approve_fromme));
		ccMeButton.setOnClickListener(new StartListListener(this, ContextConstant.APPROVE_CCME, R.string.approve_ccpeople));
	}
}
