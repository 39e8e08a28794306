/*
 * Applies a row tap in the dropdown popup to its owning MDropdownList: the entity at the tapped
 * position becomes the selection, with its value shown as the text and its key stored as the
 * current key, and then the popup closes.
 */
package com.bralaren.framework.widget.dialog;

import android.view.View;
import android.widget.AdapterView;

class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    final MDropdownList$InnerDropdownList listView;

    DropdownItemClickListener(MDropdownList$InnerDropdownList listView){
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MDropdownList$DropdownEntity entity = listView.mListView.getDataSource().get(position);

        // Tapping the row that is already selected only closes the popup, with no text change and
        // no callback.
        if(entity.key.equals(listView.owner.mCurrentKey)){
            listView.dismiss();
            return;
        }

        listView.owner.setText(entity.value);
        listView.owner.mCurrentKey = entity.key;
        listView.dismiss();

        // The callback runs after the text, key and dismissal are updated, so the listener already
        // reads the new key from getCurrentKey.
        if(listView.owner.mListener != null){
            listView.owner.mListener.onSelectedItemChanged(position, entity);
        }
    }
}
