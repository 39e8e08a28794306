/*
 * Wraps the callback of each list request. It adds the app's identity and version headers, saves
 * the first page's raw JSON to the model's cache file and toasts network errors before handing
 * each step to the framework proxy. BaseListModel creates one for each request, and the file
 * written here is the one its getCacheData reads back.
 */
package com.dorsario.ydzw.app.model;

import android.text.TextUtils;
import android.widget.Toast;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.model.PageType;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.bralaren.framework.utils.FileUtils;
import com.dorsario.ydzw.Application;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.UserEntity;
import com.dorsario.ydzw.utils.StringUtils;

import java.net.HttpURLConnection;

public class  BaseListModel$CallbackProxy<T> extends com.bralaren.framework.data.model.BaseListModel.CallbackProxy<T> {

        public  BaseListModel$CallbackProxy(BaseListModel<T> model, Callback<BaseArrayData<T>> callback){
            super(model, callback);
        }

        @Override
        public void onBeginConnection(HttpURLConnection connection) {
            super.onBeginConnection(connection);
            // The user headers are added only while the user is logged in; the version and
            // platform headers below go out on every request.
            if(UserEntity.get().isLogin()){
                connection.addRequestProperty("usercode", UserEntity.get().code);
                connection.addRequestProperty("userid",UserEntity.get().id);
                connection.addRequestProperty("phone",UserEntity.get().phone);
                // The header is the MD5 of the version string, the user code and the stored
                // password joined in that order without separators. It uses the same "1.3.0"
                // literal as the "v" header, so the two must change together.
                connection.addRequestProperty("password",StringUtils.MD5("1.3.0" + UserEntity.get().code + UserEntity.get().password));
            }
            connection.addRequestProperty("v","1.3.0");
            connection.addRequestProperty("type","android");
        }

        @Override
        protected String getDebugJson() {
            // Debug JSON comes from the list model, whose default is null.
            return ((BaseListModel)mModel).getDebugJson();
        }

        @Override
        public BaseArrayData<T> onProcessData(Entity<BaseArrayData<T>> callbackEntiy, String json) {
            // Only the first page is saved, so the cache always holds a single page and later
            // pages never overwrite it. A model with no cache file name skips saving.
            if (getPageType() == PageType.FirstPage){
                String cacheFilePath = ((BaseListModel)mModel).getCacheFilePath();
                if(!TextUtils.isEmpty(cacheFilePath)){
                    FileUtils.saveString2CachePath(json, cacheFilePath);
                }
            }
            // The raw text is saved before parsing, so it is stored even when parsing then fails.
            return super.onProcessData(callbackEntiy, json);
        }

        @Override
        public void onError(Entity<BaseArrayData<T>> callbackEntiy) {
            // Status -2 gets the network-error toast, and every error, including -2, is still
            // passed on to the framework proxy afterwards.
            if(callbackEntiy.getEntityStatus() == -2){
                Toast.makeText(Application.get(), R.string.toast_msg_network_error,Toast.LENGTH_SHORT).show();
            }
            super.onError(callbackEntiy);
        }
    }
