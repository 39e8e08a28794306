/*
 * Keeps the department list in step with local broadcasts. An added department is inserted and the
 * list re-sorted, an updated one is merged into the entry with the same id, and a removal triggers
 * a full reload. Add and update events are dropped when the intent has no dept extra or the list
 * has no data yet.
 */
package com.dorsario.ydzw.app.view.dept;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorsario.ydzw.app.entity.DeptEntity;

import java.util.ArrayList;
import java.util.Collections;

class DeptUpdateReceiver extends BroadcastReceiver {
	
	final ListView view;
	
	DeptUpdateReceiver(ListView view) {
		this.view = view;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null)
			return;
		String action = intent.getAction();
		if ("action_dept_add".equals(action)) {
			DeptEntity dept = (DeptEntity) intent.getSerializableExtra("dept");
			if (dept != null) {
				ArrayList<DeptEntity> dataItems = view.getDataSource();
				if (dataItems != null) {
					dataItems.add(dept);
					// Uses DeptEntity's natural ordering so the new entry lands in its sorted
					// place.
					Collections.sort(dataItems);
					view.setDataSource(dataItems);
				}
			}
		} else if ("action_dept_update".equals(action)) {
			DeptEntity dept = (DeptEntity) intent.getSerializableExtra("dept");
			if (dept != null) {
				ArrayList<DeptEntity> dataItems = view.getDataSource();
				if (dataItems != null) {
					for (int i = 0; i < dataItems.size(); i++) {
						// Only the first entry with the same id is updated in place, and then the
						// rows are redrawn.
						if (dept.id.equals(dataItems.get(i).id)) {
							dataItems.get(i).update(dept);
							view.notifyDataSetChanged();
							break;
						}
					}
				}
			}
		} else if ("action_dept_remove".equals(action)) {
			// Removal reads no extra, so the whole list is reloaded instead of edited.
			view.refresh();
		}
	}

}
