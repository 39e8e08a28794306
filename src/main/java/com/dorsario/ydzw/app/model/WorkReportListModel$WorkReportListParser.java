/*
 * List parser for WorkReportEntity, created by WorkReportListModel.createParser; it holds that
 * model and adds no parsing logic of its own.
 */
package com.dorsario.ydzw.app.model;

import com.dorsario.ydzw.app.entity.WorkReportEntity;
import com.dorsario.ydzw.app.parser.BaseListGsonParser;

public class WorkReportListModel$WorkReportListParser extends BaseListGsonParser<WorkReportEntity> {

	public WorkReportListModel$WorkReportListParser(WorkReportListModel model) {
		this.model = model;
	}

	final WorkReportListModel model;
}
