/*
 * Builds and sends paged list requests and keeps the paging position between them. The page type
 * set on the caller's Callback selects the URL and optional POST body. A first page uses the
 * first-page values; any other page uses the stored index or cursor. Each request goes to
 * HttpFactory with the cached parser, wrapped in a CallbackProxy that forwards events to the
 * caller and, on finish, calls parsePagerData to advance mPageIndex or mNextCursor. Subclasses
 * supply the parser and override the getUrl or getPostData variant that matches isCursorMode.
 */
package com.bralaren.framework.data.model;

import android.text.TextUtils;

import com.bralaren.framework.BaseApplication;
import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.bralaren.framework.net.http.HttpFactory;
import com.bralaren.framework.net.http.HttpType;
import com.bralaren.framework.net.http.PostType;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.HashMap;

public abstract class BaseListModel<T> {

    /**
     * Held weakly, so the model does not keep the task context reachable; getContext yields null
     * after the no-argument constructor or once the context is gone.
     */
    private WeakReference<ITaskContext> contextRef;

    /**
     * These initialisers call overridable methods during construction, so overrides of
     * getFirstPageIndex and getFirtPageCursor must not read subclass fields, which are still unset
     * then.
     */
    protected int mPageIndex = getFirstPageIndex();//页索引
    protected String mNextCursor = getFirtPageCursor();//下一个游标

    private IParser<BaseArrayData<T>> parser;//解析

    public BaseListModel() {

    }

    public BaseListModel(ITaskContext context) {
        contextRef = new WeakReference<ITaskContext>(context);
    }

    protected abstract IParser<BaseArrayData<T>> createParser();

    /**
     * The default has no cache: it only marks the callback as a cache page and reports success, so
     * getFirstPage always goes on to the request. A false return makes getFirstPage skip the
     * request and return false.
     */
    public boolean getCacheData(Callback<BaseArrayData<T>> callback) {
        if (null != callback) {
            callback.setPageType(PageType.CachePage);
        }

        return true;
    }

    protected CallbackProxy<T> getCallBackProxy(Callback<BaseArrayData<T>> callback) {
        return new CallbackProxy<>(this, callback);
    }

    protected ITaskContext getContext() {
        return contextRef != null ? contextRef.get() : null;
    }

    /**
     * 获取第一个页面
     *
     * @param needCache 是否需要缓存
     * @return true表示已发起第一页的请求, false表示缓存读取失败，未发起请求
     */
    public boolean getFirstPage(boolean needCache, Callback<BaseArrayData<T>> callback) {

        // The cache read receives callback.clone() while the request receives callback, which is
        // set to FirstPage afterwards; with needCache false the cache is never consulted.
        if (!needCache || getCacheData(null != callback ? callback.clone() : null)) {
            if (null != callback) {
                callback.setPageType(PageType.FirstPage);
            }
            getPageData(callback);
            return true;
        }

        return false;
    }

    /**
     * 获取第一页的页索引，从该页开始算第一页
     */
    protected int getFirstPageIndex() {
        return 0;
    }

    /**
     * 获取第一页的游标
     */
    protected String getFirtPageCursor() {
        return "";
    }

    protected HttpType getHttpType() {
        return HttpType.Get;
    }

    /**
     * Uses mPageIndex or mNextCursor as left by the last finished request; before any page has
     * finished, these still hold the first-page values.
     */
    public void getNextPage(Callback<BaseArrayData<T>> callback) {
        if (null != callback) {
            callback.setPageType(PageType.NextPage);
        }

        getPageData(callback);
    }

    protected void getPageData(Callback<BaseArrayData<T>> callback) {
        if (getHttpType() == HttpType.Post) {
            getPageDataPost(callback);
        } else {
            getPageDataGet(callback);
        }
    }

    protected void getPageDataGet(Callback<BaseArrayData<T>> callback) {
        Entity<BaseArrayData<T>> entity = new Entity<>();
        entity.setBaseUrl(getUrl(callback));
        entity.setParser(getParser());
        entity.setContext(getContext());

        CallbackProxy<T> callbackProxy = getCallBackProxy(callback);
        HttpFactory.get().createHttp(entity, callbackProxy).excute();
    }

    public void getPageDataPost(Callback<BaseArrayData<T>> callback) {
        Entity<BaseArrayData<T>> entity = new Entity<>();
        entity.setBaseUrl(getUrl(callback));
        entity.setParser(getParser());
        entity.setContext(getContext());
        // POST sends the map from getPostData as a text body, but the URL is still built by getUrl
        // with the same page selection.
        entity.setHttpType(HttpType.Post);
        entity.setPostType(PostType.TEXT);
        entity.setPostData(getPostData(callback));

        CallbackProxy<T> callbackProxy = getCallBackProxy(callback);
        HttpFactory.get().createHttp(entity, callbackProxy).excute();
    }

    /**
     * createParser runs on first use and the result is reused by later requests; a null result
     * makes the next call try again.
     */
    public final IParser<BaseArrayData<T>> getParser() {
        if (null == parser) {
            parser = createParser();
        }
        return parser;
    }

    protected HashMap<String, Object> getPostData(Callback<BaseArrayData<T>> callback) {
        // Page selection mirrors getUrl: a null callback or FirstPage uses the first-page value,
        // and any other type, NextPage or CachePage, uses the stored index or cursor.
        if (isCursorMode()) {
            if (null == callback || callback.getPageType() == PageType.FirstPage) {
                return getPostData(callback, getFirtPageCursor());
            } else {
                return getPostData(callback, mNextCursor);
            }
        } else {
            if (null == callback || callback.getPageType() == PageType.FirstPage) {
                return getPostData(callback, getFirstPageIndex());
            } else {
                return getPostData(callback, mPageIndex);
            }
        }
    }

