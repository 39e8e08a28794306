/*
 * Builds a web-view pull-to-refresh widget in pull-up mode and checks that the text1 label of its
 * last child, the header, shows the pull-up text.
 */
package com.bralaren.framework.widget.pulltorefresh;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.bralaren.framework.BaseApplicationTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.App.class)
public class PullToRefreshWebViewTest {

    @Test
    public void pullUpWebViewGetsThePullUpHeader() {
        // Built straight from the application context with no activity, since only the constructed
        // view tree is read and nothing is laid out or loaded.
        PullToRefreshWebView up = new PullToRefreshWebView(RuntimeEnvironment.getApplication(),
                PullToRefreshBase.MODE_PULL_UP_TO_REFRESH);
        // The header is the last child, below the refreshable view.
        TextView label = (TextView) up.getChildAt(up.getChildCount() - 1).findViewById(android.R.id.text1);
        assertEquals("上拉加载更多", label.getText().toString());
    }
}
