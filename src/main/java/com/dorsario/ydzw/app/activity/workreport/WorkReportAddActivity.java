/*
 * Form for a new work report with three required text fields, a visibility range and a report
 * type. The type comes from the launching intent and the range from the saved preference. Results
 * for request codes 1013 (range) and 1016 (type) update the matching label and save a new
 * preference. submitReport validates the fields, shows loading and passes everything to
 * WorkReportModel with an AddReportCallback, which finishes with RESULT_OK on success.
 */
package com.dorsario.ydzw.app.activity.workreport;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.utils.OSUtils;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.LoadingActivity2;
import com.dorsario.ydzw.app.Preference;
import com.dorsario.ydzw.app.activity.UserSelectActivity.SelectRange;
import com.dorsario.ydzw.app.entity.WorkReportEntity;
import com.dorsario.ydzw.app.model.WorkReportModel;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

public class WorkReportAddActivity extends LoadingActivity2
{
	@ViewInject(R.id.activity_title)
	private TitleBar titleBar;

	@ViewInject(R.id.app_workreport_item_first)
	private EditText firstInput;

	@ViewInject(R.id.app_workreport_item_second)
	private EditText secondInput;

	@ViewInject(R.id.app_workreport_item_third)
	private EditText thirdInput;

	@ViewInject(R.id.app_workreport_range)
	private TextView rangeView;

	@ViewInject(R.id.app_workreport_type)
	private TextView typeView;

	/**
	 * Starts from the intent's "type" extra, default 1, and is replaced by a type picker result.
	 */
	int reportType;

	private WorkReportModel model;

	/**
	 * Checks the fields in order; the first empty one gets a toast and focus. The request is sent
	 * only when all three are filled, and the range is read back from the rangeView tag that
	 * updateRange set.
	 */
	final void submitReport()
	{
		String first = firstInput.getText().toString();
		if (StringUtils.isEmpty(first))
		{
			showToastMessage("请输入" + getString(R.string.workreport_first_hint));
			firstInput.requestFocus();
			return;
		}
		String second = secondInput.getText().toString();
		if (StringUtils.isEmpty(second))
		{
			showToastMessage("请输入" + getString(R.string.workreport_second_hint));
			secondInput.requestFocus();
			return;
		}
		String third = thirdInput.getText().toString();
		if (StringUtils.isEmpty(third))
		{
			showToastMessage("请输入" + getString(R.string.workreport_third_hint));
			thirdInput.requestFocus();
			return;
		}

		SelectRange range = (SelectRange) rangeView.getTag();
		// The model is created on the first valid submit and reused for later attempts.
		if (model == null)
			model = new WorkReportModel(this);
		OSUtils.hideSoftInput(this);
		// Loading stays on screen until AddReportCallback either finishes the activity or calls
		// gotoSuccessful.
		gotoLoading();

		model.addWorkReport(reportType, first, second, third, range, new AddReportCallback(
				this));
	}

	/**
	 * The tag keeps the SelectRange object itself so submitReport can send it; the label shows
	 * only its range field.
	 */
	private void updateRange(SelectRange range)
	{
		rangeView.setTag(range);
		rangeView.setText(getString(R.string.workreport_range) + "：" + range.range);
	}

	private void updateType()
	{
		typeView.setText(getString(R.string.workreport_type) + "：" + WorkReportEntity.getReportTypeName(reportType));
	}

	@Override
	protected boolean getAutoLoading()
	{
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
		case 1013:
			// Requiring the "range" extra keeps a cancelled or empty result from overwriting the
			// current range.
			if (resultCode == RESULT_OK && data != null && data.hasExtra("range"))
			{
				SelectRange range = (SelectRange) data.getSerializableExtra("range");
				Preference.setWorkReportRange(range);
				updateRange(range);
			}
			break;
		case 1016:
			// The picked type is used for this report and saved as the preference.
			if (resultCode == RESULT_OK && data != null && data.hasExtra("type"))
			{
				// hasExtra was already checked, so the default 1 is not reached here.
				reportType = data.getIntExtra("type", 1);
				Preference.setWorkReportType(reportType);
				updateType();
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onApplyData()
	{
		super.onApplyData();
		// The range comes from the saved preference, while the type label uses reportType taken
		// from the intent.
		updateRange(Preference.getWorkReportRange());
		updateType();
	}

	@Override
	protected void onBindListener()
	{
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new WorkReportAddBackListener(this));
		titleBar.setRightTitleOnClickListener(new WorkReportAddSubmitListener(this));
		rangeView.setOnClickListener(new WorkReportAddRangeListener(this));
		typeView.setOnClickListener(new WorkReportAddTypeListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_workreport_add);
	}

	@Override
	protected void onQueryArguments(Intent data)
	{
		super.onQueryArguments(data);
		reportType = data.getIntExtra("type", 1);
	}

}
