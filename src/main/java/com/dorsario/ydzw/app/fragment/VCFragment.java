/*
 * Abstract base for screens that verify a phone number by SMS code through SMSSDK. sendValidCode
 * checks the phone, requests a code and shows the loading state; submitValidCode also needs a code
 * and submits it. The SDK event handler is registered only between onResume and onPause. The retry
 * button drives a countdown through messages sent to ValidCodeHandler: a disabled button marks a
 * countdown in progress, and pausing or resuming removes or re-sends the pending tick. Subclasses
 * implement onValidCodeSucc.
 */
package com.dorsario.ydzw.app.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.fragment.LoadingFragment2;
import com.dorsario.ydzw.utils.StringUtils;

public abstract class VCFragment extends LoadingFragment2 {
	protected static final int UPDATETIMMER_MILLSECONDE = 1000;
	protected static final int MSG_WHAT_UPDATETIMMER = 0;
	protected static final int MSG_WHAT_SENDSMS_SUCC = 1;
	protected static final int MSG_WHAT_SENDSMS_FAIL = 2;
	protected static final int MSG_WHAT_SUBMITSMS_SUCC = 3;
	protected static final int MSG_WHAT_SUBMITSMS_FAIL = 4;
	protected static final int RETRYTIMMER_SECONDE = 60;

	/**
	 * Seconds left in the retry countdown; startUpdateTimer resets it to 60.
	 */
	protected int mSecond = RETRYTIMMER_SECONDE;
	
	protected Handler mHandler = new ValidCodeHandler(this);
	public EditText tvPhone;
	protected EditText tvValidCode;
	protected Button btnRetry;

	/**
	 * Empty input shows a toast and focuses the field. A number that fails StringUtils.isMobileNO
	 * shows a toast without moving focus. True is returned only for a valid number.
	 */
	protected boolean checkPhone() {
		String mobiles = tvPhone.getText().toString();
		if (TextUtils.isEmpty(mobiles)) {
			showToastMessage("请输入手机号");
			tvPhone.requestFocus();
		} else if (!StringUtils.isMobileNO(mobiles)) {
			showToastMessage("请输入合法的手机号");
		} else {
			return true;
		}
		return false;
	}

	@Override
	protected boolean getAutoLoading() {
		return false;
	}

	/**
	 * Stops the countdown tick and unregisters the SMS handler, so no events arrive while paused.
	 */
	@Override
	public void onPause() {
		super.onPause();
		pauseUpdateTimer();
		SMSSDK.unregisterEventHandler(mEventHandler);
	}

	@Override
	public void onResume() {
		super.onResume();
		resumeUpdateTimer();
		SMSSDK.registerEventHandler(mEventHandler);
	}

	abstract protected void onValidCodeSucc();

	
	/**
	 * The countdown is treated as running only while the retry button is disabled.
	 */
	protected void pauseUpdateTimer() {
		if (!btnRetry.isEnabled()) {
			mHandler.removeMessages(MSG_WHAT_UPDATETIMMER);
		}
	}

	/**
	 * Removing the message before sending keeps a single tick pending even if one was already
	 * queued.
	 */
	protected void resumeUpdateTimer() {
		if (!btnRetry.isEnabled()) {
			mHandler.removeMessages(MSG_WHAT_UPDATETIMMER);
			mHandler.sendEmptyMessage(MSG_WHAT_UPDATETIMMER);
		}
	}

	/**
	 * Requests the code for country code 86 and then shows the loading state.
	 */
	public void sendValidCode() {
		if (checkPhone()) {
			OSUtils.hideSoftInput(getActivity());
			SMSSDK.getVerificationCode("86", tvPhone.getText().toString());
			gotoLoading();
		}
	}

	protected EventHandler mEventHandler = new	SmsEventHandler(this);
	/**
	 * Disables the retry button, resets mSecond to 60 and sends the first tick to the handler at
	 * once.
	 */
	protected void startUpdateTimer() {
		btnRetry.setEnabled(false);
		btnRetry.setClickable(false);
		mSecond = RETRYTIMMER_SECONDE;
		mHandler.sendEmptyMessage(MSG_WHAT_UPDATETIMMER);
	}

	/**
	 * Restores the button's send text, enables it again and cancels any pending tick.
	 */
	protected void stopUpdateTimer() {
		btnRetry.setText(getString(R.string.txt_validcode_send));
		btnRetry.setClickable(true);
		btnRetry.setEnabled(true);
		mHandler.removeMessages(MSG_WHAT_UPDATETIMMER);
	}

	/**
	 * Needs a valid phone and a non-empty code. The loading state is shown before the code is
	 * submitted for country code 86.
	 */
	public void submitValidCode() {
		if (checkPhone()) {
			String validCode = tvValidCode.getText().toString();
			if (TextUtils.isEmpty(validCode)) {
				showToastMessage("请输入验证码");
				tvValidCode.requestFocus();
			} else {
				OSUtils.hideSoftInput(getActivity());
				gotoLoading();
				SMSSDK.submitVerificationCode("86",
						tvPhone.getText().toString(), validCode);
			}
		}
	}

}
