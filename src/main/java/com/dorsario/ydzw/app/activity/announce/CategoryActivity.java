/*
 * Lets the user pick one announcement category from four options and returns it. The option click
 * listeners set the package-private category field to 0 through 3 and call applyDataSource, which
 * sets that option true and the rest false. confirm reads the options back and returns the index
 * as the "category" extra with RESULT_OK.
 */
package com.dorsario.ydzw.app.activity.announce;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorsario.ydzw.R;
import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.app.view.CategoryItem;
import com.dorsario.ydzw.widget.TitleBar;

public class CategoryActivity extends BaseActivity {

	@ViewInject(R.id.titleBar)
	private TitleBar titleBar;

	@ViewInject(R.id.allOption)
	private CategoryItem allOption;

	@ViewInject(R.id.firstOption)
	private CategoryItem firstOption;

	@ViewInject(R.id.secondOption)
	private CategoryItem secondOption;

	@ViewInject(R.id.thirdOption)
	private CategoryItem thirdOption;

	/**
	 * 0 is the all option, and 1 to 3 are the first to third options. Any other value leaves every
	 * option false.
	 */
	int category;

	/**
	 * When false, onApplyData leaves allOption's visibility as the layout defines it.
	 */
	private boolean showAll;

	@Override
	protected void onCreate(Bundle savedInstantState) {
		super.onCreate(savedInstantState);
		setContentView(R.layout.activity_announce_catgory);
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		// Runs before the visibility check, so the option for the incoming category is set before
		// the screen is used.
		applyDataSource();
		if (showAll)
			allOption.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onQueryArguments(Intent intent) {
		super.onQueryArguments(intent);
		// A missing extra gives 0, the all option.
		category = intent.getIntExtra("category", 0);
		showAll = intent.getBooleanExtra("showall", false);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new CategoryBackClickListener(this));
		titleBar.setRightTitleOnClickListener(new CategoryConfirmClickListener(this));
		allOption.setOnClickListener(new CategoryAllClickListener(this));
		firstOption.setOnClickListener(new CategoryFirstClickListener(this));
		secondOption.setOnClickListener(new CategorySecondClickListener(this));
		thirdOption.setOnClickListener(new CategoryThirdClickListener(this));
	}

	/**
	 * Package-private so the option click listeners can call it after changing category. Each case
	 * sets all four options, so no earlier true value survives.
	 */
	final void applyDataSource() {
		switch (category) {
		case 0:
			allOption.setDataSource(true);
			firstOption.setDataSource(false);
			secondOption.setDataSource(false);
			thirdOption.setDataSource(false);
			break;
		case 1:
			allOption.setDataSource(false);
			firstOption.setDataSource(true);
			secondOption.setDataSource(false);
			thirdOption.setDataSource(false);
			break;
		case 2:
			allOption.setDataSource(false);
			firstOption.setDataSource(false);
			secondOption.setDataSource(true);
			thirdOption.setDataSource(false);
			break;
		case 3:
			allOption.setDataSource(false);
			firstOption.setDataSource(false);
			secondOption.setDataSource(false);
			thirdOption.setDataSource(true);
			break;

		// Out-of-range values such as -1 or 4 leave every option false, and confirm then reports
		// no selection.
		default:
			allOption.setDataSource(false);
			firstOption.setDataSource(false);
			secondOption.setDataSource(false);
			thirdOption.setDataSource(false);
			break;
		}
	}

	/**
	 * Checks run in index order and a later true option overwrites an earlier one. applyDataSource
	 * sets at most one true, so the result matches category.
	 */
	final void confirm() {
		// -1 means no option is set.
		int selection = -1;
		if (allOption.getDataSource().booleanValue())
			selection = 0;
		if (firstOption.getDataSource().booleanValue())
			selection = 1;
		if (secondOption.getDataSource().booleanValue())
			selection = 2;
		if (thirdOption.getDataSource().booleanValue())
			selection = 3;

		// With no option set, a toast asks for a category and the screen stays open. For example,
		// after category = 2 only secondOption is true, so the caller gets category=2.
		if (selection < 0) {
			showToastMessage(R.string.pls_input_announce_category);
		} else {
			Intent data = new Intent();
			data.putExtra("category", selection);
			setResult(RESULT_OK, data);
			finish();
		}
	}
}
