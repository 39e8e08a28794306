/*
 * Maps the data object of an enveloped response to one CompanyEntity through Gson.
 */
package com.dorsario.ydzw.app.parser;

import com.dorsario.ydzw.app.entity.CompanyEntity;

public class CompanyParser extends BaseGsonParser<CompanyEntity> {
}
