/*
 * Tab bar for the main screen, giving the base tab bar four child view ids and its layout. The
 * focus and unfocus overrides restyle a single tab from its index: they swap the tab's top icon
 * between the focused and unfocused drawable for that position and set the matching text color.
 */
package com.dorsario.ydzw.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralaren.framework.widget.MTabBar;
import com.dorsario.ydzw.R;

/**
 * @note 主界面页签栏定义
 */
public class MainTabBar extends MTabBar {
    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int[] getChildViewResIDs() {
        // Four ids, matching the four cases 0 to 3 handled in the focus and unfocus switches
        // below.
        return new int[] { R.id.cloud, R.id.publish,
                R.id.chat,R.id.my, };
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_main_bar;
    }

    @Override
    protected void focusChildView(int index, View childView) {
        int iconId = 0;
        // An index outside 0 to 3 leaves iconId at 0, and passing 0 to
        // setCompoundDrawablesWithIntrinsicBounds sets no top drawable.
        switch (index) {
        case 0:
            iconId = R.drawable.mainbar_workflow_focus;
            break;
        case 1:
            iconId = R.drawable.mainbar_message_focus;
            break;
        case 2:
            iconId = R.drawable.mainbar_job_focus;
            break;
        case 3:
            iconId = R.drawable.mainbar_my_focus;
            break;
        }

        // Each tab must be a ViewGroup whose first child is the TextView; the icon is drawn above
        // its text as the top compound drawable.
        TextView textView = (TextView) ((ViewGroup) childView).getChildAt(0);
        textView.setTextColor(getResources().getColor(R.color.mainbar_text_focus));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);
    }

    @Override
    protected void unfocusChildView(int index, View childView) {
        int iconId = 0;
        switch (index) {
        case 0:
            iconId = R.drawable.mainbar_workflow_unfocus;
            break;
        case 1:
            iconId = R.drawable.mainbar_message_unfocus;
            break;
        case 2:
            iconId = R.drawable.mainbar_job_unfocus;
            break;
        case 3:
            iconId = R.drawable.mainbar_my_unfocus;
            break;
        }

        TextView textView = (TextView) ((ViewGroup) childView).getChildAt(0);
        textView.setTextColor(getResources().getColor(R.color.mainbar_text_unfocus));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);
    }

    @Override
    protected void initializeLayout(Context context) {
        super.initializeLayout(context);
        // Set after the base setup, so the bar stacks its children vertically.
        setOrientation(LinearLayout.VERTICAL);
    }

}
