/*
 * Join-button handler that sends the row's bound CompanyEntity to the row's callback, if one has
 * been set.
 */
package com.dorsario.ydzw.app.view.company;

import android.view.View;

class CompanyJoinClickListener implements View.OnClickListener {
    
    final ListItem item;

    CompanyJoinClickListener(ListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if(item.actionCallback != null){
            item.actionCallback.onJoinClicked(item.mDataItem);
        }
    }
}
