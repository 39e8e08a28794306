/*
 * List inside the dropdown popup that builds one styled MTextView per row. Rows of view type 1 get
 * the owner's selected-item style and all others the plain item style. Two view types are declared
 * to match the two values that DropdownEntity.getItemViewType returns.
 */
package com.bralaren.framework.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.widget.adapterview.MListView;
import com.bralaren.framework.widget.base.MTextView;

/**
 * listview
 */
public class MDropdownList$MyListView extends MListView<MDropdownList$DropdownEntity> {

    final MDropdownList owner;

    public MDropdownList$MyListView(final MDropdownList owner, Context context) {
        super(context);
        this.owner = owner;

        // Zero colours and a zero fading edge give a transparent selector and no scroll fade, so
        // only the row styles set the look.
        this.setCacheColorHint(0);
        this.setSelector(new ColorDrawable(0));
        this.setFadingEdgeLength(0);
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(true);
    }

    @Override
    protected boolean enabledLoadNextPage() {
        return false;
    }

    @Override
    protected IDataContext getDatabindingView(int i, MDropdownList$DropdownEntity t, int type) {
        // The style is read from the owner when each row view is made, so changes to the owner's
        // style fields affect only rows created afterwards.
        return new MTextView(getContext(), null, type == 1 ? owner.mSelectedListItemStyle : owner.mListItemStyle);
    }

    @Override
    protected int getListViewType() {
        return 1;
    }

    @Override
    protected int getViewTypeCount() {
        return 2;
    }
}
