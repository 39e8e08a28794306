/*
 * Extends the platform horizontal scroll view with a ViewProxy, which every constructor creates
 * and registers and onDetachedFromWindow unregisters; data-context, fragment and binding calls are
 * forwarded to it. It adds deferred scrolling through a lazily created Handler, and scrollbar
 * thumb and track styling by reflection into View's private scroll cache. It also adds toast
 * shortcuts and activity-launch helpers that act only when the view's context is an Activity.
 * Because each constructor runs initializeView, mProxy is set before any delegating method can be
 * called.
 */
package com.bralaren.framework.widget.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.Toast;

import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;
import com.bralaren.framework.utils.OSUtils;
import com.bralaren.framework.widget.MToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MHorizontalScrollView extends HorizontalScrollView implements IView, IDataContext {

    /**
     * Created on the first scrollToLeft or scrollToRight call and reused afterwards. Handler()
     * with no Looper argument binds to the calling thread's looper, so that first call must come
     * from a thread that has one, normally the UI thread.
     */
    protected Handler mHandler;
    protected ViewProxy mProxy;

    public MHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeView(context);
    }

    public MHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public MHorizontalScrollView(Context context) {
        super(context);
        initializeView(context);
    }

    @Override
    public Object getDataContext() {
        return mProxy.getDataContext();
    }

    @Override
    public IFragment getFragment() {
        return mProxy.getFragment();
    }

    /**
     * A zero length removes the fade drawn at the scrolled edges. Over-scroll mode is set only on
     * Gingerbread or later because setOverScrollMode does not exist on earlier platforms.
     */
    public void hideFadingEdge() {
        setFadingEdgeLength(0);
        if (OSUtils.hasGingerbread()) {
            setOverScrollMode(OVER_SCROLL_NEVER);
        }
    }

    /**
     * Each constructor calls this, so the proxy exists and is registered before any delegate below
     * runs. A subclass overriding it must still assign mProxy.
     */
    protected void initializeView(Context context) {
        mProxy = new ViewProxy(context, this);
        mProxy.registerView();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering here pairs with the registration done at construction. A view attached
        // again after detaching is not registered again by this class, since onAttachedToWindow is
        // not overridden.
        mProxy.unregisterView();
        super.onDetachedFromWindow();
    }

    public void scrollToLeft() {
        if (mHandler == null) {
            mHandler = new Handler();
        }

        // The runnable is posted rather than run inline, so it executes on a later pass of the
        // handler's loop. Repeated calls each queue their own runnable.
        mHandler.post(new ScrollLeftRunnable(this));
    }

    public void scrollToRight() {
        if (mHandler == null) {
            mHandler = new Handler();
        }

        mHandler.post(new ScrollRightRunnable(this));
    }

    @Override
    public void setBindingValue(int key, String value) {
        mProxy.setBindingValue(key, value);
    }

    @Override
    public void setDataContext(Object value) {
        mProxy.setDataContext(value);
    }

    @Override
    public void setFragment(IFragment fragment) {
        mProxy.setFragment(fragment);
    }

    /**
     * Loads the drawable from resources and hands it to the Drawable overload.
     */
    public void setHorizontalThumbDrawable(int id) {
        setHorizontalThumbDrawable(getResources().getDrawable(id));
    }

    /**
     * Reads View's private mScrollCache, then that object's scrollBar field, and invokes the
     * scrollbar's setHorizontalThumbDrawable. Any failure along the chain is printed and ignored,
     * leaving the scrollbar unchanged. Failures include a renamed field, or a null scroll cache
     * when scrollbars were never set up, which makes getClass throw.
     */
    public void setHorizontalThumbDrawable(Drawable d) {
        try {
            Field field = View.class.getDeclaredField("mScrollCache");
            field.setAccessible(true);
            Object mScrollCache = field.get(this);

            field = mScrollCache.getClass().getDeclaredField("scrollBar");
            field.setAccessible(true);

            Object mScrollBar = field.get(mScrollCache);

            Method method = mScrollBar.getClass().getDeclaredMethod("setHorizontalThumbDrawable", Drawable.class);
            method.setAccessible(true);
            method.invoke(mScrollBar, d);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setHorizontalTrackDrawable(int id) {
        setHorizontalTrackDrawable(getResources().getDrawable(id));
    }

    /**
     * Follows the same reflective path as the thumb setter, ending in the scrollbar's
     * setHorizontalTrackDrawable. Failures are likewise printed and swallowed.
     */
    public void setHorizontalTrackDrawable(Drawable d) {
        try {
            Field field = View.class.getDeclaredField("mScrollCache");
            field.setAccessible(true);
            Object mScrollCache = field.get(this);

            field = mScrollCache.getClass().getDeclaredField("scrollBar");
            field.setAccessible(true);

            Object mScrollBar = field.get(mScrollCache);
            Method method = mScrollBar.getClass().getDeclaredMethod("setHorizontalTrackDrawable", Drawable.class);
            method.setAccessible(true);
            method.invoke(mScrollBar, d);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shortcut with the short duration; display is delegated to MToast.
     */
    public void showToastMessage(int resID) {
        showToastMessage(resID, Toast.LENGTH_SHORT);
    }

    protected void showToastMessage(int resID, int duration) {
        MToast.showToastMessage(resID, duration);
    }

    public void showToastMessage(String msg) {
        showToastMessage(msg, Toast.LENGTH_SHORT);
    }

    protected void showToastMessage(String msg, int duration) {
        MToast.showToastMessage(msg, duration);
    }

    /**
     * mContext is the context the View was constructed with. For a non-Activity context, such as
     * an application context, the call does nothing.
     */
    protected void startActivity(Class<?> cla) {
        if (mContext instanceof Activity) {
            Intent intent = new Intent(mContext, cla);
            ((Activity) mContext).startActivity(intent);
        }
    }

    /**
     * setClass replaces any component already in the intent while keeping its extras and flags. A
     * null intent or a non-Activity context makes this a no-op.
     */
    protected void startActivity(Class<?> cla, Intent intent) {
        if (mContext instanceof Activity && intent != null) {
            intent.setClass(mContext, cla);
            ((Activity) mContext).startActivity(intent);
        }
    }

    protected void startActivity(String action) {
        if (mContext instanceof Activity) {
            Intent intent = new Intent(action);
            ((Activity) mContext).startActivity(intent);
        }
    }

    /**
     * setAction overwrites the intent's action but keeps its other contents.
     */
    protected void startActivity(String action, Intent intent) {
        if (mContext instanceof Activity && intent != null) {
            intent.setAction(action);
            ((Activity) mContext).startActivity(intent);
        }
    }

    /**
     * The what value is the request code that comes back with the result to the hosting Activity's
     * onActivityResult.
     */
    protected void startActivityForResult(Class<?> cla, int what) {
        if (mContext instanceof Activity) {
            Intent intent = new Intent(mContext, cla);
            ((Activity) mContext).startActivityForResult(intent, what);
        }
    }

    protected void startActivityForResult(Class<?> cla, Intent intent,
            int what) {
        if (mContext instanceof Activity && intent != null) {
            intent.setClass(mContext, cla);
            ((Activity) mContext).startActivityForResult(intent, what);
        }
    }

    protected void startActivityForResult(String action, int what) {
        if (mContext instanceof Activity) {
            Intent intent = new Intent(action);
            ((Activity) mContext).startActivityForResult(intent, what);
        }
    }

    protected void startActivityForResult(String action, Intent intent,
            int what) {
        if (mContext instanceof Activity && intent != null) {
            intent.setAction(action);
            ((Activity) mContext).startActivityForResult(intent, what);
        }
    }

}
