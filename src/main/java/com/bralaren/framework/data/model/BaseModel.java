/*
 * Base for single-object requests: it holds the task context weakly, builds its parser lazily
 * through createParser, and offers a CallbackProxy that relays network events to a caller's
 * callback. Unlike the list model it keeps no paging state, so finishing a request only forwards
 * to the caller.
 */
package com.bralaren.framework.data.model;

import android.text.TextUtils;

import com.bralaren.framework.BaseApplication;
import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.ITaskContext;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;

public abstract class BaseModel<T> {

    /**
     * getContext returns null when the model was built without a context or once the referenced
     * context is gone.
     */
    private WeakReference<ITaskContext> contextRef;

    private IParser<T> parser;//解析

    public BaseModel() {

    }

    public BaseModel(ITaskContext context) {
        contextRef = new WeakReference<ITaskContext>(context);
    }

    protected abstract IParser<T> createParser();

    protected ITaskContext getContext() {
        return contextRef != null ? contextRef.get() : null;
    }

    /**
     * The parser from createParser is made on first call and reused; a null result makes the next
     * call try again.
     */
    public final IParser<T> getParser() {
        if (null == parser) {
            parser = createParser();
        }
        return parser;
    }

    /**
     * Forwards every event to the wrapped callback, which may be null; in debug mode an error is
     * replaced by the parsed debug JSON when a subclass supplies one.
     */
    public static class CallbackProxy<T> extends Callback<T> {

        protected Callback<T> mCallback;

        public CallbackProxy(Callback<T> callback) {
            mCallback = callback;
        }

        /**
         * Null by default, which disables the debug substitution in onError; only a subclass
         * returning non-empty text enables it.
         */
        protected String getDebugJson() {
            return null;
        }

        @Override
        public PageType getPageType() {
            // With no wrapped callback the page type falls back to the base Callback value, and
            // setPageType then has nowhere to store a new one.
            return null != mCallback ? mCallback.getPageType() : super.getPageType();
        }

        @Override
        public void setPageType(PageType pageType) {
            if (null != mCallback) {
                mCallback.setPageType(pageType);
            }
        }

        @Override
        public void onBeginConnection(HttpURLConnection connection) {
            if (null != mCallback) {
                mCallback.onBeginConnection(connection);
            }
        }

        @Override
        public void onBeginRequest(Entity<T> entity) {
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
        public void onCancel(Entity<T> entity) {
            if (null != mCallback) {
                mCallback.onCancel(entity);
            }
        }

        @Override
        public void onDownloadProgress(Entity<T> entity) {
            if (null != mCallback) {
                mCallback.onDownloadProgress(entity);
            }
        }

        @Override
        public void onEndResponse(Entity<T> entity) {
            if (null != mCallback) {
                mCallback.onEndResponse(entity);
            }
        }

        @Override
        public void onError(Entity<T> entity) {
            //如果是调试模式，调用成功方法
            if (BaseApplication.get().getBaseConfigure().getIsDebug()) {
                // The debug JSON goes through the entity's own parser and then this proxy's
                // onFinish, so the caller receives onFinish instead of onError; the debug flag is
                // read from the application configuration on every error.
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
        public void onFinish(Entity<T> entity) {
            if (null != mCallback) {
                mCallback.onFinish(entity);
            }
        }

        @Override
        public void onInvalid(Entity<T> entity) {
            if (null != mCallback) {
                mCallback.onInvalid(entity);
            }
        }

        @Override
        public T onProcessData(Entity<T> entity, String json) {
            // The caller may take over response processing; without one the base Callback
            // implementation handles the JSON.
            if (null != mCallback) {
                return mCallback.onProcessData(entity, json);
            }

            return super.onProcessData(entity, json);
        }
    }
}
