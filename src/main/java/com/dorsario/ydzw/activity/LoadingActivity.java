/*
 * Supplies this app's blank, error and loading views to the framework's loading screen, makes a
 * tap on the blank view run data loading again through RetryClickListener, and reports pause and
 * resume to the Umeng analytics agent. Subclasses inherit all of this and can swap single views by
 * overriding one factory method.
 */
package com.dorsario.ydzw.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.dorsario.ydzw.widget.BlankView;
import com.dorsario.ydzw.widget.ErrorView;
import com.dorsario.ydzw.widget.LoadingView;

public class LoadingActivity extends com.bralaren.framework.activity.LoadingActivity {

    @Override
    protected View getBlankView() {
        return new BlankView(this);
    }

    @Override
    protected View getErrorView() {
        return new ErrorView(this);
    }

    @Override
    protected View getLoadingView() {
        return new LoadingView(this);
    }

    @Override
    public void onApplyTheme(String theme) {
        super.onApplyTheme(theme);
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        // tapping the inherited blank view reloads the data
        if (BlankView != null) {
            BlankView.setOnClickListener(new RetryClickListener(this));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume below so analytics can measure time spent on this
        // screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
