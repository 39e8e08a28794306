/*
 * Forwards every global layout pass of the view tree it is registered on to
 * SoftKeyboardResizer.resizeForKeyboard, so the content height is checked again.
 */
package com.bralaren.framework.manager;

import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SoftKeyboardResizer owner;

    LayoutListener(SoftKeyboardResizer owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        this.owner.resizeForKeyboard();
    }
}
