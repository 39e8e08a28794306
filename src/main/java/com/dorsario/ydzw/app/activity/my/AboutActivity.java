/*
 * Shows the about screen: it inflates its layout, writes a fixed version label into the text view
 * once data is applied, and makes the title bar's left icon close the screen.
 */
package com.dorsario.ydzw.app.activity.my;

import android.os.Bundle;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    @ViewInject(R.id.app_up)
    private TitleBar titleBar;

    @ViewInject(R.id.about_version_text_view)
    private TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity_for_mine);
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        // The label is a fixed literal and is not read from the installed package.
        versionText.setText("版本 V1.3.0");
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        titleBar.setLeftIconOnClickListener(new AboutBackClickListener(this));
    }
}
