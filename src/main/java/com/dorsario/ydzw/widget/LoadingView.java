/*
 * Loading indicator inflated from a layout that holds a spinner. Applying data gives it the
 * loading background colour, and every setVisibility call is mirrored onto the injected spinner so
 * the container and spinner show and hide together.
 */
package com.dorsario.ydzw.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.MRotateView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;

public class LoadingView extends MRelativeLayout<Void> {

	@ViewInject(R.id.spinner)
	private MRotateView spinner;

	public LoadingView(Context context) {
		super(context);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.widget_loadingview;
	}

	@Override
	protected void onApplyData() {
		this.setBackgroundResource(R.color.widget_loading_bg);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		spinner.setVisibility(visibility);
	}

}
