/*
 * Opens PhotoChooserActivity for a result with request code 1001 and asks, through extras, for a
 * crop of 400 by 400. The fragment's result handling must match that code.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.activity.PhotoChooserActivity;

class PickCompanyPhotoListener implements View.OnClickListener {

    final CompanyInfoFragment owner;

    PickCompanyPhotoListener(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("crop", true);
        intent.putExtra("cropwidth", 400);
        intent.putExtra("cropheight", 400);
        owner.startActivityForResult(PhotoChooserActivity.class, intent, 1001);
    }
}
