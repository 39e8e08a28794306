/*
 * Area list with next-page loading turned off. All rows report clicks through one shared
 * AreaCallbackForwarder, which calls the callback set by setActioncallback.
 */
package com.dorsario.ydzw.app.view.area;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bralaren.framework.widget.adapterview.MListView;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.AreaEntity;

public class ListView extends MListView<AreaEntity> {

	public ListView(Context context) {
		super(context);
	}

	public ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean enabledLoadNextPage() {
		return false;
	}

	@Override
	protected ILayoutView<AreaEntity> getLayoutView(int position, AreaEntity itemData, int itemType) {
		// Every row gets the same forwarder instead of actionCallback itself, so a callback that
		// is set or changed after rows exist still receives their clicks.
		ListItem areaListItem =  new ListItem(this.getContext());
        areaListItem.setActioncallback(callbackForwarder);
        return areaListItem;
	}

	@Override
	protected int getListViewType() {
		return 0;
	}

	@Override
	protected void initializeListView() {
		super.initializeListView();
		// No dividers, a vertical scrollbar only, and a drawable used as the row selector.
		this.setDividerHeight(0);
		this.setHorizontalScrollBarEnabled(false);
		this.setVerticalScrollBarEnabled(true);

        this.setSelector(R.drawable.announce_list_item_background);
	}


    public void setActioncallback(IActioncallback actioncallback) {
        this.actionCallback = actioncallback;
    }

    /**
     * May stay null, because the forwarder checks it on every click.
     */
    IActioncallback actionCallback;

    private IActioncallback callbackForwarder = new AreaCallbackForwarder(this);

    public interface IActioncallback {
        public void onAreaClicked(View view, AreaEntity entity);
    }
}
