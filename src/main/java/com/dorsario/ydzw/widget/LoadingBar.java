/*
 * A subclass of MLoadingBar that only forwards the three view constructors and adds no behavior of
 * its own.
 */
package com.dorsario.ydzw.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.widget.MLoadingBar;

public class LoadingBar extends MLoadingBar {

	public LoadingBar(Context context) {
		super(context);
	}

	public LoadingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LoadingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
