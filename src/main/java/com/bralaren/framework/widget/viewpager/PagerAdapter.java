package com.bralaren.framework.widget.viewpager;

/**
 * Adapter for {@link ViewPager}; the support adapter already offers both the View- and the
 * ViewGroup-container methods.
 */
public abstract class PagerAdapter extends android.support.v4.view.PagerAdapter {
}
