/*
 * Opens the photo chooser when the avatar is tapped and asks for a 400 by 400 crop. The chosen
 * result comes back to the user info fragment under request code 1001.
 */
package com.dorsario.ydzw.app.fragment.my;

import android.content.Intent;
import android.view.View;

import com.dorsario.ydzw.activity.PhotoChooserActivity;

class AvatarClickListener implements View.OnClickListener{

    final UserInfoFragment fragment;

    AvatarClickListener(UserInfoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("crop", true);
        intent.putExtra("cropwidth", 400);
        intent.putExtra("cropheight", 400);
        fragment.startActivityForResult(PhotoChooserActivity.class, intent, 1001);
    }
}
