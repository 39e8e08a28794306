/*
 * Reuses the framework photo chooser with this app's photochooser layout, and exposes request code
 * 1001 for callers.
 */
package com.dorsario.ydzw.activity;

import com.dorsario.ydzw.R;

public class PhotoChooserActivity extends com.bralaren.framework.activity.PhotoChooserActivity {

    public final static int REQUESTCODE_PHOTOCHOOSER = 1001;

    @Override
    protected int getContentViewResId() {
        return R.layout.photochooser;
    }

}
