/*
 * Scales up the menu canvas behind the content as the menu opens, mirroring
 * AboveCanvasTransformer. Scale rises from 0.8 at percentOpen 0 to 1.0 at 1, and the sideways
 * shift shrinks to zero. A negative open direction shifts it left.
 */
package com.dorsario.ydzw.fragment;

import android.graphics.Canvas;

import com.bralaren.framework.widget.slidemenu.SlidingMenu.CanvasTransformer;

class BehindCanvasTransformer extends CanvasTransformer {

    final SlidingFragmentActivity activity;

    BehindCanvasTransformer(SlidingFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformCanvas(Canvas canvas, float percentOpen) {
        float scale = 0.8f + 0.2f * percentOpen;
        float scaleDiff = 0.2f * percentOpen + 0.8f;
        canvas.scale(scale, scaleDiff, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
        int direction = activity.mSlidingMenu.getDirectionOpen() < 0 ? -1 : 1;
        canvas.translate(direction * canvas.getWidth() * (1 - scale), 0);
    }
}
