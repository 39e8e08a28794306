/*
 * Loading list of contact users for multi-selection, backed by ContactUserListModel with paging
 * turned off. Rows of group type 0 and 1 become ListDept views wired to one shared SelectCallback,
 * and all other rows become ListItem views. Each load state resets dataItems, the full loaded list
 * that SelectCallback filters from and getSelectArray scans for checked entries.
 */
package com.dorsario.ydzw.app.view.contact.select;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.app.entity.ContactUserEntity;
import com.dorsario.ydzw.app.model.ContactUserListModel;
import com.dorsario.ydzw.widget.LoadingListView;

import java.util.ArrayList;

public class ListView extends LoadingListView<ContactUserEntity> {

	public ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected BaseListModel<ContactUserEntity> createMode() {
		// The model gets a task context only when the host context implements ITaskContext,
		// otherwise null.
		ITaskContext context = mContext instanceof ITaskContext ? (ITaskContext) mContext
				: null;
		return new ContactUserListModel(context);
	}

	@Override
	protected boolean enabledLoadNextPage() {
		return false;
	}

	@Override
	protected ILayoutView<ContactUserEntity> getLayoutView(int groupId,
			ContactUserEntity dataItem, int groupType) {
		MRelativeLayout layout = null;
		switch (groupType) {
		// Group types 0 and 1 share the department row; only these rows trigger filtering.
		case 0:
		case 1:
			layout = new ListDept(mContext);
			((ListDept) layout).setActionCallback(itemCallback);
			break;
		default:
			layout = new ListItem(mContext);
			break;
		}
		return layout;
	}
	
	/**
	 * Full result of the last load. SelectCallback builds the displayed list from it, so the rows
	 * on screen may be a subset. It stays null until one of the goto methods runs.
	 */
	ArrayList<ContactUserEntity> dataItems;
	private IActionCallback itemCallback = new SelectCallback(this);
	
	/**
	 * Scans dataItems rather than the shown rows and must not be called before a load state has
	 * set it. Hidden rows add nothing, because SelectCallback unchecks every row it hides.
	 */
	public ArrayList<ContactUserEntity> getSelectArray() {
		ArrayList<ContactUserEntity> selectItems = new ArrayList<ContactUserEntity>();
		for (int i = 0; i < dataItems.size(); i++) {
			if (dataItems.get(i).isChecked)
				selectItems.add(dataItems.get(i));
		}
		return selectItems;
	}
	
	@Override
	protected int getViewTypeCount() {
		return 3;
	}
	
	@Override
	public void gotoBlank() {
		super.gotoBlank();
		// Empty and error states leave an empty list, so getSelectArray returns no entries.
		dataItems = new ArrayList<ContactUserEntity>();
	}
	
	@Override
	public void gotoError() {
		super.gotoError();
		dataItems = new ArrayList<ContactUserEntity>();
	}
	
	@Override
	public void gotoSuccessful() {
		super.gotoSuccessful();
		// Taken after super.gotoSuccessful so it reflects the newly loaded data.
		dataItems = getDataSource();
	}

	public interface IActionCallback {
		public void onItemClicked(View view, ContactUserEntity entity);
	}

}
