/*
 * Handles the reply to saving a department name from DeptNameFragment, picking store or department
 * wording from mDeptEntity.isStore when the server gives no message. On success it toasts, clears
 * the waiting state, calls onUpdateSucc and then goes back as if the back key were pressed.
 * Failures toast and stay on the screen.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;

class DeptNameSaveCallback extends Callback<Void> {

        final DeptNameFragment fragment;

        DeptNameSaveCallback(DeptNameFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void onError(Entity<Void> entity) {
            // A -2 status shows no toast; gotoSuccessful runs either way, so the fragment never
            // stays waiting.
            if (entity.getEntityStatus() != -2) {
                String message = fragment.mDeptEntity.isStore() ? fragment
                        .getString(R.string.dept_store_name_save_fail)
                        : fragment.getString(R.string.dept_name_save_fail);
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
                    message = fragment.mDeptEntity.isStore() ? fragment
                            .getString(R.string.dept_store_name_save_succ)
                            : fragment.getString(R.string.dept_name_save_succ);
                }
                fragment.showToastMessage(message);
                fragment.gotoSuccessful();
                // onUpdateSucc is called before leaving via performBackKeyClicked. On failure
                // neither runs, so the user can retry the edit.
                fragment.onUpdateSucc();
                fragment.performBackKeyClicked();
            } else {
                if (TextUtils.isEmpty(message)) {
                    message = fragment.mDeptEntity.isStore() ? fragment
                            .getString(R.string.dept_store_name_save_fail)
                            : fragment.getString(R.string.dept_name_save_fail);
                }
                fragment.showToastMessage(message);
                fragment.gotoSuccessful();
            }
        }

    }
