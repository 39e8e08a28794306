/*
 * Specializes BaseGsonParser for a single WorkReportEntity and only keeps the WorkReportModel that
 * creates it.
 */
package com.dorsario.ydzw.app.model;

import com.dorsario.ydzw.app.entity.WorkReportEntity;
import com.dorsario.ydzw.app.parser.BaseGsonParser;

class WorkReportParser extends BaseGsonParser<WorkReportEntity> {

	WorkReportParser(WorkReportModel model) {
		this.model = model;
	}

	final WorkReportModel model;
}
