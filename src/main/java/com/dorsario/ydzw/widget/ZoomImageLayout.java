/*
 * Zoom image layout that supplies this package's ZoomImageView, built with the layout's context,
 * as its zoom image view; its three constructors only pass their arguments to the parent.
 */
package com.dorsario.ydzw.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.widget.MZoomImageLayout;
import com.bralaren.framework.widget.imageview.IZoomImageView;

public class ZoomImageLayout extends MZoomImageLayout
{

    public ZoomImageLayout(Context context)
    {
        super(context);
    }

    public ZoomImageLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ZoomImageLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected IZoomImageView createZoomImageView()
    {
        return new ZoomImageView(getContext());
    }

}
