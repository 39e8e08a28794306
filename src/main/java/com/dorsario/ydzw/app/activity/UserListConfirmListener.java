/*
 * Handles the confirm action of UserListActivity: it collects every entry marked isselected from
 * the list's data source. With none, a toast asks for at least one member and the screen stays
 * open. Otherwise the list is returned as the serializable "contact" extra with RESULT_OK. For
 * example, three entries with two selected return a two-element list.
 */
package com.dorsario.ydzw.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorsario.ydzw.app.entity.ContactEntity;

import java.util.ArrayList;

class UserListConfirmListener implements View.OnClickListener {

    final UserListActivity activity;

    UserListConfirmListener(UserListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        ArrayList<ContactEntity> list1 = new ArrayList<ContactEntity>();
        ArrayList<ContactEntity> dataSource = activity.userListView.getDataSource();
        // A null data source is treated as no selection.
        if (dataSource != null) {
            for (int i = 0; i < dataSource.size(); i++) {
                if (dataSource.get(i).isselected) {
                    list1.add(dataSource.get(i));
                }
            }

        }
        if (list1.size() < 1) {
            activity.showToastMessage("请至少选择一个成员");
        } else {
            Bundle b = new Bundle();
            b.putSerializable("contact", list1);
            Intent i = new Intent();
            i.putExtras(b);
            activity.setResult(Activity.RESULT_OK, i);
            activity.finish();
        }
    }
}
