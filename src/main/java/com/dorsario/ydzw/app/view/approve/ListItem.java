/*
 * Approval list row that shows the entity's title, a status icon, and a line with the date and
 * status. Tapping anywhere on the row opens the approval details.
 */
package com.dorsario.ydzw.app.view.approve;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.ApproveEntity;
import com.dorsario.ydzw.utils.StringUtils;

public class ListItem extends MRelativeLayout<ApproveEntity> {

    @ViewInject(R.id.approve_status)
    private ImageView statusIcon;

    @ViewInject(R.id.date_view)
    private TextView dateView;

    @ViewInject(R.id.title_view)
    private TextView titleView;

    public ListItem(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.approve_list_item;
    }

    @Override
    protected void onApplyData() {
        titleView.setText(mDataItem.title);
        statusIcon.setImageResource(mDataItem.getStatusResId());
        // Builds one line from the formatted handle_time stamp, three spaces, and then the status
        // description.
        dateView.setText(StringUtils.formatDateStamp(mDataItem.handle_time)+"   "+mDataItem.getStatusDesc());
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        // The listener is attached to the row itself, not to a child view.
        setOnClickListener(mClickListener);
    }

    /**
     * One listener per row. It reads mDataItem when clicked, so it follows whichever entity is
     * bound at that moment.
     */
    protected View.OnClickListener mClickListener = new ApproveItemClickListener(this);
}
