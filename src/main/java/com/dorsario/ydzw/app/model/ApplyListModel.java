/*
 * Loads the contact application list for the current user's company through the framework's paged
 * list machinery, always posting to the same endpoint.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.app.entity.ApplyEntity;
import com.dorsario.ydzw.app.entity.UserEntity;

import java.util.HashMap;

public class ApplyListModel extends BaseListModel<ApplyEntity> {

    public ApplyListModel(ITaskContext context) {
        super(context);
    }

    @Override
    protected IParser<BaseArrayData<ApplyEntity>> createParser() {
        return new ApplyListParser(this);
    }

    @Override
    protected String getUrl(Callback<BaseArrayData<ApplyEntity>> callbackEntiy, int pageIndex) {
        return ApiConstant.API_CONTACT_APPLYLIST;
    }

    @Override
    protected HashMap<String, Object> getPostData(Callback<BaseArrayData<ApplyEntity>> callbackEntiy, int pageIndex) {
        // Only companyId is posted, with no page or size, so every page index sends the same
        // request. No cache file name is given either, so nothing is cached.
        HashMap<String, Object> postData = new HashMap<String, Object>();
        postData.put("companyId", UserEntity.get().getCompanyId());
        return postData;
    }

}
