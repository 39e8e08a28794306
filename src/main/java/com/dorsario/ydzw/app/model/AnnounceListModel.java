/*
 * Pages through announcements for the logged-in user's company by posting to one fixed list
 * endpoint and filtering by a type. The first page's raw reply is cached to a file named from the
 * company and type. getCacheData can replay that file later.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.app.entity.AnnounceEntity;
import com.dorsario.ydzw.app.entity.UserEntity;

import java.util.HashMap;

public class AnnounceListModel extends BaseListModel<AnnounceEntity> {

    /**
     * Defaults to 0. It is sent as "types" and is also part of the cache name, so set it before
     * loading so that the request and the cache refer to the same type.
     */
    private int type = 0;

    public AnnounceListModel(ITaskContext context) {
        super(context);
    }

    @Override
    protected String getCacheFileName() {
        // Example: company 12 with type 0 gives announcelist_12_0.json, which BaseListModel puts
        // under the json folder.
        return "announcelist_"+ UserEntity.get().getCompanyId()+"_"+type+".json";
    }

    @Override
    protected IParser<BaseArrayData<AnnounceEntity>> createParser() {
        return new AnnounceListModel$AnnounceListParser(this);
    }

    @Override
    protected String getUrl(Callback<BaseArrayData<AnnounceEntity>> callbackEntiy, int pageIndex) {
        return ApiConstant.API_ANNOUNCE_LIST;
    }

    @Override
    protected HashMap<String, Object> getPostData(Callback<BaseArrayData<AnnounceEntity>> callbackEntiy, int pageIndex) {
        HashMap<String, Object> postData = new HashMap<String, Object>();
        postData.put("companyId", UserEntity.get().getCompanyId());
        // page starts at 1, the first page index set in BaseListModel, and size is always
        // PAGESIZE, which is 10.
        postData.put("types", type);
        postData.put("page", pageIndex);
        postData.put("size", BaseListModel.PAGESIZE);
        return postData;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
