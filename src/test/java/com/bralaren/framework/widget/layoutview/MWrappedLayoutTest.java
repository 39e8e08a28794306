/*
 * Lays MWrappedLayout out at a fixed width with fixed-size children and checks where its rows
 * break. Children of the given widths and 40 px high are added. The layout is then measured with
 * unlimited height, so the measured height shows how many 40 px rows it used.
 */
package com.bralaren.framework.widget.layoutview;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;

import com.bralaren.framework.BaseApplicationTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.App.class)
public class MWrappedLayoutTest {

    private final MWrappedLayout layout = new MWrappedLayout(RuntimeEnvironment.getApplication());

    /** Adds a child of the given width, 40 px high. */
    private View add(int width) {
        View child = new View(RuntimeEnvironment.getApplication());
        child.setMinimumWidth(width);
        child.setMinimumHeight(40);
        layout.addView(child);
        return child;
    }

    /** Measures and lays the layout out 300 px wide. */
    private void lay() {
        lay(300);
    }

    private void lay(int width) {
        // An UNSPECIFIED height lets the layout report the height its rows need, and the layout
        // call uses exactly that height.
        layout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, width, layout.getMeasuredHeight());
    }

    @Test
    public void goneChildTakesNoSlotAndAWideChildStartsNoEmptyRow() {
        add(100);
        add(100).setVisibility(View.GONE);
        View third = add(100);
        lay();
        assertEquals(40, layout.getMeasuredHeight());
        // third sits at 110, one 100 px child plus a 10 px gap, because the GONE child takes no
        // slot.
        assertEquals(110, third.getLeft());
        assertEquals(0, third.getTop());

        layout.removeAllViews();
        // A 400 px child in a 300 px layout must still go on the first row, keeping the height at
        // 40 with no empty row above it.
        View wide = add(400);
        lay();
        assertEquals(40, layout.getMeasuredHeight());
        assertEquals(0, wide.getTop());
    }

    @Test
    public void visibleChildBeforeGoneOnesIsTheLast() {
        add(100);
        View second = add(100);
        add(100).setVisibility(View.GONE);
        // At 210 px, two 100 px children and the 10 px gap fit exactly, so the trailing GONE child
        // must not force a second row.
        lay(210);
        assertEquals(40, layout.getMeasuredHeight());

        layout.setHorizontalGravity(Gravity.RIGHT);
        lay();
        // With right gravity at 300 px, the 210 px row shifts by 90: the first child starts at 90
        // and the second ends at 300.
        assertEquals(90, layout.getChildAt(0).getLeft());
        assertEquals(300, second.getRight());
    }
}
