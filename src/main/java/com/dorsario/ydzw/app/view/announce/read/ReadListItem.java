/*
 * Row view for an announcement's reader lists: it binds a UserInfoEntity and shows only its name.
 * ReadedListView and ReadingListView both build one of these for each row.
 */
package com.dorsario.ydzw.app.view.announce.read;

import android.content.Context;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserInfoEntity;

public class ReadListItem extends MRelativeLayout<UserInfoEntity> {

    @ViewInject(R.id.name_view)
    private TextView  nameView;

    public ReadListItem(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.announce_read_list_item;
    }

    @Override
    protected void onApplyData() {
        // Puts the bound user's name into the single injected text view.
        nameView.setText(mDataItem.name);

    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
    }

}
