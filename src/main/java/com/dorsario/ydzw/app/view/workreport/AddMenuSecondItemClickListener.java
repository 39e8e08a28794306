/*
 * Handles a tap on the second menu item: dismisses the shared menu, then reports index 2 to its
 * listener, if one is set.
 */
package com.dorsario.ydzw.app.view.workreport;

import android.view.View;

class AddMenuSecondItemClickListener implements View.OnClickListener {

    final AddMenu menu;

    AddMenuSecondItemClickListener(AddMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.dismiss();
        if (menu.menuListener != null) {
            menu.menuListener.onItemClick(v, 2);
        }
    }

}
