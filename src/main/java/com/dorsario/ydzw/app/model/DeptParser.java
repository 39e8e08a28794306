/*
 * Specializes BaseGsonParser for DeptEntity and only keeps a final reference to its DeptModel.
 */
package com.dorsario.ydzw.app.model;

import com.dorsario.ydzw.app.entity.DeptEntity;
import com.dorsario.ydzw.app.parser.BaseGsonParser;

class DeptParser extends BaseGsonParser<DeptEntity> {

	DeptParser(DeptModel model) {
		this.model = model;
	}

	final DeptModel model;
}
