package com.dorsario.ydzw.app.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the guide's current page, which the fling listener reads, and lights its dot.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Only the selected page is tracked; scroll progress and state are ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        activity.updateDots(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
