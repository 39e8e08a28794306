/*
 * Error panel inflated from widget_errorview, with a title, a message and a retry button.
 * onFindView stores the three views, which onBindListener and onApplyTheme then use, so it must
 * run first. The title and message share the tips colour, and the button gets its own retry
 * colour. The retry click is handled by an ErrorRetryListener that receives this view.
 */
package com.dorsario.ydzw.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.manager.ThemeHelper;
import com.bralaren.framework.widget.base.MButton;
import com.bralaren.framework.widget.base.MTextView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;

/**
 * 错误页
 */
public class ErrorView extends MRelativeLayout<Void> {

	private MTextView titleText;
	private MTextView messageText;
	private MButton retryButton;

	public ErrorView(Context context) {
		super(context);
	}

	public ErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.widget_errorview;
	}

	@Override
	protected void onApplyData() {
	}

	@Override
	public void onApplyTheme(String themeKey) {
		ThemeHelper.setTextColor(titleText, R.color.widget_tips_text);
		ThemeHelper.setTextColor(messageText, R.color.widget_tips_text);
		ThemeHelper.setTextColor(retryButton, R.color.widget_retry_text);
	}

	@Override
	protected void onBindListener() {
		// The listener gets this view rather than a callback.
		retryButton.setOnClickListener(new ErrorRetryListener(this));
	}

	@Override
	protected void onFindView() {
		titleText = (MTextView) findViewById(R.id.titleText);
		messageText = (MTextView) findViewById(R.id.messageText);
		retryButton = (MButton) findViewById(R.id.retryButton);
	}
}
