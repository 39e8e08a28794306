/*
 * Plain-text feed row that reuses all of ListItem's binding with its own layout and adds no views
 * or data of its own.
 */
package com.dorsario.ydzw.app.view.dynamic.list;

import android.content.Context;

import com.dorsario.ydzw.R;

public class TextItem extends ListItem {
	
	public TextItem(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.dynamic_list_text_item;
	}
}
