/*
 * Restores the title's down-arrow drawable when the workflow popup menu is dismissed, undoing the
 * up arrow that WorkFlowMenuClickListener sets when it opens the menu.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.widget.PopupWindow;

import com.dorsario.ydzw.R;

class MenuDismissListener implements PopupWindow.OnDismissListener {
    final WorkFlowMenuClickListener menuClickListener;

    MenuDismissListener(WorkFlowMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    @Override
    public void onDismiss() {
        menuClickListener.fragment.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_d, 0);
    }
}
