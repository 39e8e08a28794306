/*
 * Handles a tap on the first menu item: dismisses the shared menu, then reports index 1 to its
 * listener, if one is set.
 */
package com.dorsario.ydzw.app.view.workreport;

import android.view.View;

class AddMenuFirstItemClickListener implements View.OnClickListener {

    final AddMenu menu;

    AddMenuFirstItemClickListener(AddMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.dismiss();
        if (menu.menuListener != null) {
            menu.menuListener.onItemClick(v, 1);
        }
    }

}
