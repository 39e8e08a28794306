/*
 * Closes the popup menu on any row tap and then passes the tapped view and position to the menu's
 * listener, if one is set. Because it dismisses first, the listener runs with the menu already
 * closed.
 */
package com.bralaren.framework.widget.dialog;

import android.view.View;
import android.widget.AdapterView;

class PopupMenuItemClickListener implements AdapterView.OnItemClickListener {
    final MPopupMenu menu;

    PopupMenuItemClickListener(MPopupMenu menu){
        this.menu = menu;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        menu.dismiss();

        if(menu.mListener != null){
            menu.mListener.onItemClick(view, position);
        }
    }
}
