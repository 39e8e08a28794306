/*
 * Focusable popup window whose content is an MPopupMenuListView inflated from a layout. Row taps
 * go through PopupMenuItemClickListener, which closes the menu and then calls mListener. The
 * border and divider setters change the views at once rather than at show time, and MenuBuilder
 * calls them once when it creates the menu.
 */
package com.bralaren.framework.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.bralaren.framework.R;

public class MPopupMenu extends PopupWindow{

    protected Context mContext;
    protected boolean mHidePopupBorder;
    protected boolean mHideListDivider;
    protected MPopupMenu$IMenuItemClickListener mListener;

    protected MPopupMenuListView mListView;

    public MPopupMenu(Context context){
        super(context);
        mContext = context;

        initializeView();
    }

    protected void initializeView() {
        // The cast needs the layout's root to be an MPopupMenuListView; any other root throws
        // ClassCastException.
        mListView = (MPopupMenuListView)LayoutInflater.from(mContext).inflate(R.layout.widget_popupmenu_listview, null);
        mListView.setOnItemClickListener(new PopupMenuItemClickListener(this));

        setContentView(mListView);
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true); //使窗口可以获取焦点

    }

    public void setHideListViewDivider(boolean hideListViewDivider) {
        mHideListDivider = hideListViewDivider;
        // Only true has an effect: passing false later doesn't restore a divider that was already
        // replaced.
        if(mHideListDivider)
            mListView.setDivider(new ColorDrawable(0));
    }

    public void setHidePopupBorder(boolean hidePopupBorder) {
        mHidePopupBorder = hidePopupBorder;
        // Only true has an effect: passing false later doesn't restore the default background.
        if(mHidePopupBorder){
            this.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public void setMenuItemClickListener(MPopupMenu$IMenuItemClickListener listener) {
        mListener = listener;
    }
}
