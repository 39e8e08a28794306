/*
 * Background half of the group-list load. getFirstPage runs it on a new thread, where it calls
 * loadGroups and posts the result to the list's handler for the UI thread.
 */
package com.dorsario.ydzw.app.view.contact.group;

import android.os.Message;

import com.dorsario.ydzw.app.entity.GroupEntity;

import java.util.ArrayList;

class GroupLoadRunnable implements Runnable {
	final ListView listView;
	
	GroupLoadRunnable(ListView listView) {
		this.listView = listView;
	}
	
	@Override
	public void run() {
		ArrayList<GroupEntity> groups = listView.loadGroups();
		// The message goes to the list's handler, so the result is handled on the thread that
		// built the handler, not on this worker thread.
		Message msg = listView.handler.obtainMessage();
		msg.obj = groups;
		listView.handler.sendMessage(msg);
	}
}
