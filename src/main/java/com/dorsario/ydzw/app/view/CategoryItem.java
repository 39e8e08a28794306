/*
 * A selectable row bound to a Boolean. Its icon and label are set once from XML attributes at
 * construction. Each applied value shows the check mark when true and hides it when false.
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

public class CategoryItem extends MRelativeLayout<Boolean> {

    @ViewInject(R.id.label)
    private TextView label;
    @ViewInject(R.id.check)
    private ImageView checkIcon;
    @ViewInject(R.id.icon)
    private ImageView icon;

    public CategoryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeAttr(attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_categoryitem;
    }

    protected void initializeAttr(AttributeSet attrs) {
        // Index 0 of the CategoryItem styleable is read as the icon resource, defaulting to 0, and
        // index 1 as the label text.
        TypedArray array = getContext().obtainStyledAttributes(attrs,
                R.styleable.CategoryItem);
        int iconId = array.getResourceId(0, 0);
        icon.setImageResource(iconId);

        String title = array.getString(1);
        label.setText(title);
        // Recycled only after both reads, since a TypedArray must not be used once it has been
        // recycled.
        array.recycle();
    }

    @Override
    protected void onApplyData() {
        checkIcon.setVisibility(mDataItem ? VISIBLE : GONE);
    }

}
