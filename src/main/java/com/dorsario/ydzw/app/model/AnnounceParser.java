/*
 * Specializes BaseGsonParser for AnnounceEntity and adds nothing but a final reference to the
 * AnnounceModel that creates it.
 */
package com.dorsario.ydzw.app.model;

import com.dorsario.ydzw.app.entity.AnnounceEntity;
import com.dorsario.ydzw.app.parser.BaseGsonParser;

class AnnounceParser extends BaseGsonParser<AnnounceEntity> {

	AnnounceParser(AnnounceModel model) {
		this.model = model;
	}

	final AnnounceModel model;
}
