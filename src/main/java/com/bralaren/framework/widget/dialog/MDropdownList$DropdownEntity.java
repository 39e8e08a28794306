/*
 * One selectable dropdown row: a key that is compared with the owner's current key, and a value
 * that is shown as text.
 */
package com.bralaren.framework.widget.dialog;

import com.bralaren.framework.data.BaseData;
import com.bralaren.framework.data.IListItem;

public class MDropdownList$DropdownEntity extends BaseData implements IListItem {

    final MDropdownList owner;

    public String key;
    public String value;

    // 构造函数
    public MDropdownList$DropdownEntity(final MDropdownList owner, String key, String value){
        super();
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public int getItemViewType() {
        // Returns 1 for the row whose key matches the owner's current key and 0 for any other, and
        // a null key always gives 0; MyListView turns 1 into the selected-item style.
        return key != null && key.equals(owner.mCurrentKey) ? 1 : 0;
    }
}
