/*
 * Opens the workflow popup menu below the title bar, flips the title arrow up and wires item and
 * dismiss listeners that act on the owning fragment. The y offset is the title bar dimension in
 * pixels plus the status bar height; for example, a dimension of 144.0 truncates to 144, and
 * adding 72 gives 216.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.view.View;

import com.dorsario.ydzw.R;
import com.bralaren.framework.manager.WindowManager;
import com.dorsario.ydzw.app.view.workflow.WorkFlowMenu;

class WorkFlowMenuClickListener implements View.OnClickListener {
    final WorkFlowFragment fragment;

    WorkFlowMenuClickListener(WorkFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_u, 0);
        WorkFlowMenu menu = WorkFlowMenu.get();
        // Both listeners are installed again on each click, so whatever instance
        // WorkFlowMenu.get() returns reports to this fragment.
        menu.setMenuClickListener(new MenuItemClickListener(this));
        menu.setOnDismissListener(new MenuDismissListener(this));
        // 49 = Gravity.TOP | Gravity.CENTER_HORIZONTAL
        menu.showAtLocation(
                fragment.titleView,
                49,
                0,
                (int) fragment.getResources().getDimension(R.dimen.widget_titlebar_height) + WindowManager.get().getStatusBarHeight()
        );
    }
}
