/*
 * Toggles the sliding menu when the message tab's menu button is tapped. If the host activity is
 * not a SlidingActivityBase, the tap does nothing.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.view.View;

import com.bralaren.framework.activity.slidemenu.SlidingActivityBase;

class MessageSlideToggleListener implements View.OnClickListener {
	final MessageFragment fragment;
	
	MessageSlideToggleListener(MessageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view) {
		if(fragment.getActivity() instanceof SlidingActivityBase) {
			((SlidingActivityBase)fragment.getActivity()).toggle();
		}
	}
}
