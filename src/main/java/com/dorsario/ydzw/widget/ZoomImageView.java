package com.dorsario.ydzw.widget;

import android.content.Context;
import android.util.AttributeSet;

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
        return 2130837546;
    }

    @Override
    protected ILoadingBar getLoadingBar()
    {
        return new LoadingBar(getContext());
    }

    @Override
    protected int getLoadingResID()
    {
        return 2130837548;
    }

    @Override
    protected int getTapToLoadResID()
    {
        return 2130837551;
    }
}
