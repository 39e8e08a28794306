/*
 * Receives a department's details for DeptEditFragment. A parse that reports OK stores the parsed
 * DeptEntity in fragment.dept and calls refreshInfo. Otherwise it toasts the server message or a
 * fallback string. gotoSuccessful runs on every path, including transport errors, where status -2
 * suppresses the toast.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.DeptEntity;

class DeptLoadCallback extends Callback<DeptEntity> {
	
	final DeptEditFragment fragment;
	
	DeptLoadCallback(DeptEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(Entity<DeptEntity> entity) {
		if(entity.getEntityStatus() != -2)
			fragment.showToastMessage(R.string.dept_info_load_error);
		fragment.gotoSuccessful();
	}

	@Override
	public void onFinish(Entity<DeptEntity> entity) {
		IParser<DeptEntity> parser = entity.getParser();
		if(parser.getIsOk()){
			fragment.dept = entity.getParsedData();
			fragment.refreshInfo();
			fragment.gotoSuccessful();
		}else{
			String msg = parser.getMessage();
			if(TextUtils.isEmpty(msg)) msg = fragment.getString(R.string.dept_info_load_error);
			fragment.showToastMessage(msg);
			fragment.gotoSuccessful();
		}		
	}

}
