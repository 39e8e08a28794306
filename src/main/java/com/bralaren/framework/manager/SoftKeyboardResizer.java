/*
 * Shrinks the activity's first content child to the visible window height while the soft keyboard
 * is shown, and restores the full height when it is hidden. The constructor registers a
 * LayoutListener on that child, so each layout pass calls resizeForKeyboard. That method compares
 * the visible frame height with the last one seen and changes the layout params only when it
 * differs.
 */
package com.bralaren.framework.manager;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 当有软键盘弹出时，将软键盘占据的区域剪去作为view的高度
 */
class SoftKeyboardResizer {
    final WindowManager windowManager;
    private View contentView;
    /**
     * Starts at 0, so the first layout pass always sets a height.
     */
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentLayoutParams;

    SoftKeyboardResizer(WindowManager windowManager, Activity activity) {
        this.windowManager = windowManager;
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        this.contentView = content.getChildAt(0);

        // OnGlobalLayoutListener监听当界面的一些组件重新加载时触发。
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        // The cast holds because the child sits directly inside the content FrameLayout; the same
        // params object is edited in place on every resize.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    final void resizeForKeyboard() {
        int currVisibleHeight = visibleFrameHeight();
        // 当可视界面的高度发生改变时
        if (currVisibleHeight != lastVisibleHeight) {
            int displayHeight = contentView.getRootView().getHeight();
            int keyboardHeight = displayHeight - currVisibleHeight;
            // A gap bigger than a quarter of the root height counts as a keyboard. With a root of
            // 1920 and a visible height of 1100, the gap of 820 exceeds 480, so the height becomes
            // 1100; a gap of 75 keeps the full 1920.
            if (keyboardHeight > displayHeight / 4) {
                contentLayoutParams.height = displayHeight - keyboardHeight;
            } else {
                contentLayoutParams.height = displayHeight;
            }
            contentView.requestLayout();
            // Recording the height makes later passes, including the one caused by requestLayout,
            // do nothing until the visible frame changes again.
            lastVisibleHeight = currVisibleHeight;
        }
    }

    private int visibleFrameHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // The visible height is the window's visible display frame from top to bottom, which
        // excludes the area covered by the keyboard.
        return r.bottom - r.top;
    }

}
