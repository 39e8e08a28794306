/*
 * Auto-complete text field whose text, click listener, background and visibility follow bindings
 * (IDs 2, 10, 0 and 9) held in a ViewProxy. The constructors create and register the proxy, and
 * the XML constructors load the binding strings from the DataContext styleable. setDataContext
 * applies the bound values, and detaching from the window unregisters the proxy.
 */
package com.bralaren.framework.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.bralaren.framework.R;
import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;
import com.bralaren.framework.manager.ThemeHelper;

/**
 * 自动完成的输入框视图
 */
public class MAutoCompleteTextView extends AutoCompleteTextView implements IDataContext, IView {

    /**
     * Shared binding state. initializeView creates it before initializeAttr reads into it.
     */
    protected ViewProxy mProxy;

    public MAutoCompleteTextView(Context context) {
        super(context);

        this.initializeView(context);
    }

    public MAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.initializeView(context);
        this.initializeAttr(attrs, 0);
    }

    public MAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.initializeView(context);
        this.initializeAttr(attrs, defStyle);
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
        // Each styleable index doubles as the binding ID passed to the proxy.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DataContext, defStyleAttr, 0);

        String bindingValue_Text = typedArray.getString(2);
        if (mProxy.setBindingValue(2, bindingValue_Text)) {
            // Clears the XML text once a text binding is taken, so nothing shows before the first
            // data context.
            this.setText(null);
        }

        String bindingValue_Click = typedArray.getString(10);
        if (mProxy.setBindingValue(10, bindingValue_Click)) {
            this.setOnClickListener(null);
        }

        String bindingValue_Background = typedArray.getString(0);
        if (mProxy.setBindingValue(0, bindingValue_Background)) {
            this.setBackgroundResource(0);
        }

        String bindingValue_Visibility = typedArray.getString(9);
        // The visibility binding gets no reset, so the XML value holds until setDataContext.
        mProxy.setBindingValue(9, bindingValue_Visibility);

        typedArray.recycle();
    }

    protected void initializeView(Context context) {
        mProxy = new ViewProxy(context, this);
        mProxy.registerView();
    }

    protected void onDetachedFromWindow() {
        // Unregistering comes before the superclass detach; the matching registration ran in the
        // constructor.
        mProxy.unregisterView();
        super.onDetachedFromWindow();
    }

    @Override
    public void setBindingValue(int bindingID, String bindingValue) {
        mProxy.setBindingValue(bindingID, bindingValue);
    }

    @Override
    public void setDataContext(Object dataContext) {
        mProxy.setDataContext(dataContext);

        try {
            if (mProxy.hasBindingValue(2)) {
                Object bindingValue = mProxy.getBindingValue(2);
                // Any non-null value is shown through toString, so the Integer 42 displays "42";
                // null clears the text.
                if (bindingValue != null) {
                    this.setText(bindingValue.toString());
                }
                else {
                    this.setText(null);
                }
            }

            if (mProxy.hasBindingValue(10)) {
                Object bindingValue = mProxy.getBindingValue(10);
                // A value of any other type removes the previous listener rather than keeping it.
                if (bindingValue != null && bindingValue instanceof View.OnClickListener) {
                    this.setOnClickListener((View.OnClickListener) bindingValue);
                }
                else {
                    this.setOnClickListener(null);
                }
            }

            if (mProxy.hasBindingValue(0)) {
                Object bindingValue = mProxy.getBindingValue(0);
                if (bindingValue != null && bindingValue instanceof Integer) {
                    // Integers go to ThemeHelper as resource IDs; any other value drops the
                    // background.
                    ThemeHelper.setBackgroundResourceID(this, (int) bindingValue);
                }
                else {
                    this.setBackgroundResource(0);
                }
            }

            if (mProxy.hasBindingValue(9)) {
                Object bindingValue = mProxy.getBindingValue(9);
                if (bindingValue != null && bindingValue instanceof Integer) {
                    // Integer values are visibility constants, so 4 gives INVISIBLE; anything else
                    // shows the view.
                    this.setVisibility((int) bindingValue);
                }
                else {
                    this.setVisibility(VISIBLE);
                }
            }
        }
        catch (Exception ex) {
            // The single catch means one failing binding stops the later ones for this call; the
            // exception is only printed.
            ex.printStackTrace();
        }
    }

    @Override
    public void setFragment(IFragment fragment) {
        this.mProxy.setFragment(fragment);
    }
}
