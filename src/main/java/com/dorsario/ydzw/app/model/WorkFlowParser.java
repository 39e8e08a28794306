/*
 * Specializes BaseGsonParser for WorkFlowEntity and only keeps a final reference to its
 * WorkFlowModel.
 */
package com.dorsario.ydzw.app.model;

import com.dorsario.ydzw.app.entity.WorkFlowEntity;
import com.dorsario.ydzw.app.parser.BaseGsonParser;

class WorkFlowParser extends BaseGsonParser<WorkFlowEntity> {

	WorkFlowParser(WorkFlowModel model) {
		this.model = model;
	}

	final WorkFlowModel model;

}
