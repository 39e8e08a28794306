package com.dorsario.ydzw.app.view.contact;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.data.model.BaseListModel;
import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.view.contact.contact.ListView;

import java.util.ArrayList;

/**
 * The contact list as a people picker: no pinned rows, some ids left out, and check boxes when
 * several may be picked.
 */
public class UserListView extends ListView {

	private boolean multiple;

	public UserListView(Context context) {
		super(context);
	}

	public UserListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected BaseListModel<ContactEntity> createMode() {
		// The parent builds mListModel; this override only turns off the pinned to-do rows.
		super.createMode();
		mListModel.setShowTodo(false);
		return mListModel;
	}

	@Override
	protected boolean showCheckBox() {
		// Check boxes only in multiple mode; call setMultiple before rows are drawn.
		return multiple;
	}

	public void setExcludeArray(ArrayList<String> excludeIds) {
		// Builds the model first, so mListModel is set when the excluded ids are applied.
		createMode();
		mListModel.setExcludeArray(excludeIds);
	}

	public void setMultiple(boolean multiple) {
		this.multiple = multiple;
	}
}
