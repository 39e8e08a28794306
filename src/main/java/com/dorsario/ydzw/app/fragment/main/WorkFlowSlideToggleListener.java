/*
 * Toggles the sliding menu from the workflow tab's menu button. Unlike the message tab, it checks
 * for SlidingFragmentActivity, and with any other host the tap does nothing.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.view.View;

import com.dorsario.ydzw.fragment.SlidingFragmentActivity;

class WorkFlowSlideToggleListener implements View.OnClickListener {
	final WorkFlowFragment fragment;
	
	WorkFlowSlideToggleListener(WorkFlowFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view) {
		if(fragment.getActivity() instanceof SlidingFragmentActivity) {
			((SlidingFragmentActivity)fragment.getActivity()).toggle();
		}
	}
}
