/*
 * Responds to a join click on a search result by showing a prompt that asks the user for a reason
 * to join that company.
 */
package com.dorsario.ydzw.app.fragment.init;

import com.dorsario.ydzw.app.entity.CompanyEntity;
import com.dorsario.ydzw.app.view.company.SearchListView;
import com.dorsario.ydzw.widget.PromptDialog;

class JoinActionCallback implements SearchListView.IActionCallback {

    final JoinFragment fragment;

    JoinActionCallback(JoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onJoinClicked(final CompanyEntity company) {
        // The dialog and its dismiss listener are made once and kept on the fragment. Each click
        // swaps in a new callback so OK applies to the newly chosen company.
        if (fragment.promptDialog == null) {
            fragment.promptDialog = new PromptDialog(fragment.getActivity(), "实例:  产品部张三申请加入~", "请输入加入企业理由");
            fragment.promptDialog.setOnDismissListener(new JoinDialogDismissListener(this));
        }

        fragment.promptDialog.setDialogCallback(new JoinDialogCallback(this, company));
        fragment.promptDialog.reset();
        fragment.promptDialog.show();
    }
}
