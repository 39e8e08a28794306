/*
 * Popup menu row view that shows a MenuItem's title in one text view, with optional icons drawn
 * beside it. titleView stays null until onFindView runs, so onApplyData depends on onFindView
 * having run first; it then fills the view from mDataItem.
 */
package com.bralaren.framework.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bralaren.framework.R;
import com.bralaren.framework.widget.base.MTextView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;

public class MPopupMenuListItem extends MRelativeLayout<MPopupMenu$MenuItem> {

    private MTextView titleView;

    public MPopupMenuListItem(Context context){
        this(context, null);
    }

    public MPopupMenuListItem(Context context, AttributeSet attributeSet){
        super(context, attributeSet);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.widget_popupmenu_listitem;
    }

    @Override
    protected void onApplyData() {
        titleView.setText(mDataItem.title);

        if(mDataItem.leftIcon != 0) {
            Drawable drawable = getResources().getDrawable(mDataItem.leftIcon);
            // setCompoundDrawables needs explicit bounds; these use the drawable's minimum size,
            // so icons draw at that size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleView.setCompoundDrawables(drawable, null, null, null);
        }
        if(mDataItem.rightIcon > 0 ){
            Drawable drawable = getResources().getDrawable(mDataItem.rightIcon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // keep a left icon set above
            titleView.setCompoundDrawables(titleView.getCompoundDrawables()[0], null, drawable, null);
        }
    }

    /**
     * Left empty: this row ignores theme changes and binds no listeners of its own.
     */
    @Override
    public void onApplyTheme(String themeName) {

    }

    @Override
    protected void onBindListener() {

    }

    @Override
    protected void onFindView() {
        titleView = (MTextView)findViewById(R.id.tvcontent);
    }
}
