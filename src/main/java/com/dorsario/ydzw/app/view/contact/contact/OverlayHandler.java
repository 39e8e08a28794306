package com.dorsario.ydzw.app.view.contact.contact;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class OverlayHandler extends Handler{
	
	final ListView listView;
	
	OverlayHandler(final ListView listView) {
		this.listView = listView;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// A hide message can arrive after onDestroy has nulled the overlay.
		switch (msg.what) {
		case ListView.MSG_WHAT_HIDEOVERLAY:
			// the overlay is already removed once the list view is destroyed
			if (listView.mOverLay != null) {
				listView.mOverLay.setVisibility(View.GONE);
			}
			break;
		}
	}
}
