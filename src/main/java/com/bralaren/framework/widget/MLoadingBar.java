/*
 * Every constructor ends in initializeView, which a subclass can override to inflate another
 * layout with the same ids. setProgress then drives both the bar and the text.
 */
package com.bralaren.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralaren.framework.R;

/**
 * 加载进度条：布局 widget_loadingbar 中的进度条(android:id/progress)和百分比文字(android:id/text1)。
 */
public class MLoadingBar extends RelativeLayout implements ILoadingBar {

	protected ProgressBar mProgressBar;
	protected TextView mProgressText;

	public MLoadingBar(Context context) {
		super(context);
		initializeView(context);
	}

	public MLoadingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeView(context);
	}

	public MLoadingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initializeView(context);
	}

	protected void initializeView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.widget_loadingbar, this, true);
		mProgressBar = (ProgressBar) findViewById(android.R.id.progress);
		mProgressText = (TextView) findViewById(android.R.id.text1);
	}

	public ProgressBar getProgressBar() {
		return mProgressBar;
	}

	public TextView getProgressText() {
		return mProgressText;
	}

	@Override
	public void setProgress(long current, long total) {
		// A total of 0 or -1 goes to the kilobyte branch, which also avoids dividing by zero: 3000
		// bytes shows 2K.
		if (total > 0) {
			// Multiplies before dividing so the long arithmetic keeps its precision: 512 of 2048
			// bytes gives 25. The bar is set only here, so with an unknown total it keeps its last
			// value.
			int percent = (int) (current * 100 / total);
			mProgressBar.setProgress(percent);
			mProgressText.setText(percent + "%");
		} else {
			// Unknown length: the size read so far, in KB.
			mProgressText.setText(current / 1024 + "K");
		}
	}
}
