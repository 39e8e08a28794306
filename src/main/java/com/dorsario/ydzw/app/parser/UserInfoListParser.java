/*
 * Fixes the list element type to UserInfoEntity, so Gson maps each data array entry to a
 * UserInfoEntity.
 */
package com.dorsario.ydzw.app.parser;

import com.dorsario.ydzw.app.entity.UserInfoEntity;

public class UserInfoListParser extends BaseListGsonParser<UserInfoEntity> {
}
