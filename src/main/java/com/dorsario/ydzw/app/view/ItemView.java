/*
 * A labelled row that shows a title, a text value and an edit icon. XML attributes set the title,
 * the icon's visibility and whether the row is editable. setEditable switches the value color
 * between its editable and read-only resources and shows the icon only when the row is editable.
 */
package com.dorsario.ydzw.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;

public class ItemView extends MRelativeLayout<Void> {

    @ViewInject(R.id.title)
    private TextView titleView;
    @ViewInject(R.id.value)
    private TextView valueView;
    @ViewInject(R.id.edit)
    private ImageView editIcon;

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeAttr(attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_my_itemview;
    }

    /**
     * Reads back whatever text is currently shown, whether it was set by setValue or left as it
     * was.
     */
    public String getValue() {
        return valueView.getText().toString();
    }

    protected void initializeAttr(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs,
                R.styleable.ItemView);

        String title = array.getString(0);
        titleView.setText(title);

        // setEditable runs right after this and sets the icon's visibility again, so the editable
        // flag decides the final state. For example, showForward true with editable at its default
        // of false ends with the icon GONE.
        boolean showForward = array.getBoolean(1, true);
        editIcon.setVisibility(showForward ? VISIBLE : GONE);

        boolean editable = array.getBoolean(2, false);
        setEditable(editable);
        array.recycle();
    }

    @Override
    protected void initializeLayout(Context context) {
        super.initializeLayout(context);
        setBackgroundResource(R.color.itemview_bg);
    }

    @Override
    protected void onApplyData() {
    }

    public void setEditable(boolean editable) {
        // The value color is the only other visual difference between the editable and read-only
        // states.
        valueView.setTextColor(getResources().getColor(
                editable ? R.color.itemview_value_editable : R.color.itemview_value_readonly));
        editIcon.setVisibility(editable ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }
}
