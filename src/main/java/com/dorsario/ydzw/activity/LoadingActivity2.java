/*
 * Loading screen variant that shows LoadingView2 and returns false from the framework's
 * hideContentOnAction hook.
 */
package com.dorsario.ydzw.activity;

import android.view.View;

import com.dorsario.ydzw.widget.LoadingView2;

public class LoadingActivity2 extends LoadingActivity {

    @Override
    protected View getLoadingView() {
        return new LoadingView2(this);
    }

    @Override
    protected boolean hideContentOnAction() {
        return false;
    }


}
