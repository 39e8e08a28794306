package com.dorsario.ydzw.app.fragment.contact;

import android.view.View;

import com.dorsario.ydzw.fragment.BaseFragmentActivity;

/**
 * Opens the invite QR code screen on the hosting BaseFragmentActivity.
 */
class OpenQrcodeClickListener implements View.OnClickListener {

	final InviteFragment fragment;

	OpenQrcodeClickListener(InviteFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The host must be a BaseFragmentActivity; any other activity throws ClassCastException on
	 * click.
	 */
	@Override
	public void onClick(View v) {
		((BaseFragmentActivity) fragment.getActivity()).addFragment(QrcodeFragment.class, "qrcode");
	}
}
