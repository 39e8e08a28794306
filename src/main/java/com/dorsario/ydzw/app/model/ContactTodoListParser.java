/*
 * Specializes BaseListGsonParser for lists of ContactEntity and only keeps the
 * ContactTodoListModel passed in.
 */
package com.dorsario.ydzw.app.model;

import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.parser.BaseListGsonParser;

class ContactTodoListParser extends BaseListGsonParser<ContactEntity> {

	ContactTodoListParser(ContactTodoListModel model) {
		this.model = model;
	}

	final ContactTodoListModel model;
}
