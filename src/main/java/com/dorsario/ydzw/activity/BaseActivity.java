package com.dorsario.ydzw.activity;

import com.umeng.analytics.MobclickAgent;

/**
 * The app's base for screens without a loading state: the framework activity plus Umeng page
 * statistics.
 */
public class BaseActivity extends com.bralaren.framework.activity.BaseActivity {

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng page statistics pause after the framework's onPause and resume after its onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
