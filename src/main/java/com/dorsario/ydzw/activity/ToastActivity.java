/*
 * Shows a toast-like screen with an optional icon and a message taken from the launching intent,
 * then closes itself after a delay or when the icon is tapped. onQueryArguments reads the extras
 * into fields. onApplyData fills the views, posts a ToastFinishTask and stretches the window, and
 * onBindListener attaches ToastCloseListener to the icon.
 */
package com.dorsario.ydzw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;

public class ToastActivity extends BaseActivity {

    public static final String INTENT_TOAST_ICON = "toast_icon";
    public static final String INTENT_TOAST_MESSAGE = "toast_message";
    public static final String INTENT_TOAST_DURATION = "toast_duration";

    /**
     * Durations are in milliseconds; LENGTH_SHORT is used when the intent carries no duration
     * extra.
     */
    public static final int LENGTH_SHORT = 2000;
    public static final int LENGTH_LONG = 3500;

    private int icon;
    private String message;

    private int duration;


    @ViewInject(R.id.toast_icon)
    private ImageView iconView;

    @ViewInject(R.id.toast_message)
    private TextView messageView;

    @Override
    protected void onApplyData() {
        super.onApplyData();

        // Zero means no icon extra was given, so the layout's own image is kept.
        if (icon != 0) {
            iconView.setImageResource(icon);
        }

        messageView.setText(message);

        // Closes the screen after duration ms, for example after 2000 ms when no duration was
        // sent.
        new Handler().postDelayed(new ToastFinishTask(this), duration);

        // Setting both width and height to match parent makes the window cover the whole screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        iconView.setOnClickListener(new ToastCloseListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toast);
    }

    @Override
    protected void onQueryArguments(Intent intent) {
        super.onQueryArguments(intent);
        icon = intent.getIntExtra(INTENT_TOAST_ICON, 0);
        message = intent.getStringExtra(INTENT_TOAST_MESSAGE);
        duration = intent.getIntExtra(INTENT_TOAST_DURATION, LENGTH_SHORT);
    }
}
