/*
 * Specializes BaseGsonParser for ContactInfoEntity and only keeps the ContactModel passed in,
 * adding no parsing logic.
 */
package com.dorsario.ydzw.app.model;

import com.dorsario.ydzw.app.entity.ContactInfoEntity;
import com.dorsario.ydzw.app.parser.BaseGsonParser;

class ContactInfoParser extends BaseGsonParser<ContactInfoEntity> {

	ContactInfoParser(ContactModel model) {
		this.model = model;
	}

	final ContactModel model;

}
