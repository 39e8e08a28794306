/*
 * Opens ZoomImageActivity when an announcement picture is tapped. It passes the full picture array
 * under intent_url, a type of 2, and the tapped picture's position in that array.
 */
package com.dorsario.ydzw.app.view.announce;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.activity.ZoomImageActivity;

class InfoImageClickListener implements View.OnClickListener {
	final InfoView view;
	private final String[] pictures;
	private final int index;

	InfoImageClickListener(InfoView view, String[] pictures, int index) {
		this.view = view;
		this.pictures = pictures;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("intent_url", pictures);
		intent.putExtra("intent_type", 2);
		intent.putExtra("intent_index", index);
		view.startActivity(ZoomImageActivity.class, intent);
	}
}
