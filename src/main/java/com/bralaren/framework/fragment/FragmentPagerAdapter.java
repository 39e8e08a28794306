/*
 * Turns the pager's page requests into fragment transactions. instantiateItem reuses an added
 * fragment or queues a new one, and finishUpdate commits whatever was queued.
 */
package com.bralaren.framework.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.bralaren.framework.widget.viewpager.PagerAdapter;

/**
 * Pages that are fragments: each page's fragment is added into the pager under a tag made of the
 * pager id and the position, once per update.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction;

    public FragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For a pager with id 7 and position 2 the tag is android:switcher:7:2, which lets a later
        // call find the fragment already added.
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            // One transaction collects every page created in an update, and it is made only when
            // the first new page appears.
            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManager.beginTransaction();
            }
            fragment = getItem(position);
            mCurTransaction.add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Allowing state loss avoids the exception after the state is saved. Clearing the
            // field makes the next update start a new transaction.
            mCurTransaction.commitAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
