/*
 * Callback wrapper for single-request models. It adds the same user, version and platform headers
 * as the list proxy and shows a network-error toast for status -2. After that it lets the
 * framework proxy carry on with each step.
 */
package com.dorsario.ydzw.app.model;

import android.widget.Toast;

import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.utils.StringUtils;

import java.net.HttpURLConnection;

public class BaseModel$CallbackProxy<T> extends com.bralaren.framework.data.model.BaseModel.CallbackProxy<T> {

    public BaseModel$CallbackProxy(Callback<T> callback) {
        super(callback);
    }

    @Override
    public void onError(Entity<T> callbackEntiy) {
        // -2 is the only status toasted here, and every error is still passed on to super.
        if(callbackEntiy.getEntityStatus() == -2){
            Toast.makeText(Application.get(), R.string.toast_msg_network_error,Toast.LENGTH_SHORT).show();
        }
        super.onError(callbackEntiy);
    }

    @Override
    public void onBeginConnection(HttpURLConnection connection) {
        super.onBeginConnection(connection);
        // The framework sets up the connection first; the user headers are then added only while
        // the user is logged in.
        if(UserEntity.get().isLogin()){
            connection.addRequestProperty("usercode", UserEntity.get().code);
            connection.addRequestProperty("userid",UserEntity.get().id);
            connection.addRequestProperty("phone",UserEntity.get().phone);
            // The hash input is the version, then the user code, then the password, joined without
            // separators.
            connection.addRequestProperty("password",StringUtils.MD5("1.3.0" + UserEntity.get().code + UserEntity.get().password));
        }
        connection.addRequestProperty("v","1.3.0");
        connection.addRequestProperty("type","android");
    }
}
