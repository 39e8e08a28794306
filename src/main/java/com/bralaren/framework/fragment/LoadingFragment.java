/*
 * Wraps a fragment's content in a FrameLayout with optional blank and error views and a required
 * loading view. gotoBlank, gotoError, gotoLoading and gotoSuccessful switch among these views, and
 * each sets mStatus. onResume calls onApplyLoadingData when the status is INITIALIZED or ERROR,
 * and a click on the error view calls it too. The base onApplyLoadingData only shows the loading
 * view.
 */
package com.bralaren.framework.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

/**
 * Fragment whose content is stacked with blank, error and loading views; the goto methods choose
 * which one shows. It loads on resume until loading has succeeded.
 */
public abstract class LoadingFragment extends BaseFragment {
    /**
     * Statuses are only compared for equality. INITIALIZED is set once the views exist, and it is
     * what triggers the first load.
     */
    public static final int NOTSET = 0;
    public static final int INITIALIZED = 1;
    public static final int LOADING = 2;
    public static final int SUCCESSFUL = 4;
    public static final int ERROR = 5;

    protected View ContentView;
    protected View LoadingView;
    protected View BlankView;
    protected View ErrorView;
    protected int mStatus = NOTSET;
    /** Main-thread handler; public for the listeners of subclasses that post to it. */
    public Handler mHandler = new Handler();

    @Override
    View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        FrameLayout wrapped = new FrameLayout(getActivity());
        ContentView = super.onCreateContentView(inflater, container);
        // -1 is MATCH_PARENT for width and height. The FrameLayout draws later children on top, so
        // the loading view, added last, covers the rest.
        wrapped.addView(ContentView, -1, -1);
        BlankView = getBlankView();
        ErrorView = getErrorView();
        LoadingView = getLoadingView();
        // Without a loading view, building the fragment's view fails here, before anything is
        // shown.
        if (LoadingView == null) {
            throw new IllegalStateException("you should override getLoadingView method");
        }
        for (View v : new View[] { BlankView, ErrorView, LoadingView }) {
            if (v != null) {
                wrapped.addView(v, -1, -1);
                v.setVisibility(View.GONE);
            }
        }
        mStatus = INITIALIZED;
        return wrapped;
    }

    protected boolean getAutoLoading() {
        return true;
    }

    protected View getBlankView() {
        return null;
    }

    protected View getErrorView() {
        return null;
    }

    protected View getLoadingView() {
        return null;
    }

    /** Blank counts as SUCCESSFUL, so resuming does not load again. */
    public void gotoBlank() {
        show(LoadingView, false);
        show(ContentView, false);
        show(ErrorView, false);
        show(BlankView, true);
        mStatus = SUCCESSFUL;
    }

    public void gotoError() {
        // When already in error this returns early, as gotoLoading does while loading;
        // gotoSuccessful and gotoBlank always reapply their views.
        if (mStatus == ERROR) {
            return;
        }
        hideLoadingView();
        show(ContentView, false);
        show(BlankView, false);
        show(ErrorView, true);
        mStatus = ERROR;
    }

    public void gotoLoading() {
        if (mStatus == LOADING) {
            return;
        }
        // With the default of true the content is hidden during loading. A subclass returning
        // false keeps the content visible under the loading view.
        show(ContentView, !hideContentOnAction());
        show(BlankView, false);
        show(ErrorView, false);
        show(LoadingView, true);
        mStatus = LOADING;
    }

    public void gotoSuccessful() {
        hideLoadingView();
        show(BlankView, false);
        show(ErrorView, false);
        show(ContentView, true);
        mStatus = SUCCESSFUL;
    }

    protected boolean hideContentOnAction() {
        return true;
    }

    /** A shown loading view fades out; its container draws it until the fade ends. */
    private void hideLoadingView() {
        // Only a visible loading view fades, so a call made after another goto method has already
        // hidden it starts no animation.
        if (LoadingView.getVisibility() == View.VISIBLE) {
            AlphaAnimation fade = new AlphaAnimation(1.0F, 0.0F);
            fade.setDuration(1000L);
            LoadingView.startAnimation(fade);
            LoadingView.setVisibility(View.GONE);
        }
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Both the error view's click listener and onResume come here, so overriding this method
     * changes what a retry and a resume do.
     */
    public void onApplyLoadingData() {
        gotoLoading();
    }

    public void onApplyTheme(String theme) {
    }

    @Override
    protected void onBindListener() {
        super.onBindListener();
        if (ErrorView != null) {
            ErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onApplyLoadingData();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // NOTSET means no view exists yet, and LOADING or SUCCESSFUL mean there is nothing to
        // redo. So only the first resume after the views are built, or a resume after an error,
        // loads.
        if (getAutoLoading() && (mStatus == INITIALIZED || mStatus == ERROR)) {
            onApplyLoadingData();
        }
    }
}
