/*
 * Base workflow row shared by the text, single-picture and three-picture variants: it finds the
 * common author, time, content and action bar views and fills them from the bound entity. It wires
 * three tap targets. The row body uses a click listener created once per row, which subclasses
 * reuse for their thumbnails. The header image opens the author's profile. Action bar events go to
 * a callback that opens the detail screen in comment mode.
 */
package com.dorsario.ydzw.app.view.workflow.list;

import android.content.Context;
import android.widget.TextView;

import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.WorkFlowEntity;
import com.dorsario.ydzw.app.view.workflow.ActionBar;
import com.dorsario.ydzw.fragment.LoadingFragment2;
import com.dorsario.ydzw.utils.StringUtils;

public abstract class ListItem extends MRelativeLayout<WorkFlowEntity> {

    protected MThumbImageView imgHeader;

    protected TextView tvUser, tvTime, tvDept, tvContent;

    protected ActionBar uvAction;

    /**
     * Created once in the constructor, so it exists before subclasses attach it in onBindListener.
     */
    protected OnClickListener mClickListener;

    public ListItem(Context c) {
        super(c);
        mClickListener = new ItemClickListener(this);
    }

    @Override
    protected void onApplyData() {
        imgHeader.setImageUrl(StringUtils.getImage(mDataItem.userHeader));
        tvUser.setText(mDataItem.userName);
        tvTime.setText(StringUtils.formatDateStamp(mDataItem.time));
        tvContent.setText(mDataItem.content);
        uvAction.setDataSource(mDataItem);
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        setOnClickListener(mClickListener);
        imgHeader.setOnClickListener(new ContactClickListener(this));
        uvAction.setActionCallback(new WorkFlowActionCallback(this));
    }

    @Override
    protected void onFindView() {
        super.onFindView();
        imgHeader = (MThumbImageView) findViewById(R.id.imageview_head);
        tvUser = (TextView) findViewById(R.id.textview_user);
        tvTime = (TextView) findViewById(R.id.textview_time);
        tvDept = (TextView) findViewById(R.id.textview_dept);
        tvContent = (TextView) findViewById(R.id.textview_content);
        uvAction = (ActionBar) findViewById(R.id.layout_action);
    }

    /**
     * Forwards to the action bar, so uvAction must already have been found by onFindView.
     */
    public void setFragment(LoadingFragment2 f) {
        uvAction.setFragment(f);
    }
}
