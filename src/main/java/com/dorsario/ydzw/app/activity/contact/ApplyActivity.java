/*
 * Lists requests to join the company and lets the user accept, refuse or delete each one through
 * ContactModel.apply. ApplyActionListener relays list actions to apply, which shows loading and
 * hands the entity and the requested status to ApplyCallback. updateApply then brings the list
 * into line with that status.
 */
package com.dorsario.ydzw.app.activity.contact;

import android.content.Intent;
import android.os.Bundle;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.context.ContextConstant;
import com.dorsario.ydzw.app.entity.ApplyEntity;
import com.dorsario.ydzw.app.model.ContactModel;
import com.dorsario.ydzw.app.view.contact.apply.ListView;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * Applications to join the company, to accept, refuse or delete; the list loads itself, so the
 * screen never auto-loads.
 */
public class ApplyActivity extends LoadingActivity2 {
    @ViewInject(R.id.titleBar)
    private TitleBar titleBar;

    @ViewInject(R.id.applyList)
    ListView applyList;

    private ContactModel contactModel;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        titleBar.setLeftIconOnClickListener(new ApplyBackClickListener(this));
        applyList.setActionCallback(new ApplyActionListener(this));
    }
    
    @Override
    protected boolean getAutoLoading() {
        return false;
    }

    final void apply(ApplyEntity apply, int status) {
        // The model is created on first use and reused for later actions.
        if (contactModel == null) {
            contactModel = new ContactModel(this);
        }
        gotoLoading();
        OSUtils.hideSoftInput(this);
        // The application's id and the status are sent, and the same entity and status are passed
        // to the callback so the matching list row can be updated.
        contactModel.apply(apply.id, status, new ApplyCallback(this, apply, status));
    }

    /**
     * A deleted application leaves the list; an accepted one brings a new member, so the contact
     * list is told to reload.
     */
    final void updateApply(ApplyEntity apply, int status) {
        // The APPLY_DELETE status removes the entity from the list. Any other status is written
        // into the entity in place and the list is redrawn.
        if (status == ContextConstant.APPLY_DELETE) {
            applyList.removeData(apply);
        } else {
            apply.status = status;
            applyList.notifyDataSetChanged();
        }
        // APPLY_ACCEPT takes the else branch above as well, so an accepted row is both restyled
        // and followed by the refresh broadcast.
        if (status == ContextConstant.APPLY_ACCEPT) {
            Application.get().sendLocalBroadcast(new Intent("action_contact_refresh"));
        }
    }
}
