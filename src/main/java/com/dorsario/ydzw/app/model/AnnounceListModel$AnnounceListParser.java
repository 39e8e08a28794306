/*
 * Gson list parser for announcement pages that keeps a reference to its owning model and adds no
 * parsing of its own.
 */
package com.dorsario.ydzw.app.model;

import com.dorsario.ydzw.app.entity.AnnounceEntity;
import com.dorsario.ydzw.app.parser.BaseListGsonParser;

public class AnnounceListModel$AnnounceListParser extends BaseListGsonParser<AnnounceEntity> {

        final AnnounceListModel model;

        public AnnounceListModel$AnnounceListParser(AnnounceListModel model){
            this.model = model;
        }
}
