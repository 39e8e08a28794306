/*
 * Fixes the list element type to CompanyEntity, so Gson maps each data array entry to a
 * CompanyEntity.
 */
package com.dorsario.ydzw.app.parser;

import com.dorsario.ydzw.app.entity.CompanyEntity;

public class CompanyListParser extends BaseListGsonParser<CompanyEntity> {
}
