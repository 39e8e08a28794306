/*
 * Filters the contact selection list whenever a company or department row is clicked. It always
 * builds the new list from ListView.dataItems, the full loaded set, so unchecking a row brings
 * back every row that was hidden earlier.
 */
package com.dorsario.ydzw.app.view.contact.select;

import android.view.View;

import com.dorsario.ydzw.app.entity.ContactUserEntity;

import java.util.ArrayList;

class SelectCallback implements ListView.IActionCallback {
	
	final ListView listView;
	
	SelectCallback(ListView listView) {
		this.listView = listView;
	}
	
	@Override
	public void onItemClicked(View view, ContactUserEntity dataItem) {
		// A checked company hides every non-company row; a checked department hides its own members.
		ArrayList<ContactUserEntity> newItems = new ArrayList<ContactUserEntity>();
		if (dataItem.isCompany()) {
			for (int i = 0; i < listView.dataItems.size(); i++) {
				if (dataItem.isChecked) {
					if (listView.dataItems.get(i).isCompany())
						newItems.add(listView.dataItems.get(i));
					else
						listView.dataItems.get(i).isChecked = false;
				} else {
					newItems.add(listView.dataItems.get(i));
				}
			}
		} else if (dataItem.isDept()) {
			for (int i = 0; i < listView.dataItems.size(); i++) {
				if (listView.dataItems.get(i).isCompany() || listView.dataItems.get(i).isDept()) {
					newItems.add(listView.dataItems.get(i));
				} else {
					if (dataItem.isChecked) {
						// Members match their department by deptId against the clicked entry's id.
						// A matching member is hidden and unchecked, so getSelectArray cannot
						// return it alongside its department.
						if (!dataItem.id.equals(listView.dataItems.get(i).deptId))
							newItems.add(listView.dataItems.get(i));
						else
							listView.dataItems.get(i).isChecked = false;
					} else {
						newItems.add(listView.dataItems.get(i));
					}
				}
			}
		}
		// Only the displayed data changes; dataItems keeps the full set for the next click.
		listView.setDataSource(newItems);
	}

}
