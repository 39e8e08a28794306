/*
 * Closes the shared add menu, then passes the tapped view to the menu listener's chat callback if
 * a listener has been set.
 */
package com.dorsario.ydzw.app.view.message;

import android.view.View;

class AddChatClickListener implements View.OnClickListener {

    final AddMenu menu;
    
    AddChatClickListener(AddMenu menu) {
        this.menu = menu;
    }
    
    @Override
    public void onClick(View view) {
        menu.dismiss();
        if(menu.menuListener != null) {
            menu.menuListener.onAddChatItemClick(view);
        }
    }
}
