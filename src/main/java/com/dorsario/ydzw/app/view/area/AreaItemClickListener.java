/*
 * Row click handler that reports the clicked view and the row's bound AreaEntity to the row's
 * callback. It does nothing when that callback is null.
 */
package com.dorsario.ydzw.app.view.area;

import android.view.View;

import com.dorsario.ydzw.app.entity.AreaEntity;

class AreaItemClickListener implements View.OnClickListener {

    final ListItem item;

    AreaItemClickListener(ListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if(item.actionCallback!=null){
            item.actionCallback.onAreaClicked(v,item.mDataItem);
        }
    }
}
