/*
 * A Runnable that calls fullScroll(View.FOCUS_RIGHT) on its scroll view, letting the jump to the
 * right edge be posted.
 */
package com.bralaren.framework.widget.base;

import android.view.View;

/**
 * 滚动到最右边
 */
class ScrollRightRunnable implements Runnable {
    final MHorizontalScrollView scrollView;

    ScrollRightRunnable(MHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
