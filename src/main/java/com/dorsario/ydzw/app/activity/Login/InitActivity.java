/*
 * Hosts InitFragment as the root fragment and tells it whether to hide its exit control. Both
 * flags come from the launching intent. getRootFragment reads hideExit, so the fragment reflects
 * the intent only if onQueryArguments has already run.
 */
package com.dorsario.ydzw.app.activity.Login;

import android.content.Intent;
import android.os.Bundle;

import com.bralaren.framework.fragment.BaseFragment;
import com.bralaren.framework.manager.ActivityManager;
import com.dorsario.ydzw.app.fragment.init.InitFragment;
import com.dorsario.ydzw.fragment.BaseFragmentActivity;

public class InitActivity extends BaseFragmentActivity {

	private boolean hideExit, keepBefore;

	@Override
	protected BaseFragment getRootFragment() {
		InitFragment result = new InitFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("hideexit", hideExit);
		result.setArguments(bundle);
		return result;
	}

	@Override
	protected void onQueryArguments(Intent intent) {
		super.onQueryArguments(intent);
		hideExit = intent.getBooleanExtra("hideexit", false);
		keepBefore = intent.getBooleanExtra("keepbefore", false);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Unless the launcher passed keepbefore=true, this pops the activities before
		// InitActivity. It sits in onStart, so it repeats on every return to this screen.
		if (!keepBefore) {
			ActivityManager.get().popupAllActivityBeforeThis(InitActivity.class);
		}
	}
}
