/*
 * Zoom image view that supplies app drawables for the error, loading and tap-to-load images and
 * builds its loading bar on request; its constructors only pass their arguments to the parent.
 */
package com.dorsario.ydzw.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dorsario.ydzw.R;
import com.bralaren.framework.widget.ILoadingBar;
import com.bralaren.framework.widget.MZoomImageView;

public class ZoomImageView extends MZoomImageView
{

    public ZoomImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public ZoomImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ZoomImageView(Context context)
    {
        super(context);
    }

    @Override
    protected int getLoadErrResID()
    {
        return R.drawable.default_error;
    }

    @Override
    protected ILoadingBar getLoadingBar()
    {
        // No instance is cached, so each call returns a separate LoadingBar.
        return new LoadingBar(getContext());
    }

    @Override
    protected int getLoadingResID()
    {
        return R.drawable.default_loading;
    }

    @Override
    protected int getTapToLoadResID()
    {
        return R.drawable.default_tapload;
    }
}
