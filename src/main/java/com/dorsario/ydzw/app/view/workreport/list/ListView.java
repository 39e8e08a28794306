/*
 * Work report list built on LoadingListView: createMode supplies a WorkReportListModel as the data
 * source, and getLayoutView makes a fresh ListItem for each position.
 */
package com.dorsario.ydzw.app.view.workreport.list;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.app.entity.WorkReportEntity;
import com.dorsario.ydzw.app.model.WorkReportListModel;
import com.dorsario.ydzw.widget.LoadingListView;

public class ListView extends LoadingListView<WorkReportEntity> {

	public ListView(Context context) {
		super(context);
	}

	public ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected BaseListModel<WorkReportEntity> createMode() {
		// If the hosting context is not an ITaskContext, the model is created with null.
		ITaskContext context = null;
		if (mContext instanceof ITaskContext) {
			context = (ITaskContext) mContext;
		}
		return new WorkReportListModel(context);
	}
	
	@Override
	protected ILayoutView<WorkReportEntity> getLayoutView(int pos, WorkReportEntity data, int type) {
		// pos, data and type are ignored; the data arrives through the row's own data binding.
		return new ListItem(mContext);
	}

}