    protected HashMap<String, Object> getPostData(Callback<BaseArrayData<T>> callback, int pageIndex) {


        return null;
    }

    protected HashMap<String, Object> getPostData(Callback<BaseArrayData<T>> callback, String cursor) {
        return null;
    }

    /**
     * Example in page mode with getFirstPageIndex 0: the first page calls getUrl(callback, 0),
     * after it finishes mPageIndex is 1, so getNextPage calls getUrl(callback, 1).
     */
    protected String getUrl(Callback<BaseArrayData<T>> callback) {
        if (isCursorMode()) {
            if (null == callback || callback.getPageType() == PageType.FirstPage) {
                return getUrl(callback, getFirtPageCursor());
            } else {
                return getUrl(callback, mNextCursor);
            }
        } else {
            if (null == callback || callback.getPageType() == PageType.FirstPage) {
                return getUrl(callback, getFirstPageIndex());
            } else {
                return getUrl(callback, mPageIndex);
            }
        }
    }

    /**
     * Default is null; in page mode a subclass must override this variant, and in cursor mode the
     * String one, or the entity gets a null base URL.
     */
    protected String getUrl(Callback<BaseArrayData<T>> callback, int pageIndex) {

        return null;
    }

    protected String getUrl(Callback<BaseArrayData<T>> callback, String cursor) {

        return null;
    }

    /**
     * 是否采用游标的模式
     */
    protected boolean isCursorMode() {
        return false;
    }

    /**
     * Called from CallbackProxy.onFinish after the caller's onFinish. Cursor mode takes the next
     * cursor from the response, or empty when nothing was parsed. Page mode resets to first index
     * plus one after a FirstPage result and otherwise increments, so each finished next page moves
     * the index on.
     */
    protected void parsePagerData(BaseArrayData<T> data, PageType pageType) {
        //更新分页状态
        if (isCursorMode()) {
            mNextCursor = null != data ? data.getPageCuror() : "";
        } else {
            if (pageType == PageType.FirstPage) {
                mPageIndex = getFirstPageIndex() + 1;
            } else {
                mPageIndex++;
            }
        }
    }

    /**
     * Wraps the caller's callback, which may be null, and keeps the model so finished responses
     * update its paging state.
     */
    public static class CallbackProxy<T> extends Callback<BaseArrayData<T>> {

        protected Callback<BaseArrayData<T>> mCallback;
        protected BaseListModel<T> mModel;

        public CallbackProxy(BaseListModel<T> model, Callback<BaseArrayData<T>> callback) {
            mModel = model;
            mCallback = callback;
        }

        protected String getDebugJson() {
            return null;
        }

        @Override
        public PageType getPageType() {
            return null != mCallback ? mCallback.getPageType() : PageType.FirstPage;
        }

        @Override
        public void onBeginConnection(HttpURLConnection connection) {
            if (null != mCallback) {
                mCallback.onBeginConnection(connection);
            }
        }

        @Override
        public void onBeginRequest(Entity<BaseArrayData<T>> entity) {
            if (null != mCallback) {
                mCallback.onBeginRequest(entity);
            }
        }

        @Override
        public void onBeginResponse(HttpURLConnection connection) {
            if (null != mCallback) {
                mCallback.onBeginResponse(connection);
            }
        }

        @Override
        public void onCancel(Entity<BaseArrayData<T>> entity) {
            if (null != mCallback) {
                mCallback.onCancel(entity);
            }
        }

        @Override
        public void onDownloadProgress(Entity<BaseArrayData<T>> entity) {
            if (null != mCallback) {
                mCallback.onDownloadProgress(entity);
            }
        }

        @Override
        public void onEndResponse(Entity<BaseArrayData<T>> entity) {
            if (null != mCallback) {
                mCallback.onEndResponse(entity);
            }
        }

        @Override
        public void onError(Entity<BaseArrayData<T>> entity) {
            //如果是调试模式，调用成功方法
            if (BaseApplication.get().getBaseConfigure().getIsDebug()) {
                // In debug mode a non-empty debug JSON is parsed with the entity's own parser and
                // passed to this proxy's onFinish, so the caller sees success, paging advances,
                // and the error is not forwarded.
                String json = getDebugJson();

                if (!TextUtils.isEmpty(json)) {
                    entity.setParsedData(entity.getParser().parseData(json));
                    onFinish(entity);

                    return;
                }
            }

            if (null != mCallback) {
                mCallback.onError(entity);
            }
        }

        @Override
        public void onFinish(Entity<BaseArrayData<T>> entity) {
            // The caller's onFinish runs before the paging update, so during it mPageIndex and
            // mNextCursor still describe the request that just finished.
            if (null != mCallback) {
                mCallback.onFinish(entity);
            }

            if (null != mModel) {
                mModel.parsePagerData(entity.getParsedData(), getPageType());
            }
        }

        @Override
        public void onInvalid(Entity<BaseArrayData<T>> entity) {
            if (null != mCallback) {
                mCallback.onInvalid(entity);
            }
        }

        @Override
        public BaseArrayData<T> onProcessData(Entity<BaseArrayData<T>> entity, String json) {
            if (null != mCallback) {
                return mCallback.onProcessData(entity, json);
            }

            return super.onProcessData(entity, json);
        }

        @Override
        public void setPageType(PageType pageType) {
            // Only forwarded; with no wrapped callback the type is not stored and getPageType
            // keeps returning FirstPage.
            if (null != mCallback) {
                mCallback.setPageType(pageType);
            }
        }
    }
}
