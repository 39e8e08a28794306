/*
 * Loading list of departments drawn from a single DeptListModel, with paging disabled. Group type
 * 1 rows become ListGroup headers, and all other rows become ListItem views that carry the model's
 * type and report taps through DeptCallbackRelay to actionCallback. Loaded data passes through
 * transferDataSource, which marks the preselected department and stamps the model's type on each
 * entry. While attached, the view listens for local department broadcasts through
 * DeptUpdateReceiver.
 */
package com.dorsario.ydzw.app.view.dept;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;

import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.app.entity.DeptEntity;
import com.dorsario.ydzw.app.model.DeptListModel;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.LoadingListView;

import java.util.ArrayList;

public class ListView extends LoadingListView<DeptEntity> {
	
	public ListView(Context context) {
		super(context);
	}

	public ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Created once and reused, so options set through setType and setShowAllStore before loading
	 * stay on the model that loads.
	 */
	private DeptListModel model;

	@Override
	protected BaseListModel<DeptEntity> createMode() {
		// Created lazily because the setters may need the model before the framework first calls
		// createMode.
		if (model == null) {
			ITaskContext context = mContext instanceof ITaskContext ? (ITaskContext) mContext : null;
			model = new DeptListModel(context);
		}
		return model;
	}

	@Override
	protected boolean enabledLoadNextPage() {
		return false;
	}

	@Override
	protected ILayoutView<DeptEntity> getLayoutView(int groupId, DeptEntity dataItem, int groupType) {
		MRelativeLayout layout = null;
		switch (groupType) {
		case 1:
			layout = new ListGroup(mContext);
			break;
		default:
			// Row style follows the model's type at the moment the row is created.
			layout = new ListItem(mContext);
			((ListItem) layout).setType(model.getType());
			((ListItem) layout).setActionCallback(itemCallback);
			break;
		}
		return layout;
	}

	@Override
	protected int getViewTypeCount() {
		return 2;
	}

	@Override
	protected ArrayList<DeptEntity> transferDataSource(ArrayList<DeptEntity> model) {
		if (model != null) {
			// Only the first entry whose id matches is marked selected; when StringUtils.isEmpty
			// reports the id empty, nothing is marked.
			if (!StringUtils.isEmpty(selectDeptId)) {
				for (int i = 0; i < model.size(); i++) {
					if (selectDeptId.equals(model.get(i).id)) {
						model.get(i).selected = true;
						break;
					}
				}
			}
			// Every entry gets the current model type; for example, after setType(0) all entries
			// carry type 0.
			for (int i = 0; i < model.size(); i++)
				model.get(i).type = ((DeptListModel) getMode()).getType();
			return model;
		}
		return model;
	}
	
	private ListView.IActionCallback itemCallback = new DeptCallbackRelay(this);
	private BroadcastReceiver receiver = new DeptUpdateReceiver(this);
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_dept_add");
		filter.addAction("action_dept_update");
		filter.addAction("action_dept_remove");
		// Registered on attach and removed on detach, so broadcasts reach the list only while it
		// is attached to a window.
		Application.get().registerLocalReceiver(receiver, filter);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Application.get().unregisterLocalReceiver(receiver);
	}

	/**
	 * Department to mark as selected on the next load.
	 */
	private String selectDeptId;
	
	public void setSelectDeptId(String selectDeptId) {
		this.selectDeptId = selectDeptId;
	}
	
	public void setShowAllStore(boolean showAllStore) {
		// Makes sure the model exists so the option can be set before the first load; setType
		// below does the same.
		createMode();
		model.setShowAllStore(showAllStore);
	}
	
	public void setType(int type) {
		createMode();
		model.setType(type);
	}
	
	/**
	 * Read at click time by DeptCallbackRelay; while it is null, clicks are dropped.
	 */
	ListView.IActionCallback actionCallback;
	
	public void setActionCallback(ListView.IActionCallback callback) {
		this.actionCallback = callback;
	}

	public interface IActionCallback {
		public void onDeptClicked(View view, DeptEntity dataItem);
	}

}
