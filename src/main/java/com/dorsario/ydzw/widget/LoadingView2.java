/*
 * Loading indicator variant with its own layout that leaves onApplyData empty, so it sets no
 * background; its setVisibility keeps the injected spinner shown or hidden together with the
 * container.
 */
package com.dorsario.ydzw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.MRotateView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;

public class LoadingView2 extends MRelativeLayout<Void> {

	@ViewInject(R.id.spinner)
	private MRotateView spinner2;

	public LoadingView2(Context context) {
		super(context);
	}

	public LoadingView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.widget_loadingview2;
	}

	@Override
	protected void onApplyData() {
	}

	@Override
    public boolean onTouchEvent(MotionEvent arg0) {
        // Returning true claims every touch this view receives, so those touches are not passed on
        // to views beneath it.
        return true;
    }

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);

		spinner2.setVisibility(visibility);
	}

}
