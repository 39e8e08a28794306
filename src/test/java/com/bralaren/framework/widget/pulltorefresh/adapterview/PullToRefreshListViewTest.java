/*
 * Builds a pull-up list widget and checks that its last child, the header, carries the pull-up
 * label in text1. The widget is subclassed only to hand it an inner list from createMListView; no
 * rows are loaded and no server is involved.
 */
package com.bralaren.framework.widget.pulltorefresh.adapterview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bralaren.framework.BaseApplicationTest;
import com.bralaren.framework.widget.adapterview.MListView;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.App.class)
public class PullToRefreshListViewTest {

    @Test
    public void pullUpListGetsThePullUpHeader() {
        PullToRefreshListView<String> up = new PullToRefreshListView<String>(RuntimeEnvironment.getApplication(),
                PullToRefreshBase.MODE_PULL_UP_TO_REFRESH) {
            @Override
            protected MListView<String> createMListView(Context context, AttributeSet attrs) {
                // Anonymous MListView whose only override supplies getListViewType, returning 0;
                // the test never reads its rows.
                return new MListView<String>(context, attrs) {
                    @Override
                    protected int getListViewType() {
                        return 0;
                    }
                };
            }
        };
        // The header is the last child, below the refreshable view.
        TextView label = (TextView) up.getChildAt(up.getChildCount() - 1).findViewById(android.R.id.text1);
        assertEquals("上拉加载更多", label.getText().toString());
    }
}
