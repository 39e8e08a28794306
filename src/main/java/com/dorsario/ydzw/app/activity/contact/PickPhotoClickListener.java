/*
 * Launches PhotoChooserActivity from AddDeptActivity and asks for a crop of 400 by 400. Request
 * code 1001 identifies this pick when the result returns to the activity.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.activity.PhotoChooserActivity;

/**
 * 选择图片点击事件
 */
class PickPhotoClickListener implements View.OnClickListener {

	final AddDeptActivity activity;
	PickPhotoClickListener(AddDeptActivity ac) {
		this.activity = ac;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("crop", true);
		intent.putExtra("cropwidth", 400);
		intent.putExtra("cropheight", 400);
		this.activity.startActivityForResult(PhotoChooserActivity.class, intent, 1001);
	}

}
