// Stand-in for the Easemob chat SDK (com.easemob): start-up of the in-memory chat service.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat instance = new EMChat();
    Context appContext;

    public static EMChat getInstance() {
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    // The app's listeners are in place: group events held for the logged-in user go out now.
    public void setAppInited() {
        EMGroupManager.getInstance().setAppInited();
    }
}
