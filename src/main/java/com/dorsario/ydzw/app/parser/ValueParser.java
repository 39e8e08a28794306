/*
 * Reads one field from the data object of an enveloped response, using the key passed to the
 * constructor, and returns its value as a string.
 */
package com.dorsario.ydzw.app.parser;

import org.json.JSONObject;

/**
 * @note 特制的Value转换类
 */
public class ValueParser extends BaseJsonParser<String> {
    private String key;

    public ValueParser(String key) {
        this.key = key;
    }

    @Override
    public String parseData(String response) {
        String value = null;
        try {
            JSONObject data = readCode(response);
            // A failed code, a missing data object or any exception thrown while reading gives
            // null.
            if (mIsOk && data != null) {
                value = getString(data, key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

}
