/*
 * Hides the soft keyboard for the activity of the DeptEditFragment reached through the stored
 * dismiss listener.
 */
package com.dorsario.ydzw.app.fragment.contact;

import com.bralaren.framework.utils.OSUtils;

class HideInputRunnable implements Runnable {
	
	final DeptEditDismissListener dismissListener;
	
	HideInputRunnable(DeptEditDismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	@Override
	public void run() {
		OSUtils.hideSoftInput(dismissListener.fragment.getActivity());
	}

}
