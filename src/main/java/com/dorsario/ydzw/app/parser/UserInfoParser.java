/*
 * Parses a user record, then cleans up its company applications. An application for a company that
 * is already in the user's company list is removed, and every application left is marked as
 * applying.
 */
package com.dorsario.ydzw.app.parser;

import com.dorsario.ydzw.app.entity.UserInfoEntity;

import java.util.ArrayList;

public class UserInfoParser extends BaseGsonParser<UserInfoEntity> {
    @Override
    public UserInfoEntity parseData(String response) {
        UserInfoEntity user = super.parseData(response);
        if (user != null) {
            // 删除申请列表中存在公司列表内容
            if (user.companyapply == null)
                user.companyapply = new ArrayList<>();

            boolean popup = false;
            // Walks backwards so that remove(i) shifts only entries already visited. With
            // applications [A, B] and companies [B], B at index 1 is removed first, then A at
            // index 0 is kept and flagged as applying.
            for (int i = user.companyapply.size() - 1; i >= 0; i--) {
                popup = false;
                for (int j = 0; j < user.companys.size(); j++) {
                    if (user.companys.get(j).id.equals(user.companyapply.get(i).id)){
                        popup = true;
                        break;
                    }
                }

                if (popup)
                    user.companyapply.remove(i);
                else
                    user.companyapply.get(i).applying = true;
            }
        }
        return user;
    }
}
