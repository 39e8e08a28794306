/*
 * Parses an enveloped JSON array into a BaseArrayData of T. readListCode unwraps the data array,
 * then Gson maps each element to T, using the class read from the concrete subclass's generic
 * superclass. Elements that fail to map are skipped, so the result can hold fewer items than the
 * array.
 */
package com.dorsario.ydzw.app.parser;

import com.bralaren.framework.data.BaseArrayData;
import com.dorsario.ydzw.app.entity.ArrayData;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseListGsonParser<T> extends BaseGsonParser<BaseArrayData<T>> {

    @SuppressWarnings("unchecked")
    protected Class<T> getDataTClassType() {
        Type type = getClass().getGenericSuperclass();
        Class<T> clazz = (Class<T>)((ParameterizedType)type).getActualTypeArguments()[0];
        return clazz;
    }

    @Override
    public BaseArrayData<T> parseData(String response) {
        JSONArray datas = readListCode(response);

        // A failed code returns null. On success the array can still be null when data is not an
        // array, and parseData(JSONArray) then returns null as well.
        if (mIsOk)
            return parseData(datas);

        return null;
    }

    public BaseArrayData<T> parseData(JSONArray datas) {
        ArrayData<T> arrayData = null;

        if (datas != null) {
            arrayData = new ArrayData<T>();

            for (int i = 0; i < datas.length(); i++) {
                T item = null;
                try {
                    JSONObject jitem;
                    jitem = datas.getJSONObject(i);
                    item = parseDataT(jitem.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A null item, from a thrown mapping error or from Gson itself, is dropped rather
                // than added.
                if (item != null)
                    arrayData.array.add(item);
            }
        }
        return arrayData;
    }

    protected T parseDataT(String item) {
        Class<T> clazz = getDataTClassType();
        return mGson.fromJson(item, clazz);
    }

    @Override
    protected BaseArrayData<T> superParseData(String response) {
        return null;
    }
}
