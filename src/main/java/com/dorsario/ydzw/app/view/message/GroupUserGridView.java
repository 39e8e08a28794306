/*
 * A user grid for group members in which edit rights follow an isOwner flag set from outside, and
 * tapping a member never opens a detail screen.
 */
package com.dorsario.ydzw.app.view.message;

import android.content.Context;
import android.util.AttributeSet;

import com.dorsario.ydzw.app.view.dept.user.GridView;

public class GroupUserGridView extends GridView {

    /**
     * Stays false until setIsOwner is called, so editing is off by default.
     */
    private boolean isOwner;
    
    public GroupUserGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected boolean hasEditRight() {
        return isOwner;
    }
    
    @Override
    public boolean canGotoDetail() {
        return false;
    }
    
    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }
}
