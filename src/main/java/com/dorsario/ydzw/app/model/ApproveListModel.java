/*
 * Pages through approvals for the logged-in user's company, filtered by a type sent as
 * "typestyle". The first page of each company and type pair is cached in its own file, so
 * switching the type does not show another type's cached list.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.app.entity.ApproveEntity;
import com.dorsario.ydzw.app.entity.UserEntity;

import java.util.HashMap;

public class ApproveListModel extends BaseListModel<ApproveEntity> {

    /**
     * Defaults to 0 and can only be set, not read. It is used both in the request and in the cache
     * file name.
     */
    private int type;

    public ApproveListModel(ITaskContext context) {
        super(context);
    }

    @Override
    protected String getCacheFileName() {
        // Example: company 7 with type 2 gives approvelist_7_2.json under the json folder.
        return "approvelist_"+ UserEntity.get().getCompanyId()+"_"+type+".json";
    }

    @Override
    protected IParser<BaseArrayData<ApproveEntity>> createParser() {
        return new ApproveListModel$ApproveListParser(this);
    }

    @Override
    protected String getUrl(Callback<BaseArrayData<ApproveEntity>> callbackEntiy, int pageIndex) {
        return ApiConstant.API_APPROVE_LIST;
    }

    @Override
    protected HashMap<String, Object> getPostData(Callback<BaseArrayData<ApproveEntity>> callbackEntiy, int pageIndex) {
        HashMap<String, Object> postData = new HashMap<String, Object>();
        postData.put("companyId", UserEntity.get().getCompanyId());
        postData.put("typestyle", type);
        // Pages count from 1, and the size is always PAGESIZE, which is 10.
        postData.put("page", pageIndex);
        postData.put("size", BaseListModel.PAGESIZE);
        return postData;
    }

    public void setType(int type) {
        this.type = type;
    }
}
