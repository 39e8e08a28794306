/*
 * Specializes BaseListGsonParser for lists of ApplyEntity and only keeps the ApplyListModel passed
 * in, with no parsing logic of its own.
 */
package com.dorsario.ydzw.app.model;

import com.dorsario.ydzw.app.entity.ApplyEntity;
import com.dorsario.ydzw.app.parser.BaseListGsonParser;

class ApplyListParser extends BaseListGsonParser<ApplyEntity> {

	ApplyListParser(ApplyListModel model) {
		this.model = model;
	}

	final ApplyListModel model;
}
