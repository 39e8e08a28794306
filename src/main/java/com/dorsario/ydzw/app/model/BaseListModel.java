/*
 * Shared base for the app's paged list models. Every list loads by POST starting at page 1, and
 * every request goes through the app's callback proxy for headers and caching. A subclass that
 * names a cache file gets its saved first page replayed through getCacheData.
 */
package com.dorsario.ydzw.app.model;

import android.text.TextUtils;

import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.bralaren.framework.net.http.HttpType;
import com.bralaren.framework.utils.FileUtils;

import java.io.File;

public abstract class BaseListModel<T>
        extends com.bralaren.framework.data.model.BaseListModel<T> {

    protected String getDebugJson(){
        return null;
    }

    /**
     * The page size that the list subclasses send as "size".
     */
    public static final int PAGESIZE = 10;

    protected String getCacheFileName(){
        return null;
    }

    protected String getCacheFilePath(){
        // Example: the name approvelist_7_2.json gives json/approvelist_7_2.json with a slash
        // separator. An empty or null name gives null, which turns off both reading and writing of
        // the cache.
        return TextUtils.isEmpty(getCacheFileName())?null:"json" + File.separator + getCacheFileName();
    }

    public BaseListModel(ITaskContext context) {
        super(context);
    }

    @Override
    protected HttpType getHttpType(){
        return HttpType.Post;
    }

    @Override
    protected int getFirstPageIndex(){
        return 1;
    }

    @Override
    public boolean getCacheData(Callback<BaseArrayData<T>> callback) {
        // The framework's cache handling runs first. Then the saved page, if any, is parsed and
        // handed straight to callback.onFinish without any network call.
        super.getCacheData(callback);
        if(!TextUtils.isEmpty(getCacheFileName())){
            String jString = FileUtils.getStringFromCachePath(getCacheFilePath());
            if(!TextUtils.isEmpty(jString)){
                Entity<BaseArrayData<T>> entity = new Entity<BaseArrayData<T>>();
                IParser<BaseArrayData<T>> parser = getParser();
                // The cache is parsed with the same parser as live replies, so a saved page
                // reaches the callback in the same shape.
                BaseArrayData<T> results = parser.parseData(jString);
                entity.setParsedData(results);
                callback.onFinish(entity);
            }
        }
        // Returns true whether or not a cache file existed.
        return true;
    }

    @Override
    protected BaseListModel$CallbackProxy<T> getCallBackProxy(Callback<BaseArrayData<T>> callback) {
        return new BaseListModel$CallbackProxy<T>(this, callback);
    }
}
