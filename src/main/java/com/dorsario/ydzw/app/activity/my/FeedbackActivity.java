/*
 * Collects feedback text and submits it. The title bar's right title triggers submitFeedback,
 * which checks the length, enters the loading state and sends the text through CommonModel;
 * FeedbackCallback then reports the outcome. The left icon closes the screen.
 */
package com.dorsario.ydzw.app.activity.my;

import android.os.Bundle;
import android.widget.EditText;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.model.CommonModel;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * 意见反馈
 */

public class FeedbackActivity extends LoadingActivity2 {

	@ViewInject(R.id.app_up)
	private TitleBar titleBar;

    @ViewInject(R.id.feedback_content_edit_text)
    private EditText contentEdit;

    private CommonModel commonModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_activity_for_mine);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new FeedbackBackClickListener(this));
		titleBar.setRightTitleOnClickListener(new FeedbackSubmitClickListener(this));
	}
	
	protected boolean getAutoLoading() {
        return false;
    }

    final void submitFeedback() {
        String content = contentEdit.getText().toString();
        int len = content.length();
        // Length counts UTF-16 chars: 3 is rejected, 4 and 500 pass, and 501 is rejected, with
        // focus returned to the field so the user can edit.
        if (len < 4 || len > 500) {
            showToastMessage("请输入4-500字的反馈内容");
            contentEdit.requestFocus();
            return ;
        }
        // The model is created lazily on the first valid submit and reused for later submits.
        if (commonModel == null) {
            commonModel = new CommonModel(this);
        }
        gotoLoading();
        OSUtils.hideSoftInput(this);
        commonModel.sendFeedback(content, new FeedbackCallback(this));
    }
}
