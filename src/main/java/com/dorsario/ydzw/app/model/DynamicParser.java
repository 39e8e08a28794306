/*
 * Specializes BaseGsonParser for DynamicEntity and only keeps a final reference to its
 * DynamicModel.
 */
package com.dorsario.ydzw.app.model;

import com.dorsario.ydzw.app.entity.DynamicEntity;
import com.dorsario.ydzw.app.parser.BaseGsonParser;

class DynamicParser extends BaseGsonParser<DynamicEntity> {

	DynamicParser(DynamicModel model) {
		this.model = model;
	}

	final DynamicModel model;

}
