/*
 * Clicks through three dialog-style widgets in a Robolectric activity. An MDialog built with
 * AlertDlgBuilder must pass the positive button view to its listener and dismiss itself. An
 * MPopupMenu must report the clicked row's position and close. An MDropdownList must show its
 * entities' values in its rows and give its divider colour 0 when asked.
 */
package com.bralaren.framework.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralaren.framework.BaseApplicationTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.App.class)
public class DialogClickTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void dialogButtonReachesItsListenerAndCloses() {
        // One-element arrays let the lambdas record values, since captured locals must be
        // effectively final.
        View[] clicked = { null };
        MDialog dialog = new MDialog.AlertDlgBuilder(activity).setTitle("提示").setMessage("确定删除吗？")
                .setPositiveButton("确定", v -> clicked[0] = v).create();
        dialog.show();

        // The positive button is looked up by the platform's button1 id.
        TextView ok = (TextView) dialog.findViewById(android.R.id.button1);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
        assertSame(ok, clicked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void popupMenuItemReachesItsListenerAndCloses() {
        int[] clicked = { -1 };
        MPopupMenu menu = new MPopupMenu$MenuBuilder(activity)
                .setDataSource(new ArrayList<MPopupMenu$MenuItem>(Arrays.asList(
                        new MPopupMenu$MenuItem("编辑"), new MPopupMenu$MenuItem("删除"))))
                .setMenuItemClickListener((view, position) -> clicked[0] = position).create();
        menu.showAsDropDown(activity.getWindow().getDecorView());

        ListView list = (ListView) menu.getContentView();
        // Builds row 1 straight from the adapter, so its text can be read without laying the list
        // out.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("删除", ((TextView) row.findViewById(com.bralaren.framework.R.id.tvcontent)).getText().toString());
        // The listener must receive position 1, and the menu must be dismissed afterwards.
        list.performItemClick(row, 1, 1);
        assertEquals(1, clicked[0]);
        assertFalse(menu.isShowing());
    }

    @Test
    public void dropdownRowsShowTheirValues() {
        MDropdownList dropdown = new MDropdownList(activity);
        activity.setContentView(dropdown);
        dropdown.setDataSource(new ArrayList<MDropdownList$DropdownEntity>(Arrays.asList(
                new MDropdownList$DropdownEntity(dropdown, "1", "事假"),
                new MDropdownList$DropdownEntity(dropdown, "2", "病假"))));
        dropdown.setCurrentKey("2");
        dropdown.hideListViewDivider();
        // After hideListViewDivider, the divider must be a ColorDrawable whose colour is 0, fully
        // transparent.
        assertEquals(0, ((ColorDrawable) dropdown.mDropdownList.mListView.getDivider()).getColor());
        dropdown.performClick();

        // Row 0 takes the item style, row 1 (the current key) the selected-item style.
        ListView list = dropdown.mDropdownList.mListView;
        assertEquals("事假", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals("病假", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
    }
}
