/*
 * Specializes BaseGsonParser for ContactEntity and only keeps a final reference to its
 * ContactModel.
 */
package com.dorsario.ydzw.app.model;

import com.dorsario.ydzw.app.entity.ContactEntity;
import com.dorsario.ydzw.app.parser.BaseGsonParser;

class ContactParser extends BaseGsonParser<ContactEntity> {

	ContactParser(ContactModel model) {
		this.model = model;
	}

	final ContactModel model;

}
