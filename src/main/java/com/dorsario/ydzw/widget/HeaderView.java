/*
 * Thumbnail image view that calls the base initialisation first and then sets a
 * HeaderProgressListener, built with this view, as its process callback.
 */
package com.dorsario.ydzw.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.widget.imageview.MThumbImageView;

public class HeaderView extends MThumbImageView {

	public HeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initializeImageView() {
		super.initializeImageView();
		setProcessCallbackListener(new HeaderProgressListener(this));
	}
}
