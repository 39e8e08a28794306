/*
 * When tapped, starts a QQ text share of the invite content through InviteFragment.shareQq.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.view.View;

class ShareQqClickListener implements View.OnClickListener {
	
	final InviteFragment fragment;
	
	ShareQqClickListener(InviteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.shareQq();
	}

}
