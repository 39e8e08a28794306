/*
 * Opens the category menu under AnnounceActivity's type label and switches the label's arrow to
 * up. The dismiss listener turns the arrow back down, and the item listener applies the choice.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.view.Gravity;
import android.view.View;

import com.dorsario.ydzw.R;
import com.bralaren.framework.manager.WindowManager;
import com.dorsario.ydzw.app.view.announce.AnnouceMenu;

class AnnounceTypeClickListener implements android.view.View.OnClickListener {

	final AnnounceActivity activity;

	AnnounceTypeClickListener(AnnounceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.typeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_u, 0);
		AnnouceMenu menu = AnnouceMenu.get();
		menu.setMenuClickListener(new AnnounceMenuItemListener(this));
		menu.setOnDismissListener(new AnnounceMenuDismissListener(this));
		// The y offset places the menu just below the title bar: bar height plus status bar
		// height. For example, 48 px + 24 px puts it 72 px from the top, centred horizontally.
		menu.showAtLocation(activity.typeText, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) activity.getResources().getDimension(R.dimen.widget_titlebar_height)
				+ WindowManager.get().getStatusBarHeight());
	}
}
