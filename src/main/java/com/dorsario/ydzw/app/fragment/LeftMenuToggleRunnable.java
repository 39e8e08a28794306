/*
 * Toggles the sliding menu once the delay has passed. The host activity must be a
 * SlidingFragmentActivity, or the cast throws.
 */
package com.dorsario.ydzw.app.fragment;

import com.dorsario.ydzw.fragment.SlidingFragmentActivity;

class LeftMenuToggleRunnable implements Runnable {

	final LeftMenuAvatarClickListener listener;

	LeftMenuToggleRunnable(LeftMenuAvatarClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		((SlidingFragmentActivity) listener.fragment.getActivity()).toggle();
	}
}
