package com.dorsario.ydzw.app.view.dynamic;

import android.view.View;

class ActionBarPraiseClickListener implements View.OnClickListener {
	
	final ActionBar actionBar;
	
	ActionBarPraiseClickListener(ActionBar view) {
		this.actionBar = view;
	}
	
	@Override
	public void onClick(View v) {
		// Each tap sends a new praise request; repeated taps are not filtered out.
		actionBar.sendPraise();
	}
}
