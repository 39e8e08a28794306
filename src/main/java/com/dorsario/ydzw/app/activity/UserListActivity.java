/*
 * Lets the user pick contacts from a letter-indexed list and returns the choice to the caller.
 * onQueryArguments reads the excluded ids and the multiple-choice flag from the intent, and
 * onApplyData passes them to the list view, so the arguments must be read first. In multiple mode
 * the title bar shows a confirm action; UserListConfirmListener then returns the selected entries.
 */
package com.dorsario.ydzw.app.activity;

import android.content.Intent;
import android.os.Bundle;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.app.view.contact.UserListView;
import com.dorsario.ydzw.widget.LetterListView;
import com.dorsario.ydzw.widget.TitleBar;

import java.util.ArrayList;

/**
 * 用户列表
 * 
 * 
 */
public class UserListActivity extends BaseActivity {

    @ViewInject(R.id.activity_titlebar)
    private TitleBar titleBar;

    /**
     * Package-private so UserListConfirmListener can read its data source.
     */
    @ViewInject(R.id.check_name_listview)
    UserListView userListView;

    @ViewInject(R.id.check_name_listtype_leterlistview)
    private LetterListView letterListView;

    private ArrayList<String> excludeList;
    /**
     * Set from the "multiple" extra, false when the extra is absent.
     */
    boolean multiple;

    @Override
    protected void onApplyData() {
        super.onApplyData();

        userListView.setExcludeArray(excludeList);
        userListView.setMultiple(multiple);
        
        // Single mode shows no confirm title.
        if (multiple) {
            titleBar.setRightTitle(getString(R.string.activity_confirm));
        }
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();

        titleBar.setLeftIconOnClickListener(new UserListBackListener(this));

        titleBar.setRightTitleOnClickListener(new UserListConfirmListener(this));//确定

        userListView.setContactCallback(new ContactPickListener(this));

        letterListView
                .setOnTouchingLetterChangedListener(new LetterTouchListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_check);
    }

    @Override
    protected void onQueryArguments(Intent intent) {
        super.onQueryArguments(intent);

        // Null when the caller passed no "excludeuid" list.
        excludeList = intent.getStringArrayListExtra("excludeuid");
        multiple = intent.getBooleanExtra("multiple", false);
    }

}
