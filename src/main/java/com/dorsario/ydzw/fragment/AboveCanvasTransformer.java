/*
 * Shrinks and shifts the content canvas as the sliding menu opens. Scale runs from 1.0 when closed
 * to 0.8 when fully open, about the canvas center. The sideways shift grows from 0 to a fifth of
 * the width, and its sign comes from the activity menu's open direction.
 */
package com.dorsario.ydzw.fragment;

import android.graphics.Canvas;
import android.view.View;

import com.bralaren.framework.widget.slidemenu.SlidingMenu.CanvasTransformer;

class AboveCanvasTransformer extends CanvasTransformer {

    final SlidingFragmentActivity activity;

    AboveCanvasTransformer(SlidingFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getShadowBottom(View shadowView,float percentOpen) {
        return 0;
    }

    @Override
    public int getShadowTop(View shadowView,float percentOpen) {
        return 0;
    }

    @Override
    public void transformCanvas(Canvas canvas, float percentOpen) {
        // Both axes use the same formula, so the scaling is uniform; at percentOpen 0.5 each axis
        // is 0.9 and a 1000-pixel canvas shifts by 100 pixels.
        float scale = 0.8f + (1.0f - percentOpen) * 0.2f;
        float scaleDiff = (1.0f - percentOpen) * 0.2f + 0.8f;
        canvas.scale(scale, scaleDiff, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
        int direction = activity.mSlidingMenu.getDirectionOpen() < 0 ? -1 : 1;
        canvas.translate(direction * canvas.getWidth() * (1 - scale), 0);
    }
}
