/*
 * Shows the notifier's three message switches and saves them. onApplyData sets each toggle from
 * its stored value, which reads as on when never saved. A single click listener writes all three
 * back through HXNotifier whenever any toggle is clicked. HXNotifier.onNewMsg reads the values
 * again on each message, so a change applies to the next one.
 */
package com.dorsario.ydzw.external.easemob.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.external.easemob.HXSDKHelper;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * 消息设置：新消息通知、声音、震动，由HXSDKHelper的新消息提醒读取
 */
public class MsgSetActivity extends BaseActivity {

    @ViewInject(R.id.titleBar)
    private TitleBar titleBar;
    @ViewInject(R.id.msgset_notify_toggle)
    ToggleButton notifyToggle;
    @ViewInject(R.id.msgset_sound_toggle)
    ToggleButton soundToggle;
    @ViewInject(R.id.msgset_vibrate_toggle)
    ToggleButton vibrateToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hx_activity_msgset);
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        // The toggles start from the stored values, so the screen matches what onNewMsg will do.
        HXSDKHelper.HXNotifier notifier = HXSDKHelper.get().getNotifier();
        notifyToggle.setChecked(notifier.getMsgNotify());
        soundToggle.setChecked(notifier.getMsgSound());
        vibrateToggle.setChecked(notifier.getMsgVibrate());
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each click saves all three switches as they now stand.
        View.OnClickListener saveListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HXSDKHelper.HXNotifier notifier = HXSDKHelper.get().getNotifier();
                // Turning notify off also silences sound and vibration in onNewMsg, even while
                // their switches stay on; the switches themselves are saved independently.
                notifier.setMsgNotify(notifyToggle.isChecked());
                notifier.setMsgSound(soundToggle.isChecked());
                notifier.setMsgVibrate(vibrateToggle.isChecked());
            }
        };
        notifyToggle.setOnClickListener(saveListener);
        soundToggle.setOnClickListener(saveListener);
        vibrateToggle.setOnClickListener(saveListener);
    }
}
