/*
 * Relay shared by company search rows. It hands join clicks to the SearchListView's current
 * callback, or drops them while that callback is null.
 */
package com.dorsario.ydzw.app.view.company;

import com.dorsario.ydzw.app.entity.CompanyEntity;

class CompanyCallbackForwarder implements SearchListView.IActionCallback {

    final SearchListView listView;

    CompanyCallbackForwarder(SearchListView listView) {
        this.listView = listView;
    }

    @Override
    public void onJoinClicked(CompanyEntity companyEntity) {
        if (listView.actionCallback != null) {
            listView.actionCallback.onJoinClicked(companyEntity);
        }
    }
}
