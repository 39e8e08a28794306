/*
 * Routes clicks on its view to UpdateFieldFragment.performBackKeyClicked, so they act like the
 * back key.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

class UpdateFieldBackListener implements View.OnClickListener {

    final UpdateFieldFragment owner;

    UpdateFieldBackListener(UpdateFieldFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.performBackKeyClicked();
    }
}
