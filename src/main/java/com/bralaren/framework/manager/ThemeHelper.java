/*
 * Maps a resource id to its themed variant at run time. The result is applied to a view's
 * background or text color, or returned as a color.
 */
package com.bralaren.framework.manager;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bralaren.framework.BaseApplication;

/**
 * Sets resources by the current theme: for a theme "night" the resource "name_night" of the same
 * type is used where it exists, otherwise the given one.
 */
public class ThemeHelper {

    private static int getThemeResourceID(Resources res, int resId) {
        String theme = ThemeManager.get().getTheme();
        // With no theme set, or with id 0, the id passes through unchanged.
        if (resId == 0 || TextUtils.isEmpty(theme)) {
            return resId;
        }
        // With theme night and R.color.title, this asks for the color title_night in the same
        // package. getIdentifier returns 0 when that resource is absent, so the given id is kept.
        int id = res.getIdentifier(res.getResourceEntryName(resId) + "_" + theme,
                res.getResourceTypeName(resId), res.getResourcePackageName(resId));
        return id != 0 ? id : resId;
    }

    public static void setBackgroundResourceID(View view, int resId) {
        view.setBackgroundResource(getThemeResourceID(view.getResources(), resId));
    }

    public static void setTextColor(TextView view, int colorResId) {
        Resources res = view.getResources();
        view.setTextColor(res.getColorStateList(getThemeResourceID(res, colorResId)));
    }

    public static int getResourceColor(int colorResId) {
        // Id 0 gives color 0 without touching the resources.
        if (colorResId == 0) {
            return 0;
        }
        Resources res = BaseApplication.get().getResources();
        return res.getColor(getThemeResourceID(res, colorResId));
    }
}
