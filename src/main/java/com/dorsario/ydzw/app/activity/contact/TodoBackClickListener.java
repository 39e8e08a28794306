package com.dorsario.ydzw.app.activity.contact;

import android.view.View;

class TodoBackClickListener implements View.OnClickListener {

	final TodoActivity activity;
	TodoBackClickListener(TodoActivity ac) {
		this.activity = ac;
	}
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
