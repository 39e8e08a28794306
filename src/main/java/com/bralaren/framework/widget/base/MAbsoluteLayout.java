/*
 * Absolute layout whose click listener, background and visibility come from bindings declared in
 * layout XML and applied for each data object. Each constructor creates and registers a ViewProxy.
 * The XML constructors also load the binding strings for IDs 10, 0 and 9 into that proxy.
 * setDataContext hands the object to the proxy and pushes each bound result onto the view, and
 * detaching from the window unregisters the proxy. The toast helpers delegate to MToast, and the
 * activity-launch helpers work only when the view's context is an Activity.
 */
package com.bralaren.framework.widget.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Toast;

import com.bralaren.framework.R;
import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;
import com.bralaren.framework.manager.ThemeHelper;
import com.bralaren.framework.widget.MToast;

/**
 *  绝对布局视图
 */
public class MAbsoluteLayout extends AbsoluteLayout implements IDataContext, IView {

    /**
     * Holds the data context, fragment and binding strings for this view. Every IDataContext and
     * IView method delegates here, so it must exist before any attribute is read.
     */
    protected ViewProxy mProxy;

    public MAbsoluteLayout(Context context) {
        super(context);

        // The one-argument constructor never reads attributes, so a view built in code has no
        // bindings until setBindingValue is called.
        initializeView(context);
    }

