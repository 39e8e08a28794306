/*
 * Base for single-request models. It builds a framework Entity for each GET or POST, attaches a
 * parser and a callback proxy, and runs it through HttpFactory. The overloads funnel into two
 * workers, getData and postData, that take a BaseModel$CallbackProxy. Plain callbacks are wrapped
 * together with an optional debug JSON string, and the model's own parser is used when none is
 * passed.
 */
package com.dorsario.ydzw.app.model;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.bralaren.framework.net.http.HttpFactory;
import com.bralaren.framework.net.http.HttpType;
import com.bralaren.framework.net.http.PostType;

import java.io.File;
import java.util.HashMap;

public abstract class BaseModel<T>  extends com.bralaren.framework.data.model.BaseModel<T> {

    /**
     * Folder prefix for cache file names; the list model uses the same "json" literal.
     */
    public static final String CACHE_FOLDER_JSON = "json";
    
    protected String getCacheFileName(){
        return null;
    }

    protected String getCacheFilePath(){
        // Example: the name user.json gives json/user.json with a slash separator, while no name
        // gives null, which means there is no cache.
        return TextUtils.isEmpty(getCacheFileName())?null:CACHE_FOLDER_JSON + File.separator + getCacheFileName();
    }

    public BaseModel(ITaskContext context) {
        super(context);
    }

    /**
     * Uses the model's parser and no debug JSON.
     */
    protected void getData(CharSequence baseUrl, Callback<T> callback){
        getData(baseUrl, getParser(), callback,null);
    }

    protected <D> void getData(CharSequence baseUrl, IParser<D> parser, Callback<D> callback){
        getData(baseUrl,parser,callback,null);
    }

    protected void getData(CharSequence baseUrl, Callback<T> callback, String debugJson){
        getData(baseUrl, getParser(), callback,debugJson);
    }

    /**
     * The plain callback is wrapped in a proxy that carries the debug JSON before the request is
     * built.
     */
    protected <D> void getData(CharSequence baseUrl, final IParser<D> parser, final Callback<D> callback, String debugJson){
        getData(baseUrl,parser,new ModelDebugJsonCallbackProxy(this,callback,debugJson));
    }

    protected <D> void getData(CharSequence baseUrl, IParser<D> parser, BaseModel$CallbackProxy<D> callbackProxy){
        Entity entity = new Entity();
        entity.setContext(getContext());
        entity.setBaseUrl(baseUrl.toString());
        // A GET sends no body, so no post data or post type is set.
        entity.setHttpType(HttpType.Get);
        entity.setParser(parser);
        HttpFactory.get().createHttp(entity, callbackProxy).excute();
    }

    protected  void getData(CharSequence baseUrl, BaseModel$CallbackProxy<T> callbackProxy){
        getData(baseUrl, getParser(), callbackProxy);
    }


    /**
     * post request
     */
    protected <D> void postData(CharSequence baseUrl, HashMap<String, Object> postData, IParser<D> parser, Callback<D> callback){
        postData(baseUrl,postData,parser,callback,null);
    }

    /**
     * Wraps the callback with debugJson, which is null when it comes from the overload above,
     * before the shared worker builds the request.
     */
    protected <D> void postData(CharSequence baseUrl, HashMap<String, Object> postData, IParser<D> parser, Callback<D> callback, String debugJson){
        postData(baseUrl,postData,parser,new ModelDebugCallbackProxy<D>(this,callback,debugJson));
    }

    protected <D> void postData(CharSequence baseUrl, HashMap<String, Object> postData, IParser<D> parser, BaseModel$CallbackProxy<D> callbackProxy){
        Entity entity = new Entity();
        entity.setContext(getContext());
        entity.setBaseUrl(baseUrl.toString());
        entity.setHttpType(HttpType.Post);
        entity.setPostData(postData);
        // Every POST from these models sends its map with the TEXT post type.
        entity.setPostType(PostType.TEXT);
        entity.setParser(parser);
        HttpFactory.get().createHttp(entity, callbackProxy).excute();
    }


    /**
     * Convenience form for replies of the model's own type T; it takes the parser from getParser
     * and defers to the generic version.
     */
    protected void  postData(CharSequence baseUrl, HashMap<String, Object> postData, Callback<T> callback){
        postData(baseUrl,postData,getParser(),callback);
    }

    protected void  postData(CharSequence baseUrl, HashMap<String, Object> postData, Callback<T> callback, String debugJson){
        postData(baseUrl,postData,getParser(),callback,debugJson);
    }


    /**
     * For callers that build their own proxy; the debug wrapping is skipped.
     */
    protected  void postData(CharSequence baseUrl, HashMap<String, Object> postData, BaseModel$CallbackProxy<T> callbackProxy){
        postData(baseUrl, postData, getParser(), callbackProxy);
    }
}
