/*
 * Handles a tap on the third menu item: dismisses the shared menu, then reports index 3 to its
 * listener, if one is set.
 */
package com.dorsario.ydzw.app.view.workreport;

import android.view.View;

class AddMenuThirdItemClickListener implements View.OnClickListener {

    final AddMenu menu;

    AddMenuThirdItemClickListener(AddMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.dismiss();
        if (menu.menuListener != null) {
            menu.menuListener.onItemClick(v, 3);
        }
    }

}
