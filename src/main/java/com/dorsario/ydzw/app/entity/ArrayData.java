/*
 * Gson fills array from the response's "data" key. The constructor starts it as an empty list, so
 * getArray is not null when the key is absent. The total, page index and page count getters always
 * return 0, and getPageCuror returns null, so this type carries no paging state.
 */
package com.dorsario.ydzw.app.entity;

import com.google.gson.annotations.SerializedName;
import com.bralaren.framework.data.BaseArrayData;

import java.util.ArrayList;

public class ArrayData<T> extends BaseArrayData<T> {
    private static final long serialVersionUID = -6502069779001665313L;

    @SerializedName("data")
    public ArrayList<T> array;
    
    public ArrayData()
    {
        array = new ArrayList<T>();
    }
    
    @Override
    public ArrayList<T> getArray() {
        return array;
    }

    @Override
    public int getTotalCount() {
        return 0;
    }

    @Override
    public int getPageIndex() {
        return 0;
    }

    @Override
    public int getPageCount() {
        return 0;
    }

    @Override
    public String getPageCuror() {
        return null;
    }
}
