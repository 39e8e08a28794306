/*
 * Starts PhotoChooserActivity from DeptEditFragment for a result, under request code 1001. Intent
 * extras ask for a 400 by 400 crop.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.activity.PhotoChooserActivity;

class PhotoPickClickListener implements View.OnClickListener {

    final DeptEditFragment fragment;

    PhotoPickClickListener(DeptEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("crop", true);
        intent.putExtra("cropwidth", 400);
        intent.putExtra("cropheight", 400);
        fragment.startActivityForResult(PhotoChooserActivity.class, intent,
                1001);
    }

}
