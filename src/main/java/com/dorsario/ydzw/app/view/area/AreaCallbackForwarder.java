/*
 * Relay handed to each area row. It passes clicks to the callback currently set on the owning
 * ListView and drops them when none is set.
 */
package com.dorsario.ydzw.app.view.area;

import android.view.View;

import com.dorsario.ydzw.app.entity.AreaEntity;

class AreaCallbackForwarder implements ListView.IActioncallback {

    final ListView listView;

    AreaCallbackForwarder(ListView listView) {
        this.listView = listView;
    }

    @Override
    public void onAreaClicked(View view, AreaEntity entity) {
        if(listView.actionCallback != null){
            listView.actionCallback.onAreaClicked(view,entity);
        }
    }
}
