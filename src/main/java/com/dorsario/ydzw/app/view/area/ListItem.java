/*
 * Area row that shows the entity name on a fixed background and reports taps on the whole row
 * through actionCallback.
 */
package com.dorsario.ydzw.app.view.area;

import android.content.Context;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.AreaEntity;

public class ListItem extends MRelativeLayout<AreaEntity> {
	
	@ViewInject(R.id.name_view)
	private TextView nameView;

	public ListItem(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.area_list_item;
	}

	@Override
	protected void initializeLayout(Context context) {
		super.initializeLayout(context);
		// Applied after the base layout setup so that this background colour ends up on the row.
		this.setBackgroundResource(R.color.area_item_bg);
	}

	@Override
	protected void onApplyData() {
		nameView.setText(mDataItem.name);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		this.setOnClickListener(new AreaItemClickListener(this));
	}

    /**
     * Package-private so that AreaItemClickListener can read it. ListView fills it with its shared
     * forwarder.
     */
    ListView.IActioncallback actionCallback;

    public void setActioncallback(ListView.IActioncallback actioncallback) {
        this.actionCallback = actioncallback;
    }
}
