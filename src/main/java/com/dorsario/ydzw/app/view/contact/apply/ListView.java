/*
 * Loads the applications through an ApplyListModel and draws each one as a ListItem carrying the
 * callback stored here, so a host sets the callback to handle accept, refuse and delete.
 */
package com.dorsario.ydzw.app.view.contact.apply;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.app.entity.ApplyEntity;
import com.dorsario.ydzw.app.model.ApplyListModel;
import com.dorsario.ydzw.widget.LoadingListView;

/**
 * Applications to join the company, all loaded at once.
 */
public class ListView extends LoadingListView<ApplyEntity> {

	public ListView(Context context) {
		super(context);
	}

	public ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected BaseListModel<ApplyEntity> createMode() {
		// The model gets the context as a task context only when it implements ITaskContext,
		// otherwise null.
		ITaskContext context = mContext instanceof ITaskContext ? (ITaskContext) mContext : null;
		return new ApplyListModel(context);
	}

	@Override
	protected boolean enabledLoadNextPage() {
		return false;
	}

	@Override
	protected ILayoutView<ApplyEntity> getLayoutView(int position, ApplyEntity dataItem, int itemType) {
		ListItem item = new ListItem(mContext);
		// The callback is copied into each row as it is built, so set it before rows are created;
		// rows built earlier keep the old one.
		item.setActionCallback(actionCallback);
		return item;
	}

	private IActionCallback actionCallback;

	public void setActionCallback(IActionCallback callback) {
		this.actionCallback = callback;
	}

	/** status is ContextConstant.APPLY_ACCEPT, APPLY_REFUSE or APPLY_DELETE. */
	public interface IActionCallback {
		public void onApplyAction(View view, ApplyEntity apply, int status);
	}
}
