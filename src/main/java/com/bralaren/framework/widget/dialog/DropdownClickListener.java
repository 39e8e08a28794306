/*
 * Routes clicks on the dropdown text view to its owner's onClick, which builds and shows the popup
 * list.
 */
package com.bralaren.framework.widget.dialog;

import android.view.View;

class DropdownClickListener implements View.OnClickListener {
    final MDropdownList owner;

    DropdownClickListener(MDropdownList owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onClick(v);
    }
}
