/*
 * Receives the post details for the comment screen. On a valid reply it fills and reveals the
 * header, then starts loading the first page of comments; otherwise it shows the error state.
 */
package com.dorsario.ydzw.app.view.dynamic.comment;

import android.view.View;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.app.entity.DynamicEntity;

class DynamicInfoCallback extends Callback<DynamicEntity> {

    final ListView view;
    DynamicInfoCallback(ListView view) {
        this.view = view;
    }

    @Override
    public void onFinish(Entity<DynamicEntity> entity) {
        final IParser<DynamicEntity> parser = entity.getParser();
        DynamicEntity dataItem = entity.getParsedData();
        // A successful status with no parsed post is still treated as an error.
        if (parser.getIsOk() && dataItem != null) {
            view.gotoSuccessful();
            view.header.setDataSource(dataItem);
            view.header.setVisibility(View.VISIBLE);
            // Comments are only requested once the post itself has loaded.
            view.listView.getFirstPage();
        } else {
            view.gotoError();
        }
    }

    @Override
    public void onError(Entity<DynamicEntity> entity) {
        view.gotoError();
    }

}
