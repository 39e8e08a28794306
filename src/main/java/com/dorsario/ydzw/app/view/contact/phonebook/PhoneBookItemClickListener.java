/*
 * Click handler attached to a phone book row's secondary button; its onClick takes no action.
 */
package com.dorsario.ydzw.app.view.contact.phonebook;

import android.view.View;

class PhoneBookItemClickListener implements View.OnClickListener {

	final ListItem item;
	PhoneBookItemClickListener(ListItem item) {
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
	}

}
