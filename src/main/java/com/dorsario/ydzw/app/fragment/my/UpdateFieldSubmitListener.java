/*
 * Sends clicks on its view to UpdateFieldFragment.doSubmit, which performs the field submission.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

class UpdateFieldSubmitListener implements View.OnClickListener {

    final UpdateFieldFragment owner;

    UpdateFieldSubmitListener(UpdateFieldFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.doSubmit();
    }
}
