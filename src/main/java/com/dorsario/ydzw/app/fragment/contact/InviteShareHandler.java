/*
 * Turns share result messages into toasts on the invite fragment.
 */
package com.dorsario.ydzw.app.fragment.contact;

import android.os.Handler;
import android.os.Message;

class InviteShareHandler extends Handler {

        final InviteFragment fragment;

        InviteShareHandler(InviteFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the share result code
            switch (msg.what) {
            // Codes 1 and 3 each show a share-failure toast for a different target, and 4 shows a
            // cancelled toast. Any other code, 2 included, shows nothing.
            case 1:
                fragment.showToastMessage("分享至微信好友失败");
                break;
            case 3:
                fragment.showToastMessage("分享至QQ失败");
                break;
            case 4:
                fragment.showToastMessage("已取消分享");
                break;
            default:
                break;
            }
        }

    }
