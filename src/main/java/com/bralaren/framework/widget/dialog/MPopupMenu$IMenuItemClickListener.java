/*
 * Callback for a tapped popup menu row, given the row view and its position; it is called after
 * the menu has closed.
 */
package com.bralaren.framework.widget.dialog;

import android.view.View;

public abstract interface MPopupMenu$IMenuItemClickListener {
    void onItemClick(View view, int position);
}
