/*
 * Shows one approval, passed in the intent under "approve", and offers revoke, agree or reject
 * depending on its state and the viewer's role. Each action button opens a confirmation dialog,
 * and the dialog's confirm listener calls changeApproveStatus with 4, 2 or 3. That method sends
 * the change through ApproveModel. InfoCallback then broadcasts a list refresh and closes the
 * screen, or leaves loading on failure.
 */
package com.dorsario.ydzw.app.activity.approve;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.entity.ApproveEntity;
import com.dorsario.ydzw.app.model.ApproveModel;
import com.dorsario.ydzw.widget.TitleBar;

public class ApproveInfoActivity extends LoadingActivity2 {
	@ViewInject(R.id.titlebar)
	private TitleBar titleBar;
	
	@ViewInject(R.id.text_title)
	private TextView titleText;
	
	@ViewInject(R.id.approve_info_user_name)
	private TextView userNameText;
	
	@ViewInject(R.id.approve_info_status)
	private TextView statusText;
	
	@ViewInject(R.id.text_content)
	private TextView contentText;
	
	@ViewInject(R.id.approve_info_revoke)
	private Button revokeButton;
	
	@ViewInject(R.id.approve_info_agree)
	private Button agreeButton;
	
	@ViewInject(R.id.approve_info_reject)
	private Button rejectButton;
	
	private ApproveEntity approve;
	private ApproveModel model;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_approve_info);
	}
	
	@Override
	protected boolean getAutoLoading() {
		return false;
	}
	
	@Override
	protected void onQueryArguments(Intent intent) {
		super.onQueryArguments(intent);
		
		// A missing extra toasts an error and finishes the activity.
		approve = (ApproveEntity)intent.getSerializableExtra("approve");
		if(approve == null) {
			showToastMessage(R.string.approve_error_view_item);
			finish();
		}
	}
	
	@Override
	protected void onApplyData() {
		super.onApplyData();
		
		titleText.setText(approve.title);
		userNameText.setText(getString(R.string.contact_desc_send_by, approve.userName));
		statusText.setText(approve.getStatusDesc());
		contentText.setText(approve.content);
		
		// For types 1, buttons depend on role: the sender gets revoke, the recipient gets agree
		// and reject, anyone else gets none. Types 2, 3 and 4 are the same numbers
		// changeApproveStatus sends, and they hide all three buttons. Any other value leaves
		// visibility as the layout set it.
		switch(approve.types) {
		case 1:
			if(approve.isFromMe()) {
				revokeButton.setVisibility(View.VISIBLE);
				agreeButton.setVisibility(View.GONE);
				rejectButton.setVisibility(View.GONE);
			} else if(approve.isToMe()) {
				revokeButton.setVisibility(View.GONE);
				agreeButton.setVisibility(View.VISIBLE);
				rejectButton.setVisibility(View.VISIBLE);
			} else {
				revokeButton.setVisibility(View.GONE);
				agreeButton.setVisibility(View.GONE);
				rejectButton.setVisibility(View.GONE);
			}
			break;
		case 2:
		case 3:
		case 4:
			revokeButton.setVisibility(View.GONE);
			agreeButton.setVisibility(View.GONE);
			rejectButton.setVisibility(View.GONE);			
			break;
		}		
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		
		titleBar.setLeftIconOnClickListener(new InfoFinishListener(this));
		revokeButton.setOnClickListener(new RevokeClickListener(this));
		agreeButton.setOnClickListener(new AgreeClickListener(this));
		rejectButton.setOnClickListener(new RejectClickListener(this));		
	}
	
	/**
	 * Creates the model on first use, hides the keyboard, shows loading, then sends the approval's
	 * id with the new status.
	 */
	final void changeApproveStatus(int status) {
		if(model == null)
			model = new ApproveModel(this);
		
		OSUtils.hideSoftInput(this);
		
		gotoLoading();
		model.chgApprove(approve.id, status, new InfoCallback(this));
	}
}
