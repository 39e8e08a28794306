/*
 * Empty-state panel inflated from widget_blankview, with a title and a subtitle text that are both
 * tinted with the tips colour. It carries no data (Void), so onApplyData and onBindListener do
 * nothing. onApplyTheme reads the views that onFindView stored, so those fields must be set before
 * the theme is applied.
 */
package com.dorsario.ydzw.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.manager.ThemeHelper;
import com.bralaren.framework.widget.base.MTextView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;

/**
 * 空白页
 */
public class BlankView extends MRelativeLayout<Void> {

	private MTextView titleText;
	private MTextView subtitleText;

	public BlankView(Context context) {
		super(context);
	}

	public BlankView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.widget_blankview;
	}

	@Override
	protected void onApplyData() {
	}

	@Override
	public void onApplyTheme(String themeKey) {
		ThemeHelper.setTextColor(titleText, R.color.widget_tips_text);
		ThemeHelper.setTextColor(subtitleText, R.color.widget_tips_text);
	}

	@Override
	protected void onBindListener() {
	}

	@Override
	protected void onFindView() {
		titleText = (MTextView) findViewById(R.id.titleText);
		subtitleText = (MTextView) findViewById(R.id.subtitleText);
	}
}
