/*
 * Shows one announcement in InfoView, identified by the launching intent's "id" extra. The id is
 * read in onQueryArguments and passed to the view in onApplyData.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.content.Intent;
import android.os.Bundle;

import com.dorsario.ydzw.R;
import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.app.view.announce.InfoView;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

public class AnnounceInfoActivity extends BaseActivity {

	@ViewInject(R.id.titleBar)
	private TitleBar titleBar;

	@ViewInject(R.id.infoView)
	private InfoView infoView;

	private String announceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_announce_info);
	}

	@Override
	protected void onQueryArguments(Intent intent) {
		super.onQueryArguments(intent);
		announceId = intent.getStringExtra("id");
		// A missing or empty id shows the erroparam toast and finishes the activity.
		if (StringUtils.isEmpty(announceId)) {
			showToastMessage(R.string.erroparam);
			finish();
		}
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		// Uses the id read in onQueryArguments, so that hook must have run before this one.
		infoView.setAnnounceId(announceId);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		// The left title bar icon closes this screen through InfoBackClickListener.
		titleBar.setLeftIconOnClickListener(new InfoBackClickListener(AnnounceInfoActivity.this));
	}
}
