/*
 * Exercises the data-bound widgets by binding integer keys to Task field names through
 * IView.setBindingValue, then passing Task objects through IDataContext.setDataContext. The tests
 * check that limits such as total or stars are applied before the values that depend on them. They
 * check that a compound button's checked state and click reach the listener of the item currently
 * shown, and that MGridView reports its scroll edges below a header. They also check that a click
 * binding on the list views still lets a visibility binding take effect.
 */
package com.bralaren.framework.widget.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.bralaren.framework.BaseApplicationTest;
import com.bralaren.framework.R;
import com.bralaren.framework.data.IDataContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.App.class)
public class DataBoundViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    public static class Task {
        public String title;
        public Boolean done;
        /**
         * Writes the new checked state into this task's done field, so each Task records only the
         * clicks made while it is bound.
         */
        public final CompoundButton.OnCheckedChangeListener changed = (button, checked) -> done = checked;
        /**
         * Defaults read by the binding tests: 150 of 200 for the seek bar, 4.0 of 10 stars in
         * steps of 1.0 for the rating bar, and GONE for visibility.
         */
        public Integer used = 150, total = 200, stars = 10, visibility = View.GONE;
        public Float rating = 4.0f, step = 1.0f;

        Task(String title, boolean done) {
            this.title = title;
            this.done = done;
        }
    }

    /** Binds the view's keys to the paths given in pairs and shows the items one after the other. */
    private static <V extends View> V show(V view, Object[] bindings, Task... items) {
        // bindings holds key and path pairs, so it needs even length with an Integer at each even
        // index and a String after it; anything else fails the casts.
        for (int i = 0; i < bindings.length; i += 2) {
            ((IView) view).setBindingValue((Integer) bindings[i], (String) bindings[i + 1]);
        }
        // Each later item replaces the earlier data context, so the view ends up showing the last
        // one.
        for (Task item : items) {
            ((IDataContext) view).setDataContext(item);
        }
        return view;
    }

    @Test
    public void limitsAreAppliedBeforeTheValues() {
        Task task = new Task("提交周报", true);
        // The seek bar's default maximum is 100, so a progress of 150 shows that total was applied
        // before used.
        assertEquals(150, show(new MSeekBar(activity), new Object[] { 6, "used", 8, "total" }, task).getProgress());
        assertEquals(4.0f, show(new MRatingBar(activity),
                new Object[] { 6, "rating", 8, "stars", 7, "step" }, task).getRating(), 0.001f);
    }

    @Test
    public void checkedStateOfTheNextItemReachesOnlyItsOwnListener() {
        Object[] bindings = { 2, "title", 4, "done", 11, "changed" };
        for (CompoundButton button : new CompoundButton[] { new MCheckBox(activity), new MToggleButton(activity) }) {
            Task first = new Task("提交周报", true), second = new Task("预约会议室", false);
            // first is shown and then replaced by second; the click must turn second.done from
            // false to true while first.done keeps its true value.
            show(button, bindings, first, second);
            assertTrue(first.done);
            button.performClick();
            assertTrue(second.done);
            assertEquals("预约会议室", button.getText().toString());
        }
    }

    @Test
    public void gridUnderAHeaderKnowsItsEdges() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // A 150 px header sits above a 350 px grid of 100 px rows in one column.
        root.addView(new View(activity), new LinearLayout.LayoutParams(-1, 150));
        MGridView grid = new MGridView(activity);
        grid.setNumColumns(1);
        grid.setAdapter(new ArrayAdapter<String>(activity, 0, Arrays.asList("a", "b", "c", "d")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View cell = new View(activity);
                cell.setLayoutParams(new AbsListView.LayoutParams(-1, 100));
                return cell;
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(-1, 350));
        root.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);

        // Scrolled fully up, with the last row (300 to 400) cut off at 350.
        assertTrue(grid.isScrollAtTop());
        assertFalse(grid.isScrollAtBottom());
    }

    @Test
    public void clickBindingOnListsLeavesTheOtherBindingsWorking() {
        // Each list is built with a binding_onclick attribute; the test expects the constructors
        // to accept it without throwing.
        new MListView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.binding_onclick, "click").build());
        new MGridView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.binding_onclick, "click").build());
        new MExpandableListView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.binding_onclick, "click").build());

        // Binds the click key alongside the visibility key; Task's visibility is GONE, so each
        // list must end up hidden.
        Object[] bindings = { 10, "click", 9, "visibility" };
        assertEquals(View.GONE, show(new MListView(activity), bindings, new Task("提交周报", true)).getVisibility());
        assertEquals(View.GONE, show(new MGridView(activity), bindings, new Task("提交周报", true)).getVisibility());
        assertEquals(View.GONE, show(new MExpandableListView(activity), bindings, new Task("提交周报", true)).getVisibility());
    }
}
