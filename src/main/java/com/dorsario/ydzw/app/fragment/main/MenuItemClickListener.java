/*
 * Handles the two entries of the workflow popup menu by switching the fragment between its full
 * list and its query list. Each entry sets the title, hides the other list, shows its own list and
 * refreshes only the list that becomes visible.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.view.workflow.WorkFlowMenu;

class MenuItemClickListener implements WorkFlowMenu.IMenuItemClickListener {
    final WorkFlowMenuClickListener menuClickListener;

    MenuItemClickListener(WorkFlowMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    @Override
    public void onAllItemClick(View view) {
        menuClickListener.fragment.titleView.setText(R.string.work_workroll);
        menuClickListener.fragment.queryListView.setVisibility(View.GONE);
        menuClickListener.fragment.listView.setVisibility(View.VISIBLE);
        menuClickListener.fragment.listView.refresh();
    }

    @Override
    public void onMyItemClick(View view) {
        // The "my" entry uses queryListView, so the two lists hold separate contents, and
        // switching back reloads whichever list is shown.
        menuClickListener.fragment.titleView.setText(R.string.work_myworkroll);
        menuClickListener.fragment.listView.setVisibility(View.GONE);
        menuClickListener.fragment.queryListView.setVisibility(View.VISIBLE);
        menuClickListener.fragment.queryListView.refresh();
    }
}
