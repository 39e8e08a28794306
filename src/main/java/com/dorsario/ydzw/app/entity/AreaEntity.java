/*
 * A code and display-name pair for an area, both set once through the constructor.
 */
package com.dorsario.ydzw.app.entity;

import com.bralaren.framework.data.BaseData;

public class AreaEntity extends BaseData {
    private static final long serialVersionUID = 1832628907198975124L;

    public String   code;
    public String   name;
    
    public AreaEntity(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
