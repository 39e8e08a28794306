/*
 * Company search results backed by one lazily created SearchCompanyListModel. setKeyword stores
 * the search text, clears the rows on screen and refreshes, so each search replaces the previous
 * results. Every row gets the same CompanyCallbackForwarder, which passes join clicks to the
 * callback given to setActionCallback.
 */
package com.dorsario.ydzw.app.view.company;

import android.content.Context;
import android.util.AttributeSet;

import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.widget.layoutview.ILayoutView;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.CompanyEntity;
import com.dorsario.ydzw.app.model.SearchCompanyListModel;
import com.dorsario.ydzw.widget.LoadingListView;

public class SearchListView extends LoadingListView<CompanyEntity>{

    private SearchCompanyListModel model;

    public SearchListView(Context context) {
        super(context);
    }

    public SearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean enabledLoadNextPage() {
        return false;
    }

    @Override
    protected int getBlankResId() {
        // Supplies blank_no_company_view as this list's blank layout.
        return R.layout.blank_no_company_view;
    }

    @Override
    protected boolean getAutoLoading() {
        // Automatic loading is turned off. Within this class, loading starts from the refresh call
        // in setKeyword.
        return false;
    }

    @Override
    protected BaseListModel<CompanyEntity> createMode() {
        if(model == null){
            ITaskContext taskContext = mContext instanceof ITaskContext?(ITaskContext)mContext:null;
            model = new SearchCompanyListModel(taskContext);
        }
        return model;
    }

    @Override
    protected ILayoutView<CompanyEntity> getLayoutView(int position, CompanyEntity itemData, int itemType) {
        ListItem listItem = new ListItem(mContext);
        listItem.setActionCallback(callbackForwarder);
        return listItem;
    }

    public void setKeyword(String keyword){
        createMode();
        model.setKeyword(keyword);
        // Old results are cleared before the refresh so that rows from the previous keyword are
        // not left showing.
        clearData();
        refresh();
    }


    public void setActionCallback(IActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    IActionCallback actionCallback;

    private IActionCallback callbackForwarder = new CompanyCallbackForwarder(this);

    public interface IActionCallback {
        public void onJoinClicked(CompanyEntity companyEntity);
    }

}
