/*
 * Handles the reply to changing the department's header. The new header value is given up front,
 * so the local department is changed only after the server accepts it. Messages use store or
 * department wording from dept.isStore, and each branch calls gotoSuccessful.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;

class DeptHeaderUpdateCallback extends Callback<Void> {

    final DeptEditFragment fragment;
    /**
     * The value sent to the server; it is written into dept.header only on success.
     */
    private final String header;

    DeptHeaderUpdateCallback(DeptEditFragment fragment, String header) {
        super();
        this.fragment = fragment;
        this.header = header;
    }

    @Override
    public void onError(Entity<Void> entity) {
        // A -2 status shows no toast, but the waiting state is still cleared.
        if (entity.getEntityStatus() != -2) {
            String message = fragment.dept.isStore() ? fragment.getString(R.string.dept_store_header_update_fail)
                    : fragment.getString(R.string.dept_header_update_fail);
            fragment.showToastMessage(message);
        }
        fragment.gotoSuccessful();
    }

    @Override
    public void onFinish(Entity<Void> entity) {
        IParser<Void> parser = entity.getParser();
        String message = parser.getMessage();
        if (parser.getIsOk()) {
            if (TextUtils.isEmpty(message)) {
                message = fragment.dept.isStore() ? fragment.getString(R.string.dept_store_header_update_succ)
                        : fragment.getString(R.string.dept_header_update_succ);
            }
            fragment.showToastMessage(message);
            fragment.gotoSuccessful();
            // The header is set before notifyDeptChanged so the notification sees the new value;
            // failures leave dept.header unchanged.
            fragment.dept.header = header;
            fragment.notifyDeptChanged();
        } else {
            if (TextUtils.isEmpty(message)) {
                message = fragment.dept.isStore() ? fragment.getString(R.string.dept_store_header_update_fail)
                        : fragment.getString(R.string.dept_header_update_fail);
            }
            fragment.showToastMessage(message);
            fragment.gotoSuccessful();
        }
    }

}
