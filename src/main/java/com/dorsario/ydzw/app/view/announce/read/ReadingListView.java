/*
 * Lists the users still reading an announcement, using one lazily created ReadingListModel and
 * drawing each user with a ReadListItem. setAnnounceId forwards the announcement id to that model.
 */
package com.dorsario.ydzw.app.view.announce.read;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.app.model.ReadingListModel;
import com.dorsario.ydzw.widget.LoadingListView;

public class ReadingListView extends LoadingListView<UserInfoEntity> {

    private ReadingListModel readingModel;

    public ReadingListView(Context context) {
        super(context);

    }

    public ReadingListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    @Override
    protected BaseListModel<UserInfoEntity> createMode() {
        // The model is created at most once, so the base class and setAnnounceId always work on
        // the same ReadingListModel.
        if(readingModel == null){
            // Any context that does not implement ITaskContext is replaced by null before it
            // reaches the model.
            ITaskContext taskContext = mContext instanceof ITaskContext?(ITaskContext)mContext:null;
            readingModel = new ReadingListModel(taskContext);
        }
        return readingModel;
    }

    @Override
    protected ILayoutView<UserInfoEntity> getLayoutView(int position, UserInfoEntity itemData, int itemType) {
        return new ReadListItem(mContext);
    }

    public void setAnnounceId(String announceId) {
        // Called first so that readingModel cannot be null on the next line. Setting the id does
        // not start a reload.
        createMode();
        readingModel.setAnnounceId(announceId);
    }
}
