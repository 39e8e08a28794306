/*
 * Runs a popup menu with three text items as a single lazily created instance built on the
 * application context. Each item has its own listener class. That listener dismisses the popup,
 * then reports the tap to the listener set through setMenuListener, if any, with an index of 1, 2
 * or 3. Because the instance is shared, each setMenuListener call replaces the listener for every
 * user of the menu.
 */
package com.dorsario.ydzw.app.view.workreport;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralaren.framework.BaseApplication;
import com.dorsario.ydzw.R;

public class AddMenu extends PopupWindow {

    /**
     * Zero-length array used only as the monitor for get().
     */
    private static final byte[] lock = new byte[0];

    private static AddMenu instance = null;

    private TextView firstItem;
    private TextView secondItem;
    private TextView thirdItem;

    IMenuItemClickListener menuListener;

    /**
     * Holding the lock means concurrent first calls create only one instance. Every later call
     * returns the cached one.
     */
    public static final AddMenu get() {
        synchronized (lock) {
            if (instance == null) {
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
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_workreport_add_menu, null);
        firstItem = (TextView) contentView.findViewById(R.id.menuFirstItem);
        firstItem.setOnClickListener(new AddMenuFirstItemClickListener(this));
        secondItem = (TextView) contentView.findViewById(R.id.menuSecondItem);
        secondItem.setOnClickListener(new AddMenuSecondItemClickListener(this));
        thirdItem = (TextView) contentView.findViewById(R.id.menuThirdItem);
        thirdItem.setOnClickListener(new AddMenuThirdItemClickListener(this));
        setContentView(contentView);
        setAnimationStyle(R.style.AnimationContactMenu);
        // Remove the default background
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
    }

    public void setMenuListener(IMenuItemClickListener menuItemListener) {
        menuListener = menuItemListener;
    }

    public interface IMenuItemClickListener {

        /**
         * index is 1, 2 or 3 for the first, second and third item.
         */
        void onItemClick(View v, int index);

    }

}
