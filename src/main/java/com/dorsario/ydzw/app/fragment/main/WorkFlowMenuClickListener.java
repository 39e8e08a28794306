package com.dorsario.ydzw.app.fragment.main;

import android.view.View;

import com.bralaren.framework.manager.WindowManager;
import com.dorsario.ydzw.app.view.workflow.WorkFlowMenu;

class WorkFlowMenuClickListener implements View.OnClickListener {
    final WorkFlowFragment fragment;

    WorkFlowMenuClickListener(WorkFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2130837617, 0);
        WorkFlowMenu menu = WorkFlowMenu.get();
        menu.setMenuClickListener(new MenuItemClickListener(this));
        menu.setOnDismissListener(new MenuDismissListener(this));
        // 49 = Gravity.TOP | Gravity.CENTER_HORIZONTAL
        menu.showAtLocation(
                fragment.titleView,
                49,
                0,
                (int) fragment.getResources().getDimension(2131230755) + (int) WindowManager.get().getStatusBarHeight()
        );
    }
}
