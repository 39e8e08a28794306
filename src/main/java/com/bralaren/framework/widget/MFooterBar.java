/*
 * Default IFooterBar built from the pull_to_refresh_footer layout; its two show methods switch the
 * progress view and the text1 view.
 */
package com.bralaren.framework.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralaren.framework.R;

/**
 * 默认的加载更多条：加载中显示进度与"正在加载"，最后一页时只显示"已全部加载"
 */
public class MFooterBar extends LinearLayout implements IFooterBar {

	protected View mProgressView;
	protected TextView mTextView;

	public MFooterBar(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		// Inflated with attachToRoot set to true, so the layout's views become children of this
		// bar and findViewById finds them right after.
		LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_footer, this, true);
		mProgressView = findViewById(android.R.id.progress);
		mTextView = (TextView) findViewById(android.R.id.text1);
	}

	@Override
	public void showLoading() {
		mProgressView.setVisibility(View.VISIBLE);
		mTextView.setText(R.string.pull_to_refresh_loadmore_label);
	}

	@Override
	public void showLoadAll() {
		// GONE rather than INVISIBLE lets the text take the centred place on its own.
		mProgressView.setVisibility(View.GONE);
		mTextView.setText(R.string.pull_up_refresh_loadall_label);
	}
}
