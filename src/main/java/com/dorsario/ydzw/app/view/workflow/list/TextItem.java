/*
 * Text-only workflow row: it supplies only its layout and keeps all of the base row's behaviour.
 */
package com.dorsario.ydzw.app.view.workflow.list;

import android.content.Context;

import com.dorsario.ydzw.R;

public class TextItem extends ListItem {

    public TextItem(Context c) {
        super(c);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.workflow_item_text;
    }
}
