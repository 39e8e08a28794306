/*
 * Handles the server reply to a department area update for DeptAreaFragment. A parse that reports
 * OK toasts the message or the success string, calls gotoSuccessful and onUpdateSucc, then
 * performBackKeyClicked. A failed parse toasts the message or the failure string and only calls
 * gotoSuccessful.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;

class DeptAreaCallback extends Callback<Void> {
	
	final DeptAreaFragment fragment;
	
	DeptAreaCallback(DeptAreaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(Entity<Void> entity) {
		// Status -2 errors stay silent but still call gotoSuccessful.
		if(entity.getEntityStatus() != -2)
			fragment.showToastMessage(R.string.dept_set_area_failed);
		fragment.gotoSuccessful();
	}

	@Override
	public void onFinish(Entity<Void> entity) {
		IParser<Void> parser = entity.getParser();
		String msg = parser.getMessage();
		if(parser.getIsOk()){
			if(TextUtils.isEmpty(msg)) msg = fragment.getString(R.string.dept_set_area_succ);
			fragment.showToastMessage(msg);
			fragment.gotoSuccessful();
			fragment.onUpdateSucc();
			fragment.performBackKeyClicked();
		}else{
			if(TextUtils.isEmpty(msg)) msg = fragment.getString(R.string.dept_set_area_failed);
			fragment.showToastMessage(msg);
			fragment.gotoSuccessful();
		}		
	}

}
