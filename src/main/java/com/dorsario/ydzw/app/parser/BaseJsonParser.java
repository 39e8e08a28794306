/*
 * Envelope helpers for parsers built on the framework JSON parser. readCode and readListCode store
 * code and msg in mCode and mMessage, set mIsOk when the code is "200", and return the data field
 * as an object or as an array. Subclasses call one of them inside parseData, then check mIsOk
 * before using the result.
 */
package com.dorsario.ydzw.app.parser;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseJsonParser<T> extends com.bralaren.framework.data.parser.BaseJsonParser<T> {
    public static final String TAG_RESULT_CODE = "code";
    public static final String TAG_RESULT_MSG = "msg";
    public static final String TAG_RESULT_VALUE = "data";

    /**
     * 读取Data内的Map节点值
     * 
     * @param response
     * @return
     */
    protected JSONObject readCode(String response) {
        JSONObject result = asJSONObject(response);
        mCode = getString(result, TAG_RESULT_CODE);
        mMessage = getString(result, TAG_RESULT_MSG);
        JSONObject data = null;
        if (mCode != null) {
            // Success is the exact string "200"; any other code, or none, leaves mIsOk false and
            // the result null.
            if (mCode.equals("200")) {
                data = result.optJSONObject(TAG_RESULT_VALUE);
                mIsOk = true;
            } else {
                mIsOk = false;
            }

        } else {
            mIsOk = false;
        }
        return data;
    }

    /**
     * 读取Data内的数组内容
     * 
     * @param response
     * @return
     */
    protected JSONArray readListCode(String response) {
        JSONObject result = asJSONObject(response);
        mCode = getString(result, TAG_RESULT_CODE);
        mMessage = getString(result, TAG_RESULT_MSG);
        JSONArray data = null;
        if (mCode != null) {
            if (mCode.equals("200")) {
                // optJSONArray gives null when data is missing or is not an array, so a list
                // caller can get null even though the code was 200.
                data = result.optJSONArray(TAG_RESULT_VALUE);
                mIsOk = true;
            } else {
                mIsOk = false;
            }
        } else {
            mIsOk = false;
        }
        return data;
    }

}
