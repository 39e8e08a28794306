/*
 * Approval list that uses one lazily made ApproveListModel and draws each entry with the approve
 * ListItem. setType forwards a type value into that model.
 */
package com.dorsario.ydzw.app.view.approve;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.app.entity.ApproveEntity;
import com.dorsario.ydzw.app.model.ApproveListModel;
import com.dorsario.ydzw.widget.LoadingListView;

public class ListView extends LoadingListView<ApproveEntity> {

    private ApproveListModel approveModel;

    public ListView(Context context) {
        super(context);

    }

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseListModel<ApproveEntity> createMode() {
        // Created only once, so setType and the base class share the same model.
        if(approveModel == null){
            // A context that does not implement ITaskContext is passed on as null.
            ITaskContext taskContext = mContext instanceof ITaskContext?(ITaskContext)mContext:null;
            approveModel = new ApproveListModel(taskContext);
        }
        return approveModel;
    }

    @Override
    protected ILayoutView<ApproveEntity> getLayoutView(int position, ApproveEntity itemData, int itemType) {
        return new ListItem(mContext);
    }

    public void setType(int type) {
        // Ensures approveModel exists before use. The type is stored without starting a reload.
        createMode();
        approveModel.setType(type);
    }
}
