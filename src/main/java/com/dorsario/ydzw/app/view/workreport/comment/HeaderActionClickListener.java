/*
 * Turns a click on the header's action area into a praise request for the shown report.
 */
package com.dorsario.ydzw.app.view.workreport.comment;

import android.view.View;

/**
 * 头部区域的操作点击事件.
 *
 */
class HeaderActionClickListener implements View.OnClickListener {
    final ListHeader header;

    HeaderActionClickListener(ListHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        header.praiseWorkReport();
    }
}
