/*
 * List used as the popup menu's content, styled by the MPopupMenuStyle attribute, which builds an
 * MPopupMenuListItem for each row and uses a single view type.
 */
package com.bralaren.framework.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.R;
import com.bralaren.framework.widget.adapterview.MListView;
import com.bralaren.framework.widget.layoutview.ILayoutView;

public class MPopupMenuListView extends MListView<MPopupMenu$MenuItem> {

    public MPopupMenuListView(Context context) {
        this(context, null);
    }

    public MPopupMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.MPopupMenuStyle);
    }

    @Override
    protected boolean enabledLoadNextPage() {
        return false;
    }

    @Override
    protected ILayoutView<MPopupMenu$MenuItem> getLayoutView(int i, MPopupMenu$MenuItem t, int type) {
        // Every row uses the same row class, which matches the single view type returned below.
        return new MPopupMenuListItem(mContext);
    }

    @Override
    protected int getListViewType() {
        return 0;
    }

    @Override
    protected int getViewTypeCount() {
        return 1;
    }
}
