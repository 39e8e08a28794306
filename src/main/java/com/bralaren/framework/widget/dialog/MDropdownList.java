/*
 * Text view that acts as a dropdown: a click opens a popup list of key/value entities below it,
 * the chosen entity's value is shown as the text, and its key is kept as the current selection.
 * The popup is built lazily, on the first click or on hideListViewDivider, and reused after that;
 * each opening re-binds the data source and scrolls to the current key. Selection changes come
 * from row taps or from setCurrentKey, and both report to the listener only when the key actually
 * changes.
 */
package com.bralaren.framework.widget.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bralaren.framework.R;
import com.bralaren.framework.widget.base.MTextView;

import java.util.ArrayList;

/**
 * 自定义下拉列表
 *
 */
public class MDropdownList extends MTextView {
    protected MDropdownList$IDropdownlist mListener;
    protected ArrayList<MDropdownList$DropdownEntity> mDataSource;
    /**
     * Key of the selected entity, or null; DropdownEntity reads it to choose the selected row
     * style.
     */
    protected String mCurrentKey;

    protected MDropdownList$InnerDropdownList mDropdownList;

    /**
     * Style resources for plain and selected rows, which MyListView reads when it creates row
     * views.
     */
    protected int mListItemStyle;
    protected int mSelectedListItemStyle;

    /**
     * Both flags start false and are checked on every onClick, where a false mShowListDivider
     * hides the divider.
     */
    protected boolean mHidePopupBorder;
    protected boolean mShowListDivider;

    public MDropdownList(Context context) {
        this(context, null);
    }

    public MDropdownList(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.MDropdownListStyle);
    }

    public MDropdownList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 自定义属性值
        initDropdownList(attrs);
    }

    // 是否存在指定的key
    public boolean containKey(String key) {
        // An empty or null key, or no data source, gives false without scanning.
        if(TextUtils.isEmpty(key) || mDataSource == null){
            return false;
        }
        for (int i = 0; i < mDataSource.size(); i++) {
            if(key != null && key.equals(mDataSource.get(i).key)){
                return true;
            }
        }
        return false;
    }

    public String getCurrentKey(){
        return mCurrentKey;
    }

    /**
     * Returns the shown text, which after a selection is the chosen entity's value.
     */
    public String getCurrentValue(){
        return getText().toString();
    }

    // 隐藏列表的边框的divider
    public void hideListViewDivider(){
        // The popup is built here when no click has built it yet; onClick then reuses it.
        if(mDropdownList == null){
            mDropdownList = new MDropdownList$InnerDropdownList(this, getContext());
        }
        // A zero height plus a transparent drawable removes the divider, and it stays hidden on
        // later opens because onClick never restores it.
        mDropdownList.mListView.setDividerHeight(0);
        mDropdownList.mListView.setDivider(new ColorDrawable(0));
    }

    protected void initDropdownList(AttributeSet attrs) {
        // view属性
        if(attrs != null)
        {
            // 取得自定义样式值
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MDropdownList);

            // Indexes 0, 1 and 2 follow the attribute order of the MDropdownList styleable;
            // missing style attributes fall back to the attr ids.
            mListItemStyle = ta.getResourceId(0, R.attr.MDropdownListItemStyle);
            mSelectedListItemStyle = ta.getResourceId(1, R.attr.MDropdownSelectedListItemStyle);
            // The initial key comes from XML, and the shown text is left as it is here.
            mCurrentKey = ta.getString(2);

            // 回收
            ta.recycle();
        }else {
            mListItemStyle = R.attr.MDropdownListItemStyle;
            mSelectedListItemStyle = R.attr.MDropdownSelectedListItemStyle;
        }

        // Clicks go through DropdownClickListener to onClick below.
        setOnClickListener(new DropdownClickListener(this));
    }

    protected void onClick(View v) {
        if(mDropdownList == null){
            mDropdownList = new MDropdownList$InnerDropdownList(this, getContext());
        }

        // 设定背景
        if(mHidePopupBorder){
            // A transparent background drops the popup's default border.
            mDropdownList.setBackgroundDrawable(new ColorDrawable(0));
        }
        // divider
        if(!mShowListDivider){
            mDropdownList.mListView.setDivider(new ColorDrawable(0));
        }

        // 设置数据源
        mDropdownList.mListView.setDataSource(mDataSource);
        // 设定选中项
        if(!TextUtils.isEmpty(mCurrentKey) && mDataSource != null){
            int position = 0;
            for (int i = 0; i < mDataSource.size(); i++) {
                if(mCurrentKey.equals(mDataSource.get(i).key)){
                    position = i;
                    break;
                }
            }
            mDropdownList.mListView.setSelection(position);
        }

        // 显示列表
        mDropdownList.setWidth(this.getWidth());
        // The width is set to this view's width just before showing, so the list lines up under
        // it.
        mDropdownList.showAsDropDown(this);
    }

    public void setCurrentKey(String key){
        // 清除
        if(key == null){
            // Clearing notifies with index -1 and a null item, but only when a key was selected
            // before.
            if(mCurrentKey != null && mListener != null){
                mListener.onSelectedItemChanged(-1, null);
            }

            // setText(null) leaves the shown text empty.
            mCurrentKey = key;
            setText(key);
        }else {
            // A key equal to the current one, a missing data source or a key absent from the data
            // changes nothing and sends no callback; for example, key b found at index 1 sets the
            // text to its value and calls back with 1.
            if(!key.equals(mCurrentKey) && mDataSource != null){
                for (int i = 0; i < mDataSource.size(); i++) {
                    if(key != null && key.equals(mDataSource.get(i).key)){
                        setText(mDataSource.get(i).value);
                        mCurrentKey = key;
                        if(mListener != null){
                            mListener.onSelectedItemChanged(i, mDataSource.get(i));
                        }

                        break;
                    }
                }
            }
        }
    }

    // 设定数据源
    public void setDataSource(ArrayList<MDropdownList$DropdownEntity> dataSource){
        // The list is kept by reference and bound to the popup on the next open, so changes to it
        // appear after reopening.
        mDataSource = dataSource;
    }

    /**
     * Read on the next onClick; a null argument throws NullPointerException on unboxing.
     */
    public void setHidePopupBorder(Boolean hidePopupBorder) {
        this.mHidePopupBorder = hidePopupBorder;
    }

    // 设定选中添加改变的回调
    public void setOnSelectedItemChangedListener(MDropdownList$IDropdownlist listener){
        mListener = listener;
    }

    /**
     * Read on the next onClick; a null argument throws NullPointerException on unboxing.
     */
    public void setShowListDivider(Boolean showListDivider) {
        this.mShowListDivider = showListDivider;
    }
}
