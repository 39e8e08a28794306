/*
 * Forwards the header's comment button tap to the comment bar to publish; the comment bar must be
 * set before such a tap.
 */
package com.dorsario.ydzw.app.view.dynamic.comment;

import android.view.View;

class PublishClickListener implements View.OnClickListener {

    final ListView view;
    PublishClickListener(ListView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.commentBar.publishComment();
    }

}
