/*
 * Forwards each activity lifecycle step to its FragmentManager as a target fragment state: CREATED
 * on onCreate and onStop, STARTED on onStart and onPause, RESUMED on onResume, and INITIALIZING on
 * onDestroy. On the way up super runs first, and on the way down the fragments move first, so
 * fragments rise after the activity and fall before it.
 */
package com.bralaren.framework.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.bralaren.framework.activity.BaseActivity;

/**
 * Activity that hosts fragments: its {@link FragmentManager} exists from the constructor on and
 * follows its lifecycle; keys go to the current fragment first and Back pops the back stack.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    private final FragmentManager mFragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    /**
     * The fragment that gets the keys first: by default the last added one that is not hidden.
     */
    public Fragment getCurrentFragment() {
        // Scans from the newest entry; for example, if A, B and C were added and C is hidden, B is
        // returned.
        for (int i = mFragments.mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mFragments.mAdded.get(i);
            if (!f.mHidden) {
                return f;
            }
        }
        return null;
    }

    public void popAllBackStack() {
        // Each iteration requests one pop, and the loop ends only when getBackStackEntryCount
        // reports 0.
        while (mFragments.getBackStackEntryCount() > 0) {
            mFragments.popBackStack();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super gets the result only when dispatchActivityResult returns false.
        if (!mFragments.dispatchActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back pops one fragment entry; with an empty stack the activity's own Back handling
        // applies.
        if (mFragments.getBackStackEntryCount() > 0) {
            mFragments.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragments.dispatchState(Fragment.CREATED);
    }

    @Override
    protected void onDestroy() {
        mFragments.dispatchState(Fragment.INITIALIZING);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super sees the key only when the current fragment is not a BaseFragment or returns
        // false.
        return onKeyDownChild(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    protected boolean onKeyDownChild(int keyCode, KeyEvent event) {
        Fragment fragment = getCurrentFragment();
        return fragment instanceof BaseFragment && ((BaseFragment) fragment).onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        mFragments.dispatchState(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFragments.dispatchState(Fragment.RESUMED);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set only after super has written outState.
        mFragments.mStateSaved = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragments.dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        mFragments.dispatchState(Fragment.CREATED);
        super.onStop();
    }
}
