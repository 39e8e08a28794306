/*
 * Wraps a Callback<UserInfoEntity> so that a parsed user record also replaces the cached user info
 * in the UserEntity singleton. The onProcessData override forwards to processUserInfo, which
 * returns the parsed entity to the caller unchanged.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.app.entity.UserInfoEntity;

class UserInfoUpdateCallback extends BaseModel$CallbackProxy {

    final UserModel userModel;

    UserInfoUpdateCallback(UserModel userModel, Callback<UserInfoEntity> callback) {
        super(callback);
        this.userModel = userModel;
    }

    /**
     * 解析成功后更新用户信息
     * 
     * @param url
     * @param data
     * @return
     */
    public UserInfoEntity processUserInfo(Entity<UserInfoEntity> url, String data) {
        UserInfoEntity user = (UserInfoEntity) super.onProcessData(url, data);
        IParser<UserInfoEntity> parser = url.getParser();
        // Both a successful parser state and a non-null user are required, so a failed code or an
        // unmapped body never overwrites the cached profile.
        if (parser != null && parser.getIsOk() && user != null) {
            UserEntity.get().updateUserInfo(user);
        }
        return user;
    }

    @Override
    public Object onProcessData(Entity url, String data) {
        return processUserInfo(url, data);
    }

}
