/*
 * Gathers popup menu options through chained setters and applies them all when create builds a new
 * MPopupMenu. Each create call makes a separate menu that shares the same data list and listener.
 * Setters called after create don't reach menus that were already built.
 */
package com.bralaren.framework.widget.dialog;

import android.content.Context;

import java.util.ArrayList;

public class MPopupMenu$MenuBuilder {
    private Context context;
    private ArrayList<MPopupMenu$MenuItem> dataSource;
    private MPopupMenu$IMenuItemClickListener listener;
    private boolean hidePopupBorder;
    private boolean hideListViewDivider;

    public MPopupMenu$MenuBuilder(Context context){
        this.context = context;
    }

    public MPopupMenu create(){
        MPopupMenu menu = new MPopupMenu(context);

        menu.setMenuItemClickListener(listener);
        menu.setHidePopupBorder(hidePopupBorder);
        menu.setHideListViewDivider(hideListViewDivider);
        // Fields that were never set pass their defaults: a null data source and listener, and
        // false flags.
        menu.mListView.setDataSource(dataSource);

        return menu;
    }

    public MPopupMenu$MenuBuilder setDataSource(ArrayList<MPopupMenu$MenuItem> dataSource){
        this.dataSource = dataSource;
        return this;
    }

    public MPopupMenu$MenuBuilder setHideListViewDivider(boolean hideListViewDivider) {
        this.hideListViewDivider = hideListViewDivider;
        return this;
    }

    public MPopupMenu$MenuBuilder setHidePopupBorder(boolean hidePopupBorder) {
        this.hidePopupBorder = hidePopupBorder;
        return this;
    }

    public MPopupMenu$MenuBuilder setMenuItemClickListener(MPopupMenu$IMenuItemClickListener listener) {
        this.listener = listener;
        return this;
    }
}
