/*
 * Wraps a caller's callback so that, once the inherited onProcessData has produced a
 * UserInfoEntity from the response, the shared UserEntity singleton also gets that entity's
 * company list and company-application list. The onProcessData override sends every call through
 * processCompanys, which hands the same entity back unchanged.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;

class UserCompanysCallback extends BaseModel$CallbackProxy {

    final UserModel userModel;

    UserCompanysCallback(UserModel userModel, Callback<UserInfoEntity> callback) {
        super(callback);
        this.userModel = userModel;
    }

    /**
     * 解析成功后更新用户的公司列表和申请列表
     * 
     * @param url
     * @param data
     * @return
     */
    public UserInfoEntity processCompanys(Entity<UserInfoEntity> url, String data) {
        UserInfoEntity entity = (UserInfoEntity) super.onProcessData(url, data);
        IParser<UserInfoEntity> parser = url.getParser();
        // The cached lists change only when the request's parser reports success and an entity was
        // produced; a failed code or a null result leaves them as they were.
        if (parser != null && parser.getIsOk() && entity != null) {
            UserEntity.get().updateCompanys(entity.companys, entity.companyapply);
        }
        return entity;
    }

    @Override
    public Object onProcessData(Entity url, String data) {
        return processCompanys(url, data);
    }

}
