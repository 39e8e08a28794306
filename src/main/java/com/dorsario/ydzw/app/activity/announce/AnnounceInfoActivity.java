package com.dorsario.ydzw.app.activity.announce;

import android.content.Intent;
import android.os.Bundle;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.app.view.announce.InfoView;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

/**
 * Shows one announcement by the "id" extra.
 */
public class AnnounceInfoActivity extends BaseActivity {

	@ViewInject(2131099680)
	private TitleBar titleBar;

	@ViewInject(2131099695)
	private InfoView infoView;

	private String announceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903043);
	}

	@Override
	protected void onQueryArguments(Intent intent) {
		super.onQueryArguments(intent);
		announceId = intent.getStringExtra("id");
		// A null or empty id shows an error and finishes; onApplyData may still run with that id.
		if (StringUtils.isEmpty(announceId)) {
			showToastMessage(2131296286);
			finish();
		}
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		infoView.setAnnounceId(announceId);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new InfoBackClickListener(AnnounceInfoActivity.this));
	}
}
