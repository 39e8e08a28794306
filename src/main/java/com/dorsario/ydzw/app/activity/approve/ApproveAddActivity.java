/*
 * Form for creating an approval. The user types a title and content, picks an approver and
 * optionally a cc person from UserListActivity, then submits. Each pick comes back through
 * onActivityResult, which shows the name and keeps the id in the view's tag. submit reads those
 * tags, checks the inputs in order, enters loading and hands the request to ApproveModel. Its
 * AddCallback either finishes the form with RESULT_OK or leaves loading on failure.
 */
package com.dorsario.ydzw.app.activity.approve;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.model.ApproveModel;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

public class ApproveAddActivity extends LoadingActivity2 {
	@ViewInject(R.id.titlebar)
	private TitleBar titleBar;
	
	@ViewInject(R.id.text_title)
	private EditText titleEdit;
	
	@ViewInject(R.id.text_content)
	private EditText contentEdit;
	
	@ViewInject(R.id.approve_add_text_approver)
	private TextView approverText;
	
	@ViewInject(R.id.approve_add_text_cc)
	private TextView ccText;
	
	private ApproveModel model;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_approve_add);
	}
	
	@Override
	protected boolean getAutoLoading() {
		return false;
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		
		titleBar.setLeftIconOnClickListener(new AddFinishListener(this));
		titleBar.setRightTitleOnClickListener(new AddSubmitListener(this));
		
		approverText.setOnClickListener(new SelectApproverListener(this));
		ccText.setOnClickListener(new SelectCcListener(this));		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode) {
		// 1018 is the request code SelectApproverListener uses, and -1 is Activity.RESULT_OK. The
		// name is shown after the prefix string, and the id goes into the tag that submit reads.
		case 1018:
			if(resultCode == -1 && data.hasExtra("contact")) {
				ContactEntity entity = (ContactEntity)data.getSerializableExtra("contact");
				if(entity != null) {
					approverText.setText(new StringBuilder(getString(R.string.approve_approve_to_prefix)).append(entity.name).toString());
					approverText.setTag(entity.id);
				}
			}
			break;
		// 1019 comes from SelectCcListener; the cc pick is shown with the same prefix string and
		// stored the same way, in the tag.
		case 1019:
			if(resultCode == -1 && data.hasExtra("contact")) {
				ContactEntity entity = (ContactEntity)data.getSerializableExtra("contact");
				if(entity != null) {
					ccText.setText(new StringBuilder(getString(R.string.approve_approve_to_prefix)).append(entity.name).toString());
					ccText.setTag(entity.id);
				}
			}
			break;
		}
		
		// Every request code, handled here or not, is passed on to the base class afterwards.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Checks title, then content, then approver, stopping at the first empty one with a toast. An
	 * empty title or content also moves focus to its field. The cc id is optional and is sent as
	 * an empty string when none was picked.
	 */
	final void submit() {
		String title = titleEdit.getText().toString();
		if(StringUtils.isEmpty(title)) {
			showToastMessage(R.string.approve_validation_title);
			titleEdit.requestFocus();
			return;
		}
		
		String content = contentEdit.getText().toString();
		if(StringUtils.isEmpty(content)) {
			showToastMessage(R.string.approve_validation_content);
			contentEdit.requestFocus();
			return;
		}
		
		// With no approver picked, the tag is null; that becomes an empty string and fails this
		// check.
		String approverId = approverText.getTag() != null ? approverText.getTag().toString() : "";
		if(StringUtils.isEmpty(approverId)) {
			showToastMessage("请选择审批人");
			return;
		}
		
		String ccId = ccText.getTag() != null ? ccText.getTag().toString() : "";
		
		// The model is created on the first valid submit and reused on later attempts.
		if(model == null)
			model = new ApproveModel(this);
		
		OSUtils.hideSoftInput(this);
		
		// Loading is shown before the request starts; AddCallback ends it either by finishing the
		// activity or by calling gotoSuccessful.
		gotoLoading();
		model.addApprove(title, content, approverId, ccId, new AddCallback(this));
	}
}
