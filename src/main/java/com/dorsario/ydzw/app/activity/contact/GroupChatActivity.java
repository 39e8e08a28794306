/*
 * Shows the group chat list and keeps it current. The list refreshes every time the screen
 * resumes, and GroupChatRefreshReceiver is also registered for the local
 * "action_groupchat_refresh" broadcast.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.app.view.contact.group.ListView;
import com.dorsario.ydzw.widget.TitleBar;

public class GroupChatActivity extends BaseActivity {
    @ViewInject(R.id.titleBar)
    private TitleBar titleBar;
    
    @ViewInject(R.id.groupList)
    ListView groupList;
    
    /**
     * Created once with the activity, so the instance registered in onApplyData is the same one
     * unregistered in onDestroy; a new instance at either point would not match the registration.
     */
    private BroadcastReceiver refreshReceiver = new GroupChatRefreshReceiver(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        titleBar.setLeftIconOnClickListener(new GroupChatBackClickListener(this));
        titleBar.setRightIconOnClickListener(new GroupChatNewGroupClickListener(this));
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        // The receiver is registered with the application's local broadcast helper, so only
        // broadcasts sent through sendLocalBroadcast reach it.
        Application.get().registerLocalReceiver(refreshReceiver, 
                new IntentFilter("action_groupchat_refresh"));
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including returns from a chat or a new-group screen, whether or
        // not a broadcast arrived.
        groupList.refresh();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Application.get().unregisterLocalReceiver(refreshReceiver);
    }

}
