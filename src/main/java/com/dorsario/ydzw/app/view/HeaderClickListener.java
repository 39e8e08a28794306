/*
 * Forwards clicks to the listener currently stored on the HeaderView, and does nothing while none
 * is stored.
 */
package com.dorsario.ydzw.app.view;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {

	final HeaderView headerView;

	HeaderClickListener(HeaderView headerView) {
		this.headerView = headerView;
	}

	@Override
	public void onClick(View v) {
		if (headerView.clickListener != null) {
			headerView.clickListener.onClick(v);
		}

	}

}
