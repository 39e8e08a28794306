/*
 * Final step of a company switch: once the contact request ends, it hides the loading indicator
 * and broadcasts the switch. An error shows a failure toast first, so the switch still completes
 * when the contacts fail to refresh.
 */
package com.dorsario.ydzw.app.view.leftmenu;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.bralaren.framework.widget.MToast;
import com.dorsario.ydzw.app.entity.ContactEntity;

class ContactsLoadCallback extends Callback<BaseArrayData<ContactEntity>> {

	final ListView view;
	
	ContactsLoadCallback(ListView view) {
		this.view = view;
	}
	@Override
	public void onError(Entity<BaseArrayData<ContactEntity>> entity) {
		MToast.showToastMessage("刷新通讯录失败");
		view.onCompanySwitched();
	}
	
	@Override
	public void onFinish(Entity<BaseArrayData<ContactEntity>> entity) {
		view.onCompanySwitched();
	}
}
