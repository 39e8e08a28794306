/*
 * Group tab list. getFirstPage starts a thread that runs GroupLoadRunnable, which calls loadGroups
 * and posts the list to the handler, and that handler hands the data to the list. View type 1
 * builds a ListGroup row and every other type builds a ListItem.
 */
package com.dorsario.ydzw.app.view.contact.group;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.app.entity.GroupEntity;
import com.dorsario.ydzw.widget.LoadingNoModelListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListView extends LoadingNoModelListView<GroupEntity> {

	Handler handler;
	
	public ListView(Context context) {
		super(context);
		// The handler is created in the constructor, so results are delivered on the thread that
		// constructed the view.
		handler = new GroupListHandler(this);
	}

	public ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new GroupListHandler(this);
	}

	@Override
	protected int getViewTypeCount() {
		return 2;
	}

	@Override
	protected ILayoutView<GroupEntity> getLayoutView(int position,
			GroupEntity item, int viewType) {
		switch (viewType) {
		case 1:
			return new ListGroup(mContext);
		default:
			return new ListItem(mContext);
		}
	}

	@Override
	protected void getFirstPage() {
		Thread thread = new Thread(new GroupLoadRunnable(this));
		thread.start();
	}
	
	final ArrayList<GroupEntity> loadGroups() {
		ArrayList<GroupEntity> groups = new ArrayList<GroupEntity>();
		// The locally cached groups are read first, so a failed server fetch still leaves them in
		// place.
		List<EMGroup> EMGroups = EMGroupManager.getInstance().getAllGroups();
		try {
			// If this throws, the exception is printed and the cached list from the previous line
			// is kept; if it succeeds, the server list replaces it.
			EMGroups = EMGroupManager.getInstance().getGroupsFromServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if ( EMGroups != null ) {
			for ( int i = 0; i < EMGroups.size(); i++ ) {
				GroupEntity group = new GroupEntity();
				group.setEmGroup(EMGroups.get(i));
				groups.add(group);
			}
		}
		// Sorted by GroupEntity's natural ordering; an empty or null source still returns an
		// empty, non-null list.
		Collections.sort(groups);
		return groups;
	}
}
