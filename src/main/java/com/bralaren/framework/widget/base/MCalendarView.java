/*
 * Calendar widget whose selected date, background and visibility follow bindings (IDs 5, 0 and 9)
 * kept in a ViewProxy. Every constructor creates and registers the proxy, and the XML constructors
 * supply the binding strings. setDataContext pushes the bound values onto the calendar, and
 * detaching from the window unregisters the proxy. CalendarView needs API level 11, as the
 * annotation marks.
 */
package com.bralaren.framework.widget.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CalendarView;

import com.bralaren.framework.R;
import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;
import com.bralaren.framework.manager.ThemeHelper;

/**
 * 日历视图
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MCalendarView extends CalendarView implements IDataContext, IView {

    /**
     * Binding state owned by this view. It must be set before initializeAttr runs.
     */
    protected ViewProxy mProxy;

    public MCalendarView(Context context) {
        super(context);

        this.initializeView(context);
    }

    public MCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.initializeView(context);
        this.initializeAttr(attrs, 0);
    }

    public MCalendarView(Context context, AttributeSet attrs, int defStyle) {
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
        // Indices of the DataContext styleable equal the binding IDs used below.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DataContext, defStyleAttr, 0);

        String bindingValue_Date = typedArray.getString(5);
        if (mProxy.setBindingValue(5, bindingValue_Date)) {
            // Once a date binding is taken, the calendar is reset to the current time until a data
            // context provides a date.
            this.setDate(System.currentTimeMillis());
        }

        String bindingValue_Background = typedArray.getString(0);
        if (mProxy.setBindingValue(0, bindingValue_Background)) {
            this.setBackgroundResource(0);
        }

        String bindingValue_Visibility = typedArray.getString(9);
        // The visibility binding gets no reset, so the XML visibility applies until the first data
        // context.
        mProxy.setBindingValue(9, bindingValue_Visibility);

        typedArray.recycle();
    }

    protected void initializeView(Context context) {
        mProxy = new ViewProxy(context, this);
        mProxy.registerView();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters from the proxy before CalendarView runs its own detach work.
        this.mProxy.unregisterView();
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
            if (mProxy.hasBindingValue(5)) {
                Object bindingValue = mProxy.getBindingValue(5);
                // An Integer or a Long is accepted as milliseconds since the epoch. An Integer can
                // cover only about 24.8 days from the epoch, for example 86400000 is 1970-01-02
                // UTC.
                if (bindingValue != null && bindingValue instanceof Integer) {
                    this.setDate((int) bindingValue);
                }
                else if (bindingValue instanceof Long) {
                    this.setDate((long) bindingValue);
                }
                else {
                    // Using the current time means an unbound or mistyped value shows today rather
                    // than the previous item's date.
                    this.setDate(System.currentTimeMillis());
                }
            }

            if (mProxy.hasBindingValue(0)) {
                Object bindingValue = mProxy.getBindingValue(0);
                if (bindingValue != null && bindingValue instanceof Integer) {
                    // An Integer goes to ThemeHelper as a background resource ID; any other value
                    // clears the background.
                    ThemeHelper.setBackgroundResourceID(this, (int) bindingValue);
                }
                else {
                    this.setBackgroundResource(0);
                }
            }

            if (mProxy.hasBindingValue(9)) {
                Object bindingValue = mProxy.getBindingValue(9);
                if (bindingValue != null && bindingValue instanceof Integer) {
                    // An Integer is a visibility constant, so 8 gives GONE; anything else makes
                    // the view visible.
                    this.setVisibility((int) bindingValue);
                }
                else {
                    this.setVisibility(VISIBLE);
                }
            }
        }
        catch (Exception ex) {
            // An exception, such as setDate rejecting a date outside the calendar's minimum and
            // maximum, skips the bindings after it for this call and is only printed.
            ex.printStackTrace();
        }
    }

    @Override
    public void setFragment(IFragment fragment) {
        this.mProxy.setFragment(fragment);
    }
}
