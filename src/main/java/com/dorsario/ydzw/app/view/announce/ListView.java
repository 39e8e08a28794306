/*
 * Lists announcements using one lazily created AnnounceListModel, with a new ListItem for every
 * row. getType and setType call createMode first, so they work before the list has asked for its
 * model. Both act on the same model instance the list loads from.
 */
package com.dorsario.ydzw.app.view.announce;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.app.entity.AnnounceEntity;
import com.dorsario.ydzw.app.model.AnnounceListModel;
import com.dorsario.ydzw.widget.LoadingListView;

public class ListView extends LoadingListView<AnnounceEntity> {

	private AnnounceListModel listModel;

	public ListView(Context context) {
		super(context);
	}

	public ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected BaseListModel<AnnounceEntity> createMode() {
		// The model is created once. The context is passed only when it can run tasks; otherwise
		// null is passed.
		if (listModel == null) {
			ITaskContext context = (mContext instanceof ITaskContext) ? (ITaskContext) mContext
					: null;
			listModel = new AnnounceListModel(context);
		}
		return listModel;
	}

	@Override
	protected ILayoutView<AnnounceEntity> getLayoutView(int index,
			AnnounceEntity entity, int viewType) {
		return new ListItem(mContext);
	}

	public int getType() {
		createMode();
		return listModel.getType();
	}

	public void setType(int type) {
		createMode();
		listModel.setType(type);
	}
}
