/*
 * Starts AreaActivity for a result with request code 1002. The owning fragment's result handling
 * must check for that same code to pick up the reply.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.view.View;

import com.dorsario.ydzw.app.activity.AreaActivity;

class OpenAreaListener implements View.OnClickListener {

    final CompanyInfoFragment owner;

    OpenAreaListener(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.startActivityForResult(AreaActivity.class, 1002);
    }
}
