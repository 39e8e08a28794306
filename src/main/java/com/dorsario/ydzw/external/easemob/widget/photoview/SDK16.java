/*
 * Wraps View.postOnAnimation, which needs API level 16, so callers can keep that call in one
 * class.
 */
package com.dorsario.ydzw.external.easemob.widget.photoview;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class SDK16 {
    public static void postOnAnimation(View view, Runnable r) {
        view.postOnAnimation(r); // API 16+
    }
}
