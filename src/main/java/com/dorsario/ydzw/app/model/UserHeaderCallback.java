/*
 * Wraps a Callback<Void> so that a successful request also stores the header string given at
 * construction in the UserEntity singleton. The onProcessData override forwards to processHeader,
 * which returns the inherited result unchanged.
 */
package com.dorsario.ydzw.app.model;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.app.entity.UserEntity;

class UserHeaderCallback extends BaseModel$CallbackProxy {

    final UserModel userModel;
    private final String header;

    UserHeaderCallback(UserModel userModel, Callback<Void> callback, String header) {
        super(callback);
        this.userModel = userModel;
        this.header = header;
    }

    /**
     * 请求成功后更新用户头像
     * 
     * @param url
     * @param data
     * @return
     */
    public Void processHeader(Entity<Void> url, String data) {
        Void result = (Void) super.onProcessData(url, data);
        IParser<Void> parser = url.getParser();
        // With a Void result there is nothing else to check, so the parser's ok flag alone decides
        // whether the stored header is replaced.
        if (parser != null && parser.getIsOk()) {
            UserEntity.get().updateUserInfo_Header(header);
        }
        return result;
    }

    @Override
    public Object onProcessData(Entity url, String data) {
        return processHeader(url, data);
    }
}
