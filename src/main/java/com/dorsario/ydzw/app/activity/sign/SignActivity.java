/*
 * Signs in or out with the address from AppLocation. Locating starts in onApplyData; the listener
 * registered in onCreate and removed in onDestroy receives the results. Each button calls sign
 * with its own type, and sign either sends the request through SignModel or, with no location yet,
 * shows the reason and starts locating again. SignCallback takes the reply and either closes the
 * screen or leaves the loading state.
 */
package com.dorsario.ydzw.app.activity.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.AppLocation;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.context.ContextConstant;
import com.dorsario.ydzw.app.model.SignModel;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * 签到/签出：以当前定位的地址打卡
 */
public class SignActivity extends LoadingActivity2 {
	@ViewInject(R.id.titleBar)
	private TitleBar titleBar;
	@ViewInject(R.id.tvLocation)
	private TextView locationText;
	@ViewInject(R.id.btnSignIn)
	private View signInButton;
	@ViewInject(R.id.btnSignOut)
	private View signOutButton;
	private SignModel model;
	/**
	 * AppLocation keeps its listeners by soft reference, so the activity holds this one.
	 */
	private BDLocationListener locationListener = new SignLocationListener(this);

	@Override
	protected boolean getAutoLoading() {
		return false;
	}

	@Override
	protected void onCreate(Bundle saved) {
		super.onCreate(saved);
		// Registered first, so the location asked for in onApplyData reaches this screen.
		AppLocation.get().registerLocationListener(locationListener);
		setContentView(R.layout.activity_sign_add);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The listener is removed when the screen is destroyed, matching the registration in
		// onCreate.
		AppLocation.get().unregisterLocationListener(locationListener);
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		// Locating starts here, after the layout is set, so results can be shown in locationText.
		AppLocation.get().startLocation();
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new SignFinishListener(this));
		titleBar.setRightIconOnClickListener(new SignListOpenListener(this));
		signInButton.setOnClickListener(new SignClickListener(this, ContextConstant.SIGN_IN));
		signOutButton.setOnClickListener(new SignClickListener(this, ContextConstant.SIGN_OUT));
	}

	/**
	 * Shows the located address, or why locating failed.
	 */
	final void showLocation() {
		AppLocation location = AppLocation.get();
		// If locating succeeded the address is shown, otherwise the error description.
		locationText.setText(location.getLocResult() ? location.getAddrStr() : location.getErrorDesc());
	}

	/**
	 * Without a location the reason is shown and locating starts again; nothing is sent.
	 */
	final void sign(int signType) {
		AppLocation location = AppLocation.get();
		if (!location.getLocResult()) {
			showToastMessage(location.getErrorDesc());
			location.startLocation();
			return;
		}
		// The model is created on the first sign and reused for later ones.
		if (model == null) {
			model = new SignModel(this);
		}
		// The screen stays in the loading state until SignCallback calls gotoSuccessful or
		// finishes the activity.
		gotoLoading();
		model.addSign(signType, location.getAddrStr(), new SignCallback(this));
	}
}
