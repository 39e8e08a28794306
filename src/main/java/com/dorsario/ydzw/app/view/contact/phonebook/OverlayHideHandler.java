/*
 * Hides the phone book's key overlay when the delayed MSG_WHAT_HIDEOVERLAY message sent by
 * setSelectionKey arrives; it ignores any other message code.
 */
package com.dorsario.ydzw.app.view.contact.phonebook;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class OverlayHideHandler extends Handler {
	final ListView listView;
	
	OverlayHideHandler(ListView listView) {
		this.listView = listView;
	}
	
    @Override  
    public void handleMessage(Message msg) {  
        switch (msg.what) {  
        case ListView.MSG_WHAT_HIDEOVERLAY:  
        	// the overlay is removed and cleared in onDestroy
        	if (listView.mOverLay != null) {
        		listView.mOverLay.setVisibility(View.GONE);  
        	}
            break;  
        default:  
            break;  
        }  
    }
}
