/*
 * Carries a single avatar identifier in its header field.
 */
package com.dorsario.ydzw.app.entity;

import com.bralaren.framework.data.BaseData;

public class HeaderEntity extends BaseData {
    private static final long serialVersionUID = -7133816178179171707L;

    public String   header;
}
