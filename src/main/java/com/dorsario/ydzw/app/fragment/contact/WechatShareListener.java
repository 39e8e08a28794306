/*
 * Turns WeChat share callbacks into messages on InviteFragment's mHandler. Complete sends
 * MSG_WHAT_WECHATSHARE_SUCC and error sends MSG_WHAT_WECHATSHARE_ERR. Cancel sends the same
 * MSG_WHAT_SHARE_CANCEL code as QQ. The result map and the Throwable are dropped.
 */
package com.dorsario.ydzw.app.fragment.contact;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class WechatShareListener implements PlatformActionListener {
	
	final InviteFragment fragment;
	
	WechatShareListener(InviteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		fragment.mHandler.sendEmptyMessage(InviteFragment.MSG_WHAT_SHARE_CANCEL);
	}

	@Override
	public void onComplete(Platform plat, int action,
			HashMap<String, Object> res) {
		fragment.mHandler.sendEmptyMessage(InviteFragment.MSG_WHAT_WECHATSHARE_SUCC);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		fragment.mHandler.sendEmptyMessage(InviteFragment.MSG_WHAT_WECHATSHARE_ERR);
	}

}
