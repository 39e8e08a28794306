/*
 * Listens to an animation and acts only when it ends, hiding the view it was given; the start and
 * repeat events do nothing.
 */
package com.dorsario.ydzw.widget;

import android.view.View;
import android.view.animation.Animation;

/**
 * Removes the faded-out view from sight when the fade ends.
 */
class HideViewAnimationListener implements Animation.AnimationListener
{

    final WebView webView;
    private final View view;

    HideViewAnimationListener(WebView webView, View view)
    {
        super();
        this.webView = webView;
        this.view = view;
    }

    public void onAnimationStart(Animation animation)
    {
    }

    public void onAnimationEnd(Animation animation)
    {
        // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
        view.setVisibility(View.GONE);
    }

    public void onAnimationRepeat(Animation animation)
    {
    }
}
