/*
 * Runs a model-driven pull-to-refresh list against an in-process HTTP server whose answers come
 * from the pages map, so each test fills pages before it loads. ItemModel builds each page URL
 * from base, PageParser turns the JSON envelope into a Page, and Rows binds each Item's name into
 * an MTextView row. Tests start loads through getFirstPage, synthetic touches or settle, then call
 * awaitLoad, which pumps the main looper while the list reports busy, before reading rows with
 * shown.
 */
package com.bralaren.framework.widget.pulltorefresh.adapterview.widthmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.bralaren.framework.BaseApplicationTest;
import com.bralaren.framework.data.BaseArrayData;
import com.bralaren.framework.data.IDataContext;
import com.bralaren.framework.data.model.BaseListModel;
import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.widget.adapterview.withmode.MListView;
import com.bralaren.framework.widget.base.MTextView;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshBase;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * A model-driven pull-to-refresh list against a local server: pages come from /items?page=N, rows
 * show each item's name through a data binding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.App.class)
public class PullToRefreshListViewTest {
    private HttpServer server;
    private String base;
    /** Items the server returns per page; a missing page is empty. */
    private final HashMap<String, List<String>> pages = new HashMap<String, List<String>>();

    public static class Item {
        public String name;
    }

    /**
     * Holder for one response: getTotalCount counts the items parsed into this page, and getArray
     * hands out the list itself rather than a copy.
     */
    static class Page extends BaseArrayData<Item> {
        ArrayList<Item> items = new ArrayList<Item>();
        int index;

        @Override public int getPageCount() { return 0; }
        @Override public int getPageIndex() { return index; }
        @Override public int getTotalCount() { return items.size(); }
        @Override public String getPageCuror() { return null; }
        @Override public ArrayList<Item> getArray() { return items; }
    }

    /**
     * Remembers the envelope's code during parseData, so getIsOk answers for the last parsed
     * response and is only meaningful after parseData has run.
     */
    static class PageParser implements IParser<BaseArrayData<Item>> {
        boolean ok;

        @Override
        public BaseArrayData<Item> parseData(String data) {
            try {
                JSONObject json = new JSONObject(data);
                // The code is compared as the string "200", the quoted form setUp writes; any
                // other code leaves ok false while the items are still parsed.
                ok = "200".equals(json.getString("code"));
                Page page = new Page();
                JSONArray names = json.getJSONObject("data").getJSONArray("items");
                for (int i = 0; i < names.length(); i++) {
                    Item item = new Item();
                    item.name = names.getString(i);
                    page.items.add(item);
                }
                return page;
            } catch (Exception e) {
                // Malformed JSON or a missing data.items path surfaces as an unchecked exception,
                // not as an empty page.
                throw new RuntimeException(e);
            }
        }

        @Override public boolean getIsOk() { return ok; }
        @Override public String getMessage() { return null; }
    }

    class ItemModel extends BaseListModel<Item> {
        @Override
        protected IParser<BaseArrayData<Item>> createParser() {
            return new PageParser();
        }

        @Override
        protected String getUrl(Callback<BaseArrayData<Item>> callback, int pageIndex) {
            // Page 0 gives base + "/items?page=0", which the server handler reads back by
            // stripping "page=" from the query.
            return base + "/items?page=" + pageIndex;
        }
    }

    class ItemList extends PullToRefreshListView<Item> {
        ItemList(Context context) {
            super(context);
        }

        ItemList(Context context, int mode) {
            super(context, mode);
        }

        @Override
        protected MListView<Item> createMListView(Context context, AttributeSet attrs) {
            // setUp casts getRefreshableView to Rows, which only holds because of this override.
            return new Rows(context, attrs);
        }

        class Rows extends InternalListView {
            Rows(Context context, AttributeSet attrs) {
                super(context, attrs);
            }

            @Override
            protected BaseListModel<Item> createMode() {
                return new ItemModel();
            }

            @Override
            protected int getListViewType() {
                // Selects the data-binding row type, which goes with the getDatabindingView
                // override below.
                return LISTVIEW_TYPE_DATABINDING;
            }

            @Override
            protected IDataContext getDatabindingView(int position, Item item, int viewType) {
                // A new MTextView for every row, bound to the item's name; shown reads the text
                // back from these views.
                MTextView row = new MTextView(getContext());
                row.setBindingValue(2, "name");
                return row;
            }

            /** The list came to rest: its scroll proxy decides whether to load the next page. */
            void settle() {
                // Calls the scroll proxy directly with the idle state, standing in for a scroll
                // coming to rest; the test expects this to load the next page, and after an empty
                // page to start no further load.
                mScrollListenerProxy.onScrollStateChanged(this, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            }
        }
    }

