/*
 * Decides when a fling on the guide's last page ends the guide. Only a mostly horizontal leftward
 * fling of at least the activity's swipeThreshold qualifies. For example, with a threshold of 360
 * a fling from x=900 to x=500 (difference 400) finishes the guide when vertical travel is under
 * 400. On any other page nothing happens.
 */
package com.dorsario.ydzw.app.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GuideFlingListener extends GestureDetector.SimpleOnGestureListener {

    final GuideActivity activity;

    GuideFlingListener(GuideActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        boolean isEnd = false;

        if (activity.currentPage == activity.pageViews.size() - 1) {// 如果当前显示最后一页
            if (Math.abs(e1.getX() - e2.getX()) > Math
                    .abs(e1.getY() - e2.getY())// 如果x轴距离大于y轴距离
                    && (e1.getX() - e2.getX() <= -activity.swipeThreshold || e1.getX()
                            - e2.getX() >= activity.swipeThreshold)// 并且滑动距离大于阈值
                    && e1.getX() - e2.getX() >= activity.swipeThreshold) {
                activity.finishGuide();

                isEnd = true;
            }
        }

        // Returns true only after finishGuide ran, which makes GuideActivity.dispatchTouchEvent
        // cancel the event.
        return isEnd;
    }
}
