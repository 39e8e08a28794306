/*
 * Callback for selection changes; index is -1 and item is null when setCurrentKey(null) clears a
 * selection.
 */
package com.bralaren.framework.widget.dialog;

public abstract interface MDropdownList$IDropdownlist {
    // 更新选中项的触发事件
    void onSelectedItemChanged(int index, MDropdownList$DropdownEntity item);
}
