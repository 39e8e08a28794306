package com.dorsario.ydzw.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A double tap on the title bar goes to its double-click listener.
 */
class TitleBarGestureListener extends GestureDetector.SimpleOnGestureListener
{

    final TitleBar titleBar;

    TitleBarGestureListener(TitleBar titleBar)
    {
        super();
        this.titleBar = titleBar;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e)
    {
        if (titleBar.mDoubleClickListener != null)
        {
            // The title bar itself is passed as the clicked view.
            titleBar.mDoubleClickListener.onClick(titleBar);
            // Without a listener the double tap is left unconsumed.
            return true;
        }
        return false;
    }
}
