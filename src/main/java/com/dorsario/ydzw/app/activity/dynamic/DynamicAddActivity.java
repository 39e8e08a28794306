/*
 * Screen for writing a new dynamic with text and attached pictures. The title bar's back and
 * submit controls and a text watcher are wired in onBindListener. submitDynamic validates the
 * text, collects picture paths from the PhotoView and sends both through DynamicModel.
 * DynamicAddCallback reports the outcome and, on success, sets RESULT_OK for DynamicActivity.
 */
package com.dorsario.ydzw.app.activity.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.model.DynamicModel;
import com.dorsario.ydzw.app.view.announce.PhotoView;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

import java.util.ArrayList;

/**
 * 发表动态
 */
public class DynamicAddActivity extends LoadingActivity2 {
	@ViewInject(R.id.topbar)
	private TitleBar titleBar;

	@ViewInject(R.id.edittext_content)
	private EditText contentEdit;
	@ViewInject(R.id.text_number)
	TextView countText;
	@ViewInject(R.id.photoview)
	private PhotoView photoView;

	private DynamicModel model;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dynamic_add);
	}

	@Override
	protected boolean getAutoLoading() {
		return false;
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();

		photoView.setPhotoType(3);
		countText.setText(getString(R.string.text_count_format, 0));
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();

		titleBar.setLeftIconOnClickListener(new DynamicAddBackListener(this));
		titleBar.setRightTitleOnClickListener(new DynamicAddSubmitListener(this));
		contentEdit.addTextChangedListener(new DynamicAddTextWatcher(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1001:
			// Results for request code 1001 go to the PhotoView together with the result code and
			// data.
			photoView.onActivityResult(resultCode, data);
			break;
		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	final void submitDynamic() {
		// 1、输入内容校验
		String content = contentEdit.getText().toString();

		// Empty text stops the submit before any picture or network work, and focus returns to the
		// input.
		if (StringUtils.isEmpty(content)) {
			showToastMessage("请输入" + getString(R.string.title_dynamic));
			contentEdit.requestFocus();

			return;
		}

		ArrayList<String> imagePaths = photoView.getPictures();

		// The model is created lazily and reused, so a failed post can be retried with the same
		// model.
		if (model == null) {
			model = new DynamicModel(this);
		}

		OSUtils.hideSoftInput(this);
		// The loading state ends in DynamicAddCallback: on failure through gotoSuccessful, on
		// success by finishing the activity.
		gotoLoading();
		model.addDynamic(content, imagePaths, new DynamicAddCallback(this));
	}
}
