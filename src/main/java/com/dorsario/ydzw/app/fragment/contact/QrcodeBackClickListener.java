/*
 * Sends a tap on the QR code screen's back icon through performBackKeyClicked.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.view.View;

class QrcodeBackClickListener implements View.OnClickListener {
	
	final QrcodeFragment fragment;
	
	QrcodeBackClickListener(QrcodeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.performBackKeyClicked();
	}

}
