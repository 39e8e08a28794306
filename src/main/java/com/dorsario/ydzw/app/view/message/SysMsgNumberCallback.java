package com.dorsario.ydzw.app.view.message;

import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.app.entity.NotifyNumberEntity;

class SysMsgNumberCallback extends Callback<NotifyNumberEntity> {

    final SysMsgItem item;

    SysMsgNumberCallback(SysMsgItem item) {
        this.item = item;
    }

    @Override
    public void onFinish(Entity<NotifyNumberEntity> entity) {
        // The work tab reports failures of the same request; a failure here leaves the badge as
        // it is.
        NotifyNumberEntity data = entity.getParsedData();
        // Both the parser's ok flag and non-null data are needed; an ok reply without data leaves
        // the badge as it is.
        if (entity.getParser().getIsOk() && data != null) {
            item.setDataSource(data.sysmsgNum);
        }
    }
}
