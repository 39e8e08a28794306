/*
 * On dialog dismiss, posts a HideInputRunnable to DeptEditFragment's handler so the keyboard is
 * hidden on a later message pass.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.content.DialogInterface;

class DeptEditDismissListener implements DialogInterface.OnDismissListener {
	
	final DeptEditFragment fragment;
	
	DeptEditDismissListener(DeptEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		fragment.mHandler.post(new HideInputRunnable(this));
	}

}
