/*
 * Builds one app-wide popup with a chat entry and a group entry, created once from the context
 * BaseApplication.get() returns and then reused. get() creates it lazily under a lock. Each
 * entry's click listener first dismisses the popup, then calls whichever IMenuItemClickListener
 * was last passed to setMenuListener.
 */
package com.dorsario.ydzw.app.view.message;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralaren.framework.BaseApplication;
import com.dorsario.ydzw.R;

public class AddMenu extends PopupWindow {

    private TextView chatButton;
    private TextView groupButton;
    
    public interface IMenuItemClickListener {
        public void onAddChatItemClick(View view);
        public void onAddGroupItemClick(View view);
    }
    
    /**
     * Package-visible so the two click listeners can read it; while null, a tap only closes the
     * menu.
     */
    IMenuItemClickListener menuListener;
    
    private static final byte[] LOCK = new byte[0];
    private static AddMenu instance = null;
    /**
     * The null check and the creation both run while LOCK is held, so concurrent first calls still
     * build only one popup.
     */
    public static final AddMenu get() {
        synchronized (LOCK) {
            if(instance == null) {
                instance = new AddMenu(BaseApplication.get());
            }
            return instance;
        }
    }
    
    private AddMenu(Context context) {
        super(context);
        initializeView(context);
    }
    
    protected void initializeView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.f_common_pop_add, null);
        chatButton = (TextView) view.findViewById(R.id.txt_chat);
        chatButton.setOnClickListener(new AddChatClickListener(this));
        groupButton = (TextView) view.findViewById(R.id.txt_group);
        groupButton.setOnClickListener(new AddGroupClickListener(this));
        setContentView(view);
        setAnimationStyle(R.style.MPopUpWindowAnim);
        // The background is a ColorDrawable of color 0, which is fully transparent, so only the
        // inflated layout's own look shows.
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take input focus while it is shown.
        setFocusable(true);
    }
    
    public void setMenuListener(IMenuItemClickListener menuListener) {
        this.menuListener = menuListener;
    }
}
