package com.dorsario.ydzw.app.activity.contact;

import android.os.Bundle;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * Screen with only a back action; it never auto-loads.
 */
public class ApplyActivity extends LoadingActivity2 {
    @ViewInject(R.id.titleBar)
    private TitleBar titleBar;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        titleBar.setLeftIconOnClickListener(new ApplyBackClickListener(this));
    }
    
    @Override
    protected boolean getAutoLoading() {
        return false;
    }
}