    private Activity activity;
    private ItemList list;
    private ItemList.Rows rows;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so runs never collide on a fixed one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/items", ex -> {
            // The query is taken as "page=N", so "page=1" becomes key "1"; a page absent from the
            // map answers an empty items array rather than an error.
            String page = ex.getRequestURI().getQuery().replace("page=", "");
            List<String> names = pages.containsKey(page) ? pages.get(page) : new ArrayList<String>();
            // JSONArray of a and b prints as ["a","b"], giving
            // {"code":"200","msg":"","data":{"items":["a","b"]}}, the shape PageParser reads.
            String body = "{\"code\":\"200\",\"msg\":\"\",\"data\":{\"items\":" + new JSONArray(names) + "}}";
            byte[] bytes = body.getBytes("UTF-8");
            // Content length is the UTF-8 byte count, not the character count, so names outside
            // ASCII still match the header.
            ex.sendResponseHeaders(200, bytes.length);
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.close();
        });
        server.start();
        // Read from the bound address because port 0 was requested.
        base = "http://127.0.0.1:" + server.getAddress().getPort();

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new ItemList(activity);
        rows = (ItemList.Rows) list.getRefreshableView();
        // Attaching the list to a set-up activity lets it be laid out and receive dispatched
        // touches.
        activity.setContentView(list);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Runs the main looper until the list has finished loading. */
    private void awaitLoad() throws InterruptedException {
        // Gives up after ten seconds; each pass sleeps 20 ms of real time so the server and
        // network threads can answer, then runs 20 ms of main-looper time so the result reaches
        // the list.
        long end = System.currentTimeMillis() + 10000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (rows.getIsBusy() && System.currentTimeMillis() < end);
        assertFalse("load did not finish", rows.getIsBusy());
        // A further 500 ms of looper time lets delayed main-thread work posted after the load
        // finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private String shown() {
        StringBuilder text = new StringBuilder();
        // Each row is built afresh from the adapter with no convert view; names join with single
        // spaces, so rows a and b give "a b" and an empty list gives "".
        for (int i = 0; i < rows.getAdapterCount(); i++) {
            text.append(((TextView) rows.getAdapter().getView(i, null, rows)).getText()).append(' ');
        }
        return text.toString().trim();
    }

    private void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Both event times are now and x stays at 100; only the action and y vary between calls.
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        // Dispatched to the pull-to-refresh wrapper, not the inner list, so the wrapper's own drag
        // handling sees the gesture.
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void loadsFirstPageRefreshesOnPullAndPagesAtTheEnd() throws Exception {
        pages.put("0", Arrays.asList("a", "b"));
        // Page 2 stays absent, so the third request answers an empty page and ends paging.
        pages.put("1", Arrays.asList("c"));

        rows.getFirstPage();
        awaitLoad();
        assertEquals("a b", shown());

        // Pulling the list down past the header's height and letting go reloads page 0.
        pages.put("0", Arrays.asList("x", "y"));
        // Down at y 10, then twenty moves in 30-pixel steps up to 600, a 590-pixel drag, far
        // enough to pass the header's height.
        touch(MotionEvent.ACTION_DOWN, 10);
        for (int y = 30; y <= 600; y += 30) {
            touch(MotionEvent.ACTION_MOVE, y);
        }
        touch(MotionEvent.ACTION_UP, 600);
        // Refreshing is already reported on release, before any looper time has run.
        assertTrue(list.isRefreshing());
        awaitLoad();
        assertEquals("x y", shown());
        assertFalse(list.isRefreshing());

        // At rest with the last row in view the next page is appended; an empty page ends paging.
        rows.settle();
        // The first settle loads page 1 and appends c after x y.
        awaitLoad();
        assertEquals("x y c", shown());
        rows.settle();
        awaitLoad();
        // The second settle loaded the empty page 2; this third one must start no load, so the
        // list stays idle and still shows three rows.
        rows.settle();
        assertFalse(rows.getIsBusy());
        assertEquals("x y c", shown());
    }

    @Test
    public void pullUpListGetsThePullUpHeader() {
        ItemList up = new ItemList(activity, PullToRefreshBase.MODE_PULL_UP_TO_REFRESH);
        // The header is the last child, below the refreshable view.
        TextView label = (TextView) up.getChildAt(up.getChildCount() - 1).findViewById(android.R.id.text1);
        assertEquals("上拉加载更多", label.getText().toString());
    }

    @Test
    public void emptyFirstPageShowsTheEmptyView() throws Exception {
        TextView empty = new TextView(activity);
        // Registered before any load, so each result decides between the empty view and the list.
        rows.setEmptyView(empty);
        pages.put("0", Arrays.asList("a"));
        rows.getFirstPage();
        awaitLoad();
        assertEquals(View.GONE, empty.getVisibility());

        pages.remove("0");
        // With page 0 removed the server answers an empty array; after this reload the list hides
        // itself and shows the empty view in its place.
        rows.getFirstPage(false);
        awaitLoad();
        assertEquals("", shown());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, rows.getVisibility());
    }
}
