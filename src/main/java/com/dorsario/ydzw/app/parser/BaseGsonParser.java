/*
 * Adds the app's response envelope on top of the framework Gson parser. Each response is a JSON
 * object: its code and msg fields go into the inherited mCode and mMessage, mIsOk is set from the
 * code, and only the data part goes on to Gson. readCode unwraps a single object and readListCode
 * unwraps an array. mIsOk is set as a side effect of these two methods, so one of them must run
 * before mIsOk is read.
 */
package com.dorsario.ydzw.app.parser;

import com.dorsario.ydzw.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseGsonParser<T> extends com.bralaren.framework.data.parser.BaseGsonParser<T> {
    public static final String TAG_RESULT_CODE = "code";
    public static final String TAG_RESULT_MSG = "msg";
    public static final String TAG_RESULT_VALUE = "data";

    @Override
    public T parseData(String response) {
        try {
            // 提取Data内的节点值
            JSONObject object = readCode(response);
            // Gson gets only the data object, serialized back to text. A non-200 code, or a data
            // field that is missing or not an object, gives null.
            if (object != null && mIsOk) {
                return super.parseData(object.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取data节点数据
     * 
     * @param response
     * @return
     */
    protected JSONObject readCode(String response) {
        JSONObject result = asJSONObject(response);
        mCode = getString(result, TAG_RESULT_CODE);
        mMessage = getString(result, TAG_RESULT_MSG);
        JSONObject data = null;
        // Only the exact string "200" counts as success. A missing code, or any other value such
        // as "500", clears mIsOk and leaves data null.
        if (mCode != null) {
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
     * 提取Data中的数组内容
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
                // When the data value reads as empty, an empty array is returned instead of null,
                // so a successful reply with no items still yields a list.
                if (StringUtils.isEmpty(getString(result, TAG_RESULT_VALUE))) {
                    data = new JSONArray();
                } else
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

    /**
     * Exposes the framework's own parseData, which maps the whole response string without
     * unwrapping the envelope.
     */
    protected T superParseData(String response) {
        return super.parseData(response);
    }
}
