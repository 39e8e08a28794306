/*
 * When tapped, starts a WeChat text share of the invite content through
 * InviteFragment.shareWechat.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.view.View;

class ShareWechatClickListener implements View.OnClickListener {
	
	final InviteFragment fragment;
	
	ShareWechatClickListener(InviteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.shareWechat();
	}

}
