/*
 * Opens WorkFlowAddActivity for a result when the add button is tapped; the fragment's result
 * handling has to match request code 1014.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.view.View;

import com.dorsario.ydzw.app.activity.workflow.WorkFlowAddActivity;

class WorkFlowAddClickListener implements View.OnClickListener {
    final WorkFlowFragment fragment;

    WorkFlowAddClickListener(WorkFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivityForResult(WorkFlowAddActivity.class, 1014);
    }
}
