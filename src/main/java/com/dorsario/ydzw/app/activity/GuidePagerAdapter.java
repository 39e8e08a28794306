/*
 * Pages a ViewPager over activity.pageViews, using each prebuilt view as the page itself. A view
 * is added to the container when its page is instantiated and removed when the page is destroyed,
 * so pages are reused rather than rebuilt.
 */
package com.dorsario.ydzw.app.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the guide's three page views, built by GuideActivity before the adapter is set.
 */
class GuidePagerAdapter extends PagerAdapter {

    final GuideActivity activity;

    GuidePagerAdapter(GuideActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pageView = activity.pageViews.get(position);
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view as its key
        // object.
        return view == object;
    }
}
