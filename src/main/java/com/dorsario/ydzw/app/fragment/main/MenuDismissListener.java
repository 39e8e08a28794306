package com.dorsario.ydzw.app.fragment.main;

import android.widget.PopupWindow;

class MenuDismissListener implements PopupWindow.OnDismissListener {
    final WorkFlowMenuClickListener menuClickListener;

    MenuDismissListener(WorkFlowMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    @Override
    public void onDismiss() {
        menuClickListener.fragment.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2130837615, 0);
    }
}
