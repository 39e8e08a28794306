/*
 * A Runnable that calls fullScroll(View.FOCUS_LEFT) on its scroll view, letting the jump to the
 * left edge be posted.
 */
package com.bralaren.framework.widget.base;

import android.view.View;

/**
 * 滚动到最左边
 */
class ScrollLeftRunnable implements Runnable {
    final MHorizontalScrollView scrollView;

    ScrollLeftRunnable(MHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.fullScroll(View.FOCUS_LEFT);
    }
}
