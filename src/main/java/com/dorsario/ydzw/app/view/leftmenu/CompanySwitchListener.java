/*
 * Receives the result of the company switch. Success and error both reload the contacts, so the
 * loading indicator is cleared either way, and progress reports are ignored.
 */
package com.dorsario.ydzw.app.view.leftmenu;

import com.easemob.EMCallBack;

class CompanySwitchListener implements EMCallBack {

	final CompanyChangeCallback callback;
	
	CompanySwitchListener(CompanyChangeCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onError(int code, String message) {
		callback.view.loadContacts();
	}

	@Override
	public void onProgress(int progress, String status) {
		
	}

	@Override
	public void onSuccess() {
		callback.view.loadContacts();
	}
}
