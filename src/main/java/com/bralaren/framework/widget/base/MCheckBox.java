/*
 * Check box whose text, checked state, click and checked-change listeners, background, text color
 * and visibility follow bindings (IDs 2, 4, 10, 11, 0, 1 and 9) held in a ViewProxy. The
 * constructors create and register the proxy, and the XML constructors load the binding strings.
 * setDataContext applies the bound values in an order that keeps a listener from firing for the
 * wrong item, and detaching from the window unregisters the proxy. The last button drawable set is
 * also kept, so the left padding can be widened on older platforms.
 */
package com.bralaren.framework.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import com.bralaren.framework.R;
import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;
import com.bralaren.framework.manager.ThemeHelper;

/**
 * 复选框
 */
public class MCheckBox extends CheckBox implements IDataContext, IView {

    /**
     * The last drawable passed to setButtonDrawable, read by getCompoundPaddingLeft. It has no
     * initializer, so a value stored while the superclass constructor runs is kept.
     */
    protected Drawable mButtonDrawable;
    protected ViewProxy mProxy;

    public MCheckBox(Context context) {
        super(context);

        this.initializeView(context);
    }

    public MCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.initializeView(context);
        this.initializeAttr(attrs, 0);
    }

    public MCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.initializeView(context);
        this.initializeAttr(attrs, defStyle);
    }

    @Override
    public int getCompoundPaddingLeft() {
        // On API 16 and below with a left-to-right layout, the button drawable's intrinsic width
        // is added: a superclass value of 10 plus a 32-px button gives 42. On newer versions, in a
        // right-to-left layout, or with no recorded drawable, the superclass value is returned
        // unchanged.
        int paddingLeft = super.getCompoundPaddingLeft();
        if (Build.VERSION.SDK_INT <= 16 && !isLayoutRtl()) {
            if (mButtonDrawable != null) {
                paddingLeft += mButtonDrawable.getIntrinsicWidth();
            }
        }
        return paddingLeft;
    }

    @Override
    public Object getDataContext() {
        return mProxy.getDataContext();
    }

    @Override
    public IFragment getFragment() {
        return mProxy.getFragment();
    }

    protected void initializeAttr(AttributeSet attrs, int defStyleAttr) {
        // Styleable indices match the binding IDs handed to the proxy.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DataContext, defStyleAttr, 0);

        String bindingValue_Text = typedArray.getString(2);
        if (mProxy.setBindingValue(2, bindingValue_Text)) {
            this.setText(null);
        }

        String bindingValue_Checked = typedArray.getString(4);
        if (mProxy.setBindingValue(4, bindingValue_Checked)) {
            // Once a checked binding is taken, the box starts unchecked until data arrives.
            this.setChecked(false);
        }

        String bindingValue_Click = typedArray.getString(10);
        if (mProxy.setBindingValue(10, bindingValue_Click)) {
            this.setOnClickListener(null);
        }

        String bindingValue_CheckedChange = typedArray.getString(11);
        if (mProxy.setBindingValue(11, bindingValue_CheckedChange)) {
            // Clears any listener already set once the checked-change binding is taken.
            this.setOnCheckedChangeListener(null);
        }

        String bindingValue_Background = typedArray.getString(0);
        if (mProxy.setBindingValue(0, bindingValue_Background)) {
            this.setBackgroundResource(0);
        }

        String bindingValue_TextColor = typedArray.getString(1);
        // Text color and visibility are recorded without a reset, so their XML values hold until
        // the first data context.
        mProxy.setBindingValue(1, bindingValue_TextColor);

        String bindingValue_Visibility = typedArray.getString(9);
        mProxy.setBindingValue(9, bindingValue_Visibility);

        typedArray.recycle();
    }

    protected void initializeView(Context context) {
        this.mProxy = new ViewProxy(context, this);
        this.mProxy.registerView();
    }

    protected void onDetachedFromWindow() {
        // Unregisters before the superclass detach; registration ran in the constructor.
        this.mProxy.unregisterView();
        super.onDetachedFromWindow();
    }

    @Override
    public void setBindingValue(int bindingID, String bindingValue) {
        this.mProxy.setBindingValue(bindingID, bindingValue);
    }

    @Override
    public void setButtonDrawable(Drawable d) {
        super.setButtonDrawable(d);
        // Kept for getCompoundPaddingLeft; passing a null drawable also removes the added width.
        mButtonDrawable = d;
    }

    @Override
    public void setDataContext(Object dataContext) {
        this.mProxy.setDataContext(dataContext);

        try {
            if (mProxy.hasBindingValue(2)) {
                Object bindingValue = mProxy.getBindingValue(2);
                // Any non-null value is shown through toString; null clears the text.
                if (bindingValue != null) {
                    this.setText(bindingValue.toString());
                }
                else {
                    this.setText(null);
                }
            }

            // The previous item's bound listener is detached first, so applying this item's
            // checked state does not call it.
            if (mProxy.hasBindingValue(11)) {
                this.setOnCheckedChangeListener(null);
            }

            if (mProxy.hasBindingValue(4)) {
                Object bindingValue = mProxy.getBindingValue(4);
                // Only a Boolean sets the state. Null or any other type unchecks the box, so the
                // String "true" leaves it unchecked.
                if (bindingValue != null && bindingValue instanceof Boolean) {
                    this.setChecked((boolean) bindingValue);
                }
                else {
                    this.setChecked(false);
                }
            }

            if (mProxy.hasBindingValue(10)) {
                Object bindingValue = mProxy.getBindingValue(10);
                if (bindingValue != null && bindingValue instanceof View.OnClickListener) {
                    this.setOnClickListener((View.OnClickListener) bindingValue);
                }
                else {
                    this.setOnClickListener(null);
                }
            }

            // The new item's listener is attached only after its checked state is set above, so it
            // does not hear that change.
            if (mProxy.hasBindingValue(11)) {
                Object bindingValue = mProxy.getBindingValue(11);
                // The value must be a CompoundButton.OnCheckedChangeListener; any other value
                // leaves the box with no change listener.
                if (bindingValue != null && bindingValue instanceof OnCheckedChangeListener) {
                    this.setOnCheckedChangeListener((OnCheckedChangeListener) bindingValue);
                }
                else {
                    this.setOnCheckedChangeListener(null);
                }
            }

            if (mProxy.hasBindingValue(0)) {
                Object bindingValue = mProxy.getBindingValue(0);
                // Integers go to ThemeHelper as background resource IDs; any other value clears
                // the background.
                if (bindingValue != null && bindingValue instanceof Integer) {
                    ThemeHelper.setBackgroundResourceID(this, (int) bindingValue);
                }
                else {
                    this.setBackgroundResource(0);
                }
            }

            if (mProxy.hasBindingValue(1)) {
                Object bindingValue = mProxy.getBindingValue(1);
                // There is no else branch, so a null or non-Integer color leaves the current text
                // color as it is.
                if (bindingValue != null && bindingValue instanceof Integer) {
                    ThemeHelper.setTextColor(this, (int) bindingValue);
                }
            }

            if (mProxy.hasBindingValue(9)) {
                Object bindingValue = mProxy.getBindingValue(9);
                // Integer visibility constants apply directly, so 4 gives INVISIBLE; anything else
                // shows the box.
                if (bindingValue != null && bindingValue instanceof Integer) {
                    this.setVisibility((int) bindingValue);
                }
                else {
                    this.setVisibility(VISIBLE);
                }
            }
        }
        catch (Exception ex) {
            // One catch covers every binding, so an exception stops the rest for this call and is
            // only printed.
            ex.printStackTrace();
        }
    }

    @Override
    public void setFragment(IFragment fragment) {
        this.mProxy.setFragment(fragment);
    }
}
