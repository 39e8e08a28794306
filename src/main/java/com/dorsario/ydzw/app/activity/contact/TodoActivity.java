package com.dorsario.ydzw.app.activity.contact;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.app.view.contact.todo.ListView;
import com.dorsario.ydzw.widget.TitleBar;

public class TodoActivity extends BaseActivity {
    @ViewInject(R.id.titleBar)
    private TitleBar titleBar;

    @ViewInject(R.id.todoList)
    ListView todoList;

    /**
     * Kept in a field so the same instance is used to register in onApplyData and to unregister in
     * onDestroy.
     */
    private BroadcastReceiver refreshReceiver = new TodoUserChangeReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo);
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        titleBar.setLeftIconOnClickListener(new TodoBackClickListener(this));
        todoList.setContactCallback(new TodoContactListener(this));
    }

    @Override
    protected void onApplyData() {
        super.onApplyData();
        // One filter covers both actions, so a single receiver handles department changes and
        // removals.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_user_chgdept");
        filter.addAction("action_user_remove");
        Application.get().registerLocalReceiver(refreshReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Application.get().unregisterLocalReceiver(refreshReceiver);
    }
}
