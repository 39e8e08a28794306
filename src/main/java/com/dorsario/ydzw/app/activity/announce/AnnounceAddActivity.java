/*
 * Form for writing an announcement with a title, content, pictures and a receiver range. The type
 * arrives as an intent extra. The range comes back from UserSelectActivity under request 1013, and
 * picture results (1001) are passed to PhotoView. submit checks the fields, enters the loading
 * state and sends everything through AnnounceModel. AddAnnounceCallback then either closes the
 * screen or leaves it open for another try.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsario.ydzw.R;
import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.activity.UserSelectActivity.SelectRange;
import com.dorsario.ydzw.app.model.AnnounceModel;
import com.dorsario.ydzw.app.view.announce.PhotoView;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

import java.util.ArrayList;

public class AnnounceAddActivity extends LoadingActivity2 {

	@ViewInject(R.id.titleBar)
	private TitleBar titleBar;

	@ViewInject(R.id.titleView)
	private EditText titleInput;

	@ViewInject(R.id.contentView)
	private EditText contentInput;

	@ViewInject(R.id.hintText)
	TextView hintText;

	@ViewInject(R.id.photoView)
	private PhotoView photoView;

	@ViewInject(R.id.rangeText)
	private TextView rangeText;

	/**
	 * Created on the first valid submit and reused afterwards.
	 */
	private AnnounceModel announceModel;

	/**
	 * Package-private so AddAnnounceCallback can send it back as the "category" extra.
	 */
	int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_announce_add);
	}

	@Override
	protected void onQueryArguments(Intent intent) {
		super.onQueryArguments(intent);
		// Defaults to 1 when no "type" extra is present. AddMenuItemClickListener fills it from
		// the clicked menu position.
		type = intent.getIntExtra("type", 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// picture picked
		case 1001:
			photoView.onActivityResult(resultCode, data);
			break;

		// receiver range selected
		case 1013:
			if (resultCode == Activity.RESULT_OK && data != null) {
				// Only a result carrying a "range" extra replaces the stored range; otherwise any
				// earlier choice stays.
				if (data.hasExtra("range")) {
					SelectRange range = (SelectRange) data.getSerializableExtra("range");
					// The tag is the only place the chosen range is held. submit reads it back and
					// refuses to send while it is null.
					rangeText.setTag(range);
					rangeText.setText(new StringBuilder(getString(R.string.sendto)).append("：").append(range.range));
				}
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		photoView.setPhotoType(2);
		// The hint is formatted with a length of 0 because the content field starts empty.
		hintText.setText(getString(R.string.announce_content_len, 0));
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new AddBackClickListener(this));
		titleBar.setRightTitleOnClickListener(new AddSubmitClickListener(this));
		contentInput.addTextChangedListener(new ContentTextWatcher(this));
		rangeText.setOnClickListener(new AddRangeClickListener(this));
	}

	@Override
	protected boolean getAutoLoading() {
		// Overridden to false; this screen calls gotoLoading itself in submit.
		return false;
	}

	/**
	 * Checks stop at the first failure, in this order: title, content, at least one picture, then
	 * a range. It is package-private for AddSubmitClickListener.
	 */
	final void submit() {
		String title = titleInput.getText().toString();
		// Empty title: show a prompt built from the announce_title resource and move focus to the
		// title field.
		if (StringUtils.isEmpty(title)) {
			showToastMessage("请输入" + getString(R.string.announce_title));
			titleInput.requestFocus();
			return;
		}

		String content = contentInput.getText().toString();
		if (StringUtils.isEmpty(content)) {
			showToastMessage("请输入" + getString(R.string.announce_content));
			contentInput.requestFocus();
			return;
		}

		ArrayList<String> pictures = photoView.getPictures();
		// An empty picture list blocks submission; one picture is enough.
		if (pictures.size() < 1) {
			showToastMessage("请至少选择一张图片");
			return;
		}

		if (rangeText.getTag() == null) {
			showToastMessage(R.string.pls_input_announce_range);
			return;
		}

		SelectRange range = (SelectRange) rangeText.getTag();

		// Lazily created, so a failed attempt followed by a resubmit reuses the same model.
		if (announceModel == null) {
			announceModel = new AnnounceModel(this);
		}
		// Hides the soft keyboard before the loading state is shown.
		OSUtils.hideSoftInput(this);
		gotoLoading();
		// The callback leaves the loading state on failure and finishes the activity on success.
		announceModel.addAnnounce(title, content, pictures, range, type, new AddAnnounceCallback(this));
	}
}
