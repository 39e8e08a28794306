/*
 * A focusable popup window that holds one MyListView of dropdown entities. Its owning
 * MDropdownList creates it, and row taps travel through DropdownItemClickListener back to that
 * owner. The owner re-binds the data and sets the width each time it shows the popup.
 */
package com.bralaren.framework.widget.dialog;

import android.content.Context;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

/**
 * 列表内部类
 */
public class MDropdownList$InnerDropdownList extends PopupWindow {

    final MDropdownList owner;
    protected Context mContext;

    protected MDropdownList$MyListView mListView;

    public MDropdownList$InnerDropdownList(final MDropdownList owner, Context context){
        super(context);
        this.owner = owner;
        this.mContext = context;

        initListView();
    }

    private void initListView() {
        // 原始容器
        mListView = new MDropdownList$MyListView(owner, mContext);

        //item点击监听事件
        mListView.setOnItemClickListener(new DropdownItemClickListener(this));

        setContentView(mListView);
        // This wrap-content width is replaced by the owner's width in MDropdownList.onClick before
        // each show.
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true); //使窗口可以获取焦点
    }
}
