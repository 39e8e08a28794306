/*
 * Main-thread half of the group-list load. It takes the list that GroupLoadRunnable posts, sets it
 * as the ListView's data source, and then ends the loading state with true.
 */
package com.dorsario.ydzw.app.view.contact.group;

import android.os.Handler;
import android.os.Message;

import com.dorsario.ydzw.app.entity.GroupEntity;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
class GroupListHandler extends Handler {
	final ListView listView;
	
	GroupListHandler(ListView listView) {
		this.listView = listView;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Unchecked cast, hence the class-level SuppressWarnings; it relies on GroupLoadRunnable
		// always putting an ArrayList of GroupEntity into msg.obj.
		ArrayList<GroupEntity> groups = (ArrayList<GroupEntity>) msg.obj;
		listView.setDataSource(groups);
		listView.onEndLoad(true);
	}
}
