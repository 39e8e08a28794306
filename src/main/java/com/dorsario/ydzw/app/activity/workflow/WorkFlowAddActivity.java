/*
 * Lets the user write a workflow post with optional pictures and submit it. The title bar's right
 * title calls submitWorkFlow, which checks the text and passes the text and pictures to
 * WorkFlowModel. WorkFlowAddCallback then either finishes the screen with RESULT_OK or leaves the
 * loading state so the user can retry. Picture results arrive with request code 1001 and are
 * passed on to the PhotoView.
 */
package com.dorsario.ydzw.app.activity.workflow;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.model.WorkFlowModel;
import com.dorsario.ydzw.app.view.announce.PhotoView;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

import java.util.ArrayList;

public class WorkFlowAddActivity extends LoadingActivity2 {
	@ViewInject(R.id.titleBar)
	private TitleBar titleBar;
	@ViewInject(R.id.content)
	private EditText contentEditText;
	@ViewInject(R.id.count)
	TextView countText;
	@ViewInject(R.id.picture)
	private PhotoView photoView;
	/**
	 * Created on the first valid submit and reused for later ones.
	 */
	private WorkFlowModel model;
	
	final void submitWorkFlow() {
		String content = contentEditText.getText().toString();
		// Empty text shows a prompt built from the content label and puts focus back on the field,
		// and nothing is sent.
		if(StringUtils.isEmpty(content)) {
			showToastMessage("请输入" + getString(R.string.workflow_content));
			contentEditText.requestFocus();
		} else {
			ArrayList<String> pictures = photoView.getPictures();
			if(model == null) {
				model = new WorkFlowModel(this);
			}
			// The keyboard is hidden and the loading state entered before the request starts;
			// every callback path either finishes the screen or calls gotoSuccessful.
			OSUtils.hideSoftInput(this);
			gotoLoading();
			model.addWorkFlow(content, pictures, new WorkFlowAddCallback(this));
		}
	}

	@Override
	protected boolean getAutoLoading() {
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1001:
			// The result code and data are forwarded whatever resultCode is, so the PhotoView
			// handles cancellation itself.
			photoView.onActivityResult(resultCode, data);
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		photoView.setPhotoType(3);
		// The counter starts at zero before any text has been typed.
		countText.setText(getString(R.string.workflow_count, 0));
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new WorkFlowAddBackListener(this));
		titleBar.setRightTitleOnClickListener(new WorkFlowAddSubmitListener(this));
		contentEditText.addTextChangedListener(new WorkFlowAddTextWatcher(this));
	}
	
	@Override
	protected void onCreate(Bundle saved) {
		super.onCreate(saved);
		setContentView(R.layout.workflow_add_activity);
	}
}
