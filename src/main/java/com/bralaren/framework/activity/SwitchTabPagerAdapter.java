/*
 * Provides pager pages from the owning tab activity: the page count comes from getTabCount, and
 * each view is built by getTabView on first request. The view is then cached in viewList and
 * reused. destroyItem does nothing, so created views stay attached to the pager.
 */
package com.bralaren.framework.activity;

import android.view.View;

import com.bralaren.framework.widget.viewpager.PagerAdapter;
import com.bralaren.framework.widget.viewpager.ViewPager;

class SwitchTabPagerAdapter extends PagerAdapter {
	final BaseSwitchTabActivity tabActivity;

	public SwitchTabPagerAdapter(BaseSwitchTabActivity props) {
		tabActivity = props;
	}

	@Override
	public void destroyItem(View viewPager, int position, Object obj) {

	}

	@Override
	public int getCount() {
		return tabActivity.getTabCount();
	}

	@Override
	public Object instantiateItem(View viewPager, int position) {
		View view = tabActivity.viewList[position];
		if (view == null) {
			// tab views are created lazily and cached
			view = tabActivity.getTabView(position);
			tabActivity.viewList[position] = view;
			((ViewPager) viewPager).addView(view, 0);
		}
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// The page key is the view itself.
		return view == obj;
	}

}
