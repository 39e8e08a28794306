/*
 * Feeds the fragment pager straight from the owning activity's fragmentList, one page per array
 * entry, indexed by position. destroyItem is empty and does not call super, so the adapter never
 * removes pages once they are created.
 */
package com.bralaren.framework.activity;

import android.view.ViewGroup;

import com.bralaren.framework.fragment.Fragment;
import com.bralaren.framework.fragment.FragmentManager;
import com.bralaren.framework.fragment.FragmentPagerAdapter;

class SwitchTabFragmentPagerAdapter extends FragmentPagerAdapter {
	final BaseSwitchTabFragmentActivity tabFragmentActivity;

	public SwitchTabFragmentPagerAdapter(BaseSwitchTabFragmentActivity props,
			FragmentManager fm) {
		super(fm);
		tabFragmentActivity = props;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

	}

	@Override
	public int getCount() {
		return tabFragmentActivity.fragmentList.length;
	}

	@Override
	public Fragment getItem(int position) {
		return tabFragmentActivity.fragmentList[position];
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

}
