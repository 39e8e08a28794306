/*
 * Lets the user pick one of three report categories and returns the choice as the "type" extra.
 * The starting value comes from the launching intent and is shown as a single checked
 * CategoryItem. Each select listener overwrites reportType and redraws. The submit listener reads
 * the checked items back rather than reportType, and finish listener closes without a result.
 */
package com.dorsario.ydzw.app.activity.workreport;

import android.content.Intent;
import android.os.Bundle;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.app.view.CategoryItem;
import com.dorsario.ydzw.widget.TitleBar;

public class ReportTypeActivity extends BaseActivity
{
	@ViewInject(R.id.activity_title)
	private TitleBar titleBar;

	@ViewInject(R.id.report_category_1)
	private CategoryItem firstCategory;

	@ViewInject(R.id.report_category_2)
	private CategoryItem secondCategory;

	@ViewInject(R.id.report_category_3)
	private CategoryItem thirdCategory;

	/**
	 * Current choice, 1 to 3. Any other value, such as the default 0 when no "type" extra is
	 * passed, leaves every item unchanged.
	 */
	int reportType;

	final void updateCategorySelection()
	{
		switch (reportType)
		{
		case 1:
			firstCategory.setDataSource(true);
			secondCategory.setDataSource(false);
			thirdCategory.setDataSource(false);
			break;
		case 2:
			firstCategory.setDataSource(false);
			secondCategory.setDataSource(true);
			thirdCategory.setDataSource(false);
			break;
		case 3:
			firstCategory.setDataSource(false);
			secondCategory.setDataSource(false);
			thirdCategory.setDataSource(true);
			break;
		default:
			break;
		}
	}

	/**
	 * Checks items in the order 1, 2, 3, so if several were checked the highest would win. With
	 * none checked it toasts and stays open instead of returning a type.
	 */
	final void returnSelectedType()
	{
		int type = -1;
		if (firstCategory.getDataSource())
			type = 1;
		if (secondCategory.getDataSource())
			type = 2;
		if (thirdCategory.getDataSource())
			type = 3;

		if (type < 0)
		{
			showToastMessage(R.string.workreport_select_empty);
			return;
		}

		Intent intent = new Intent();
		intent.putExtra("type", type);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onApplyData()
	{
		super.onApplyData();
		updateCategorySelection();
	}

	@Override
	protected void onBindListener()
	{
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new ReportTypeFinishListener(this));
		titleBar.setRightTitleOnClickListener(new ReportTypeSubmitListener(this));
		firstCategory.setOnClickListener(new ReportTypeSelectOneListener(this));
		secondCategory.setOnClickListener(new ReportTypeSelectTwoListener(this));
		thirdCategory.setOnClickListener(new ReportTypeSelectThreeListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_workreport_type);
	}

	@Override
	protected void onQueryArguments(Intent data)
	{
		super.onQueryArguments(data);
		// A missing extra gives 0, which matches no case in updateCategorySelection, so no
		// category starts selected.
		reportType = data.getIntExtra("type", 0);
	}
}
