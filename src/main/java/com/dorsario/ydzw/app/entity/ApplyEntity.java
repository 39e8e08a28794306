/*
 * One application message shown in a list; status is 1 for pending, 2 for accepted and 3 for
 * ignored.
 */
package com.dorsario.ydzw.app.entity;

import com.bralaren.framework.data.BaseData;
import com.bralaren.framework.data.IListItem;

public class ApplyEntity extends BaseData implements IListItem {
    private static final long serialVersionUID = -1924605622187722067L;
    public String      id;         //ID标识
    public String      header;     //头像标识，前端不需要，只是为了adapter使用方便
    public String      name;       //用户姓名
    public String     content;    //申请信息
    public int        status;     //1-申请，2-接受，3-忽略

    /**
     * Every item reports view type 0, so the adapter needs only one layout.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }
}
