/*
 * Lists announcements and lets the user change the category or add a new one. Listener classes in
 * this package reach into its package-private views. Results return through onActivityResult: code
 * 1010 switches the category and 1011 reloads after an add.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.app.entity.AnnounceEntity;
import com.dorsario.ydzw.app.view.announce.ListView;

public class AnnounceActivity extends BaseActivity {

	@ViewInject(R.id.backButton)
	private ImageView backButton;

	/**
	 * Package-private so AnnounceAddMenuClickListener can anchor the add menu below it.
	 */
	@ViewInject(R.id.addButton)
	ImageView addButton;

	/**
	 * Package-private: the type menu listeners change its text and its arrow drawable.
	 */
	@ViewInject(R.id.typeText)
	TextView typeText;

	@ViewInject(R.id.categoryButton)
	private ImageView categoryButton;

	/**
	 * Package-private so AnnounceMenuItemListener can set the type, clear and refresh it.
	 */
	@ViewInject(R.id.listView)
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_announce);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// a category was chosen
		case 1010:
			// A result without the extra falls back to 0. For example, category 2 sets the label
			// to AnnounceEntity.getCategoryName(2) and reloads the list with type 2.
			if (resultCode == Activity.RESULT_OK && data != null) {
				int category = data.getIntExtra("category", 0);
				typeText.setText(AnnounceEntity.getCategoryName(category));
				listView.setType(category);
				// clearData precedes refresh, the same order AnnounceMenuItemListener uses when
				// the category changes through the menu.
				listView.clearData();
				listView.refresh();
			}
			break;

		// an announcement was added
		case 1011:
			if (resultCode == Activity.RESULT_OK) {
				// The category is unchanged after an add, so the list is refreshed without
				// clearing.
				listView.refresh();
			}
			break;
		}
		// Reached for every request code, including those the switch does not handle.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		backButton.setOnClickListener(new AnnounceBackClickListener(this));
		addButton.setOnClickListener(new AnnounceAddMenuClickListener(this));
		typeText.setOnClickListener(new AnnounceTypeClickListener(this));
		categoryButton.setOnClickListener(new AnnounceCategoryClickListener(this));
	}
}
