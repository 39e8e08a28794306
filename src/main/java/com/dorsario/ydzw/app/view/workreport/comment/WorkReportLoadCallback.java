/*
 * Applies the fetched report to the owning ListView. On success it stores the new report, fills
 * and shows the header, then loads the first comment page. An error, or an ok reply without data,
 * shows the error state instead.
 */
package com.dorsario.ydzw.app.view.workreport.comment;

import android.view.View;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.app.entity.WorkReportEntity;

/**
 * 获取日报回执处理.
 *
 *
 */
class WorkReportLoadCallback extends Callback<WorkReportEntity> {
    final ListView listView;

    WorkReportLoadCallback(ListView listview) {
        listView = listview;
    }

    @Override
    public void onError(Entity<WorkReportEntity> entity) {
        listView.gotoError();
    }

    @Override
    public void onFinish(Entity<WorkReportEntity> entity) {
        IParser<WorkReportEntity> parser = entity.getParser();
        WorkReportEntity workReportEntity = entity.getParsedData();

        if (parser.getIsOk() && workReportEntity != null) {
            // The loading state ends before the header is filled, and the comment list loads only
            // after the new report is stored.
            listView.gotoSuccessful();

            listView.workReport = workReportEntity;
            listView.listHeader.setDataSource(listView.workReport);
            listView.listHeader.setVisibility(View.VISIBLE);

            listView.internalListView.getFirstPage();
        } else {
            listView.gotoError();
        }
    }
}
