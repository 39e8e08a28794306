/*
 * Handles the server reply to a department address update for DeptAddrFragment, showing a toast
 * and calling gotoSuccessful on every path. On success it also calls onUpdateSucc and then
 * performBackKeyClicked, in that order. A blank server message falls back to a string resource.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;

class DeptAddrCallback extends Callback<Void> {
	
	final DeptAddrFragment fragment;
	
	DeptAddrCallback(DeptAddrFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(Entity<Void> entity) {
		// An error with entity status -2 skips the toast but still reaches gotoSuccessful.
		if(entity.getEntityStatus() != -2)
			fragment.showToastMessage(R.string.dept_set_addr_failed);
		fragment.gotoSuccessful();
	}

	@Override
	public void onFinish(Entity<Void> entity) {
		IParser<Void> parser = entity.getParser();
		String msg = parser.getMessage();
		if(parser.getIsOk()){
			if(TextUtils.isEmpty(msg)) msg = fragment.getString(R.string.dept_set_addr_succ);
			fragment.showToastMessage(msg);
			fragment.gotoSuccessful();
			fragment.onUpdateSucc();
			fragment.performBackKeyClicked();
		}else{
			if(TextUtils.isEmpty(msg)) msg = fragment.getString(R.string.dept_set_addr_failed);
			fragment.showToastMessage(msg);
			fragment.gotoSuccessful();
		}		
	}

}
