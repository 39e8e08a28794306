/*
 * The system-message and application counts arrive as strings rather than numbers.
 */
package com.dorsario.ydzw.app.entity;

import com.bralaren.framework.data.BaseData;

public class NotifyNumberEntity extends BaseData {
    private static final long serialVersionUID = 2384796448491651535L;
    
    public String   sysmsgNum;      //系统消息数量
    public String   applyNum;       //申请消息数量
    public String   announceTitle;  //公告题目，如果数量为0，该字段内容无效
}
