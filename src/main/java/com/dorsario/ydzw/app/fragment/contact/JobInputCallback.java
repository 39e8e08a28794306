/*
 * When the prompt dialog's OK is pressed, builds a UserInfoEntity from the stored contact, sets
 * its job to the entered text and passes it to DeptEditFragment.addUser. The text is used as
 * given, with no check for empty input.
 */
package com.dorsario.ydzw.app.fragment.contact;

import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.widget.PromptDialog.IDialogCallback;

class JobInputCallback implements IDialogCallback {
	
	final DeptEditFragment fragment;
	
	private final ContactEntity contact;
	
	JobInputCallback(DeptEditFragment fragment, ContactEntity contact) {
		this.fragment = fragment;
		this.contact = contact;
	}
	
	@Override
	public void onOkClicked(String content) {
		UserInfoEntity userInfo = UserInfoEntity.fromContactEntity(contact);
    	userInfo.job = content;
    	fragment.addUser(userInfo);
	}
}
