/*
 * Plain row data for a popup menu: a title plus optional left and right drawable resource ids,
 * where 0 means no icon.
 */
package com.bralaren.framework.widget.dialog;

public class MPopupMenu$MenuItem {
    public String title;
    public int leftIcon;
    public int rightIcon;

    public MPopupMenu$MenuItem(String title){
        this.title = title;
    }

    public MPopupMenu$MenuItem(String title, int leftIcon){
        this.title = title;
        this.leftIcon = leftIcon;
    }

    public MPopupMenu$MenuItem(String title, int leftIcon, int rightIcon){
        this.title = title;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
