/*
 * Takes the reply to an image upload from AddDeptActivity; on success it stores the returned
 * string on headerView and displays it.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.utils.StringUtils;

/**
 * 上传图片接口
 */
class UploadImageCallback extends Callback<String> {

	final AddDeptActivity activity;
	UploadImageCallback(AddDeptActivity ac) {
		this.activity = ac;
	}
	
	@Override
	public void onError(Entity<String> entity) {
		int status = entity.getEntityStatus();
		if (status != -2) {
			this.activity.showToastMessage(R.string.err_uploadimg);
		}
		this.activity.gotoSuccessful();
	}

	@Override
	public void onFinish(Entity<String> entity) {
		IParser<String> parser = entity.getParser();
		String data = entity.getParsedData();
		// Success needs both the OK flag and non-null data; an OK reply with null data falls to
		// the failure branch and shows the message or err_uploadimg.
		if (parser.getIsOk() && data != null) {
			// The raw returned string is kept as the view's tag, while the result of
			// StringUtils.getImage on it is what gets displayed.
			this.activity.headerView.setTag(data);
			activity.gotoSuccessful();
			this.activity.headerView.setValue(StringUtils.getImage(data));
		} else {
			String message = parser.getMessage();
			if (TextUtils.isEmpty(message)) {
				message = this.activity.getString(R.string.err_uploadimg);
			}
			this.activity.showToastMessage(message);
			this.activity.gotoSuccessful();
		}
	}

}
