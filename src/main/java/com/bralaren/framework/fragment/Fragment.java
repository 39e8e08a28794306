/*
 * Holds one fragment's state and lifecycle callbacks. FragmentManager fills in mActivity,
 * mFragmentManager and mView and calls the on methods as it moves mState through the four ordered
 * states. Subclasses override those callbacks, chiefly onCreateView to supply the view.
 */
package com.bralaren.framework.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A piece of an activity's screen with its own lifecycle, run by the activity's
 * {@link FragmentManager}: created with its view when added, started and resumed with the activity,
 * destroyed when removed.
 */
public class Fragment {
    /**
     * The states are ordered so that FragmentManager can compare them with < and >. A move from
     * CREATED to RESUMED runs onStart and then onResume.
     */
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    int mState = INITIALIZING;
    Activity mActivity;
    FragmentManager mFragmentManager;
    View mView;
    Bundle mArguments;
    String mTag;
    int mContainerId;
    /**
     * A hidden fragment is held at STARTED at most, so hiding it pauses it and showing it resumes
     * it.
     */
    boolean mHidden;
    Fragment mTarget;

    public final Activity getActivity() {
        return mActivity;
    }

    public final Resources getResources() {
        // mActivity is set only when FragmentManager adds the fragment, so this method and the
        // string lookups throw NullPointerException before that.
        return mActivity.getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final Fragment getTargetFragment() {
        return mTarget;
    }

    public View getView() {
        return mView;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null leaves the fragment without a view, and nothing is added to its
        // container.
        return null;
    }

    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public void setTargetFragment(Fragment fragment, int requestCode) {
        mTarget = fragment;
    }

    public void startActivity(Intent intent) {
        mActivity.startActivity(intent);
    }

    /** The result comes back to this fragment's {@link #onActivityResult}. */
    public void startActivityForResult(Intent intent, int requestCode) {
        // The manager keys the fragment by requestCode, so a later request with the same code from
        // another fragment takes its place.
        mFragmentManager.startActivityFromFragment(this, intent, requestCode);
    }
}