    public MAbsoluteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // initializeView must run first because initializeAttr stores its bindings in the proxy
        // that initializeView creates.
        initializeView(context);
        initializeAttr(attrs, 0);
    }

    public MAbsoluteLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initializeView(context);
        initializeAttr(attrs, defStyle);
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
        // The same number serves as the index into the DataContext styleable and as the binding
        // ID, so getString(10) feeds binding 10, and so on. An attribute that is absent yields a
        // null string.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DataContext, defStyleAttr, 0);

        String bindingValue_Click = typedArray.getString(10);
        // When the proxy returns true for this string, the listener is cleared, so the view has no
        // click handler until setDataContext supplies one.
        if (mProxy.setBindingValue(10, bindingValue_Click)) {
            this.setOnClickListener(null);
        }

        String bindingValue_Background = typedArray.getString(0);
        if (mProxy.setBindingValue(0, bindingValue_Background)) {
            // Resource 0 removes any background set in XML, so a bound background appears only
            // once a data context is set.
            this.setBackgroundResource(0);
        }

        String bindingValue_Visibility = typedArray.getString(9);
        // Visibility is recorded without a reset, so the XML visibility stays in effect until the
        // first data context.
        mProxy.setBindingValue(9, bindingValue_Visibility);

        typedArray.recycle();
    }

    protected void initializeView(Context context) {
        this.mProxy = new ViewProxy(context, this);
        this.mProxy.registerView();
    }

    protected void onDetachedFromWindow() {
        // Unregisters before the superclass detach runs. The matching registration happened once,
        // in the constructor.
        this.mProxy.unregisterView();
        super.onDetachedFromWindow();
    }

    @Override
    public void setBindingValue(int bindingID, String bindingValue) {
        this.mProxy.setBindingValue(bindingID, bindingValue);
    }

    @Override
    public void setDataContext(Object dataContext) {
        this.mProxy.setDataContext(dataContext);

        // One try covers all three bindings, so an exception in one skips the bindings after it
        // for this call, and the exception is only printed.
        try {
            if (mProxy.hasBindingValue(10)) {
                Object bindingValue = mProxy.getBindingValue(10);
                // Any value that is not an OnClickListener, null included, clears the listener
                // rather than keeping the previous one.
                if (bindingValue != null && bindingValue instanceof View.OnClickListener) {
                    this.setOnClickListener((View.OnClickListener) bindingValue);
                }
                else {
                    this.setOnClickListener(null);
                }
            }

            if (mProxy.hasBindingValue(0)) {
                Object bindingValue = mProxy.getBindingValue(0);
                // An Integer is passed to ThemeHelper as a resource ID; any other value removes
                // the background with resource 0.
                if (bindingValue != null && bindingValue instanceof Integer) {
                    ThemeHelper.setBackgroundResourceID(this, (int) bindingValue);
                }
                else {
                    this.setBackgroundResource(0);
                }
            }

            if (mProxy.hasBindingValue(9)) {
                Object bindingValue = mProxy.getBindingValue(9);
                // The Integer is taken as a View visibility constant, so 8 gives GONE; a String
                // such as "8", or null, falls back to VISIBLE.
                if (bindingValue != null && bindingValue instanceof Integer) {
                    this.setVisibility((int) bindingValue);
                }
                else {
                    this.setVisibility(VISIBLE);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setFragment(IFragment fragment) {
        this.mProxy.setFragment(fragment);
    }

    /**
     * 显示提示消息
     *
     * @param resid
     *         资源ID
     */
    protected void showToastMessage(int resid) {
        // The one-argument overloads pass Toast.LENGTH_SHORT to the two-argument forms, which hand
        // the message to MToast.
        this.showToastMessage(resid, Toast.LENGTH_SHORT);
    }

    /**
     * 显示提示消息
     *
     * @param resid
     *         资源ID
     * @param duration
     *         显示时间
     */
    protected void showToastMessage(int resid, int duration) {
        MToast.showToastMessage(resid, duration);
    }

    /**
     * 显示提示消息
     *
     * @param text
     *         文本
     */
    protected void showToastMessage(String text) {
        this.showToastMessage(text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示提示消息
     *
     * @param text
     *         文本
     * @param duration
     *         显示时间
     */
    protected void showToastMessage(String text, int duration) {
        MToast.showToastMessage(text, duration);
    }

    /**
     * 启动一个新Activity
     * @param cls
     *         要启动的Activity类型
     */
    protected void startActivity(Class<?> cls) {
        // mContext is the Context the View was constructed with. When it is not an Activity, for
        // example an application context, the call does nothing and reports nothing.
        if (mContext instanceof Activity)
            ((Activity) mContext).startActivity(new Intent(mContext, cls));
    }

    /**
     * 启动一个新Activity
     * @param cls
     *         要启动的Activity类型
     * @param intent
     *         传递给要启动的Activity的参数
     */
    protected void startActivity(Class<?> cls, Intent intent) {
        if (mContext instanceof Activity) {
            // A null intent is ignored. Otherwise setClass changes the caller's intent in place,
            // replacing any component it already named, and then the intent is started.
            if (intent == null)
                return;
            intent.setClass(mContext, cls);
            ((Activity) mContext).startActivity(intent);
        }
    }

    /**
     * 启动一个新Activity
     * @param action
     *         要启动的Activity的Action
     */
    protected void startActivity(String action) {
        if (mContext instanceof Activity)
            ((Activity) mContext).startActivity(new Intent(action));
    }

    /**
     * 启动一个新Activity
     * @param action
     *         要启动的Activity的Action
     * @param intent
     *         传递给要启动的Activity的参数
     */
    protected void startActivity(String action, Intent intent) {
        if (mContext instanceof Activity) {
            if (intent == null)
                return;
            // setAction overwrites any action the caller's intent already had.
            intent.setAction(action);
            ((Activity) mContext).startActivity(intent);
        }
    }

    /**
     * 启动一个新Activity
     * @param cls
     *         要启动的Activity类型
     * @param requestCode
     *         请求码
     */
    protected void startActivityForResult(Class<?> cls, int requestCode) {
        // Uses the same Activity check; the request code is returned to that Activity's
        // onActivityResult.
        if (mContext instanceof Activity)
            ((Activity) mContext).startActivityForResult(new Intent(mContext, cls), requestCode);
    }

    /**
     * 启动一个新Activity
     * @param cls
     *         要启动的Activity类型
     * @param intent
     *         传递给要启动的Activity的参数
     * @param requestCode
     *         请求码
     */
    protected void startActivityForResult(Class<?> cls, Intent intent, int requestCode) {
        if (mContext instanceof Activity) {
            if (intent == null)
                return;
            intent.setClass(mContext, cls);
            ((Activity) mContext).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 启动一个新Activity
     * @param action
     *         要启动的Activity的Action
     * @param requestCode
     *         请求码
     */
    protected void startActivityForResult(String action, int requestCode) {
        if (mContext instanceof Activity)
            ((Activity) mContext).startActivityForResult(new Intent(action), requestCode);
    }

    /**
     * 启动一个新Activity
     * @param action
     *         要启动的Activity的Action
     * @param intent
     *         传递给要启动的Activity的参数
     * @param requestCode
     *         请求码
     */
    protected void startActivityForResult(String action, Intent intent, int requestCode) {
        if (mContext instanceof Activity) {
            if (intent == null)
                return;
            intent.setAction(action);
            ((Activity) mContext).startActivityForResult(intent, requestCode);
        }
    }
}
