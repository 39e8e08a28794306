/*
 * ImageView whose image, click listener, background and visibility come from a data context
 * through a ViewProxy, with an optional fixed aspect ratio applied at measure time. The
 * constructors create and register the proxy and feed it binding paths from XML. Every
 * setDataContext call asks it for values, and it is unregistered on detach.
 */
package com.bralaren.framework.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bralaren.framework.R;
import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.fragment.IFragment;
import com.bralaren.framework.manager.ThemeHelper;

/**
 * 图片控件基类：图片、点击事件、背景与可见性可通过数据上下文绑定
 */
public class MImageView extends ImageView implements IView, IDataContext {

    protected ViewProxy mProxy;
    /**
     * 宽高比(宽/高)，大于0时高度由测得的宽度决定
     */
    protected float mAspectRatio;

    public MImageView(Context context) {
        super(context);
        initializeView(context);
    }

    public MImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
        // initializeView runs first, since initializeAttr needs mProxy.
        initializeAttr(attrs, 0);
    }

    public MImageView(Context context, AttributeSet attrs, int defStyle) {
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

    protected void initializeAttr(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DataContext, defStyle, 0);

        String image = a.getString(3);
        if (mProxy.setBindingValue(3, image)) {
            // When the proxy returns true for the image path, the XML image is removed so nothing
            // shows until data is bound.
            setImageDrawable(null);
        }

        String onClick = a.getString(10);
        if (mProxy.setBindingValue(10, onClick)) {
            setOnClickListener(null);
        }

        String background = a.getString(0);
        if (mProxy.setBindingValue(0, background)) {
            setBackgroundResource(0);
        }

        String visibility = a.getString(9);
        // Visibility keeps its XML value until a data context arrives.
        mProxy.setBindingValue(9, visibility);
        a.recycle();
    }

    protected void initializeView(Context context) {
        mProxy = new ViewProxy(context, this);
        mProxy.registerView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mAspectRatio > 0) {
            int width = getMeasuredWidth();
            // Height is recomputed from the measured width, ignoring the height spec: width 301
            // with ratio 1.5 gives 200.67, truncated to 200. A ratio of 0 or less keeps the normal
            // measurement.
            setMeasuredDimension(width, (int) (width / mAspectRatio));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mProxy.unregisterView();
        super.onDetachedFromWindow();
    }

    public void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
        // The new ratio only takes effect on the next measure pass, hence the layout request.
        requestLayout();
    }

    @Override
    public void setBindingValue(int key, String value) {
        mProxy.setBindingValue(key, value);
    }

    @Override
    public void setDataContext(Object value) {
        // The proxy gets the new data first so the values read below come from it.
        mProxy.setDataContext(value);

        try {
            if (mProxy.hasBindingValue(3)) {
                Object img = mProxy.getBindingValue(3);

                if (img != null) {
                    // Types are tried in the order Bitmap, Drawable, Integer resource id, Uri; any
                    // other non-null type leaves the current image as it was.
                    if (img instanceof Bitmap) {
                        setImageBitmap((Bitmap) img);
                    } else if (img instanceof Drawable) {
                        setImageDrawable((Drawable) img);
                    } else if (img instanceof Integer) {
                        setImageResource((Integer) img);
                    } else if (img instanceof Uri) {
                        setImageURI((Uri) img);
                    }
                } else {
                    setImageDrawable(null);
                }
            }

            if (mProxy.hasBindingValue(10)) {
                Object onClick = mProxy.getBindingValue(10);
                if (onClick != null && onClick instanceof OnClickListener) {
                    setOnClickListener((OnClickListener) onClick);
                } else {
                    // A null or non-listener value removes the click listener.
                    setOnClickListener(null);
                }
            }

            if (mProxy.hasBindingValue(0)) {
                Object background = mProxy.getBindingValue(0);
                if (background != null && background instanceof Integer) {
                    ThemeHelper.setBackgroundResourceID(this, (Integer) background);
                } else {
                    // A null or non-Integer value removes the background; Integers go through
                    // ThemeHelper.
                    setBackgroundResource(0);
                }
            }

            if (mProxy.hasBindingValue(9)) {
                Object visibility = mProxy.getBindingValue(9);
                if (visibility != null && visibility instanceof Integer) {
                    setVisibility((Integer) visibility);
                } else {
                    // Anything other than an Integer, null included, makes the view visible.
                    setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // An exception in one binding skips the bindings after it in this call.
            e.printStackTrace();
        }
    }

    @Override
    public void setFragment(IFragment fragment) {
        mProxy.setFragment(fragment);
    }
}
