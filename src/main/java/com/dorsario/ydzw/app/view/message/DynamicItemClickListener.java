/*
 * Opens the dynamic-feed activity from its row only after the current user has finished company
 * setup; otherwise it shows a prompt toast and does not navigate.
 */
package com.dorsario.ydzw.app.view.message;

import android.view.View;

import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.activity.dynamic.DynamicActivity;
import com.dorsario.ydzw.app.entity.UserEntity;

class DynamicItemClickListener implements View.OnClickListener {

    final DynamicItem item;

    DynamicItemClickListener(DynamicItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if(!UserEntity.get().hasFinishedCompanys()) {
            item.showToastMessage(R.string.text_prompt_finish_company);
            return;
        }
        item.startActivity(DynamicActivity.class);
    }
}
