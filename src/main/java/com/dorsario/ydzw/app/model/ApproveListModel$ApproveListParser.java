/*
 * Gson list parser for approval pages that keeps a reference to its owning model and adds no
 * parsing of its own.
 */
package com.dorsario.ydzw.app.model;

import com.dorsario.ydzw.app.entity.ApproveEntity;
import com.dorsario.ydzw.app.parser.BaseListGsonParser;

public class ApproveListModel$ApproveListParser extends BaseListGsonParser<ApproveEntity> {

        final ApproveListModel model;

        public ApproveListModel$ApproveListParser(ApproveListModel model){
            this.model = model;
        }
}
