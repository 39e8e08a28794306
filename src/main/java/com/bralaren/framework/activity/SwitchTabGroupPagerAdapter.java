/*
 * Turns each Intent in the activity group's intentList into one pager page. The first time a page
 * is requested, the Intent is started through the group's LocalActivityManager and its decor view
 * is cached in viewList. Later requests reuse the cached view, and destroyItem is empty, so pages
 * are never removed.
 */
package com.bralaren.framework.activity;

import android.content.Intent;
import android.view.View;

import com.bralaren.framework.widget.viewpager.PagerAdapter;
import com.bralaren.framework.widget.viewpager.ViewPager;

class SwitchTabGroupPagerAdapter extends PagerAdapter {
	final BaseSwitchTabActivityGroup activityGroup;

	public SwitchTabGroupPagerAdapter(BaseSwitchTabActivityGroup props) {
		super();
		activityGroup = props;
	}

	@Override
	public void destroyItem(View v, int position, Object obj) {

	}

	@Override
	public int getCount() {
		return activityGroup.intentList.length;
	}

	@Override
	public Object instantiateItem(View v, int position) {
		View decoView = activityGroup.viewList[position];
		if (decoView != null) {
			return decoView;
		} else {
			// The position as a string is the activity id, and the new decor view goes into the
			// pager at index 0.
			Intent intent = activityGroup.intentList[position];
			decoView = activityGroup.getLocalActivityManager()
					.startActivity(String.valueOf(position), intent)
					.getDecorView();
			activityGroup.viewList[position] = decoView;
			((ViewPager) v).addView(decoView, 0);
			return decoView;
		}
	}

	@Override
	public boolean isViewFromObject(View v, Object obj) {
		// The page key returned by instantiateItem is the view itself, so identity comparison
		// matches it.
		return v == obj;
	}
}
