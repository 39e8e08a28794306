/*
 * Specializes BaseListGsonParser for lists of UserInfoEntity and only keeps a reference to the
 * WorkFlowModel that creates it.
 */
package com.dorsario.ydzw.app.model;

import com.dorsario.ydzw.app.entity.UserInfoEntity;
import com.dorsario.ydzw.app.parser.BaseListGsonParser;

class WorkFlowUserListParser extends BaseListGsonParser<UserInfoEntity> {

	WorkFlowUserListParser(WorkFlowModel model) {
		this.model = model;
	}

	final WorkFlowModel model;

}
