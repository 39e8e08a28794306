/*
 * Restores the down arrow on AnnounceActivity's type label when the category menu closes. This
 * undoes the up arrow AnnounceTypeClickListener sets on opening.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.widget.PopupWindow.OnDismissListener;

import com.dorsario.ydzw.R;

class AnnounceMenuDismissListener implements OnDismissListener {

	final AnnounceTypeClickListener owner;

	AnnounceMenuDismissListener(AnnounceTypeClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		owner.activity.typeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_d, 0);
	}
}
