/*
 * Robolectric tests for PhotoChooserActivity against a fake image store. Pictures answers queries
 * on the external images URI with its first count rows; queries on any other URI get an empty
 * cursor. Three pictures are installed before each test. The tests wait for the bucket and album
 * item views to appear and click through them. They then check the result code, the URI that comes
 * back and whether the activity finishes.
 */
package com.bralaren.framework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralaren.framework.BaseApplicationTest;
import com.bralaren.framework.R;
import com.bralaren.framework.widget.album.AlbumItem;
import com.bralaren.framework.widget.album.BucketItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.App.class)
public class PhotoChooserActivityTest {

    public static class Chooser extends PhotoChooserActivity {
        @Override
        protected int getContentViewResId() {
            return R.layout.photochooser;
        }
    }

    /** The device's pictures: two in "Camera" (ids 11, 12), one in "Screenshots" (21); 13 in "Camera" once added. */
    public static class Pictures extends ContentProvider {
        /**
         * The number of the four rows that query returns. It is static so a test can change it
         * between two openings, and installPictures sets it to 3 before every test.
         */
        static int count;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns follow the caller's projection; a null projection gets a single _id
            // column.
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[] { "_id" });
            if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                return cursor;
            }
            Object[][] rows = { { 11L, "a.jpg", 7L, "Camera" }, { 12L, "b.jpg", 7L, "Camera" }, { 21L, "c.png", 8L, "Screenshots" }, { 13L, "d.jpg", 7L, "Camera" } };
            // Arrays.copyOf keeps only the first count rows: count 3 leaves out picture 13, and
            // count 4 adds it to Camera, which then holds three pictures.
            for (Object[] row : Arrays.copyOf(rows, count)) {
                MatrixCursor.RowBuilder builder = cursor.newRow();
                builder.add(MediaStore.Images.ImageColumns._ID, row[0]);
                // DATA gets an invented path under /sdcard/DCIM/; the test checks only the id,
                // through the result URI.
                builder.add(MediaStore.Images.ImageColumns.DATA, "/sdcard/DCIM/" + row[1]);
                builder.add(MediaStore.Images.ImageColumns.TITLE, row[1]);
                builder.add(MediaStore.Images.ImageColumns.DISPLAY_NAME, row[1]);
                builder.add(MediaStore.Images.ImageColumns.SIZE, 1000L);
                builder.add(MediaStore.Images.ImageColumns.BUCKET_ID, row[2]);
                builder.add(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, row[3]);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void installPictures() {
        Pictures.count = 3;
        // Registering under MediaStore.AUTHORITY makes the activity's queries on media URIs reach
        // this provider.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
    }

    /**
     * Collects the shown views of the given type depth-first, in child order, so index 0 is the
     * first one in the layout.
     */
    static <T extends View> ArrayList<T> find(View root, Class<T> type, ArrayList<T> found) {
        if (type.isInstance(root) && root.isShown()) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * Polls for up to 10 seconds. Each round, Thread.sleep lets work on other threads progress and
     * idleFor runs 50 ms of main-looper time.
     */
    static <T extends View> ArrayList<T> waitForItems(View root, Class<T> type, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        ArrayList<T> items;
        while ((items = find(root, type, new ArrayList<T>())).size() < count) {
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, so the loop cannot run past the deadline.
                fail("no " + type.getSimpleName());
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return items;
    }

    @Test
    public void pickedPictureComesBackAsItsUri() throws Exception {
        Chooser activity = Robolectric.buildActivity(Chooser.class,
                new Intent(RuntimeEnvironment.getApplication(), Chooser.class).putExtra("crop", false)).setup().get();
        View root = activity.getWindow().getDecorView();

        // Buckets come largest first: "Camera" with two pictures.
        waitForItems(root, BucketItem.class, 2).get(0).performClick();
        // Camera's second item is picture 12; the click goes to the item's icon, not to the item
        // itself.
        waitForItems(root, AlbumItem.class, 2).get(1).findViewById(android.R.id.icon).performClick();

        // With crop turned off, the pick answers at once with RESULT_CHOOSED and puts the
        // picture's content URI in the "data" extra.
        assertEquals(PhotoChooserActivity.RESULT_CHOOSED, shadowOf(activity).getResultCode());
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 12),
                shadowOf(activity).getResultIntent().getParcelableExtra("data"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reopenedChooserShowsPicturesAddedMeanwhile() throws Exception {
        waitForItems(Robolectric.setupActivity(Chooser.class).getWindow().getDecorView(), BucketItem.class, 2);
        // The first chooser has listed three pictures; a fourth one in Camera is added before a
        // second chooser opens.
        Pictures.count = 4;

        View camera = waitForItems(Robolectric.setupActivity(Chooser.class).getWindow().getDecorView(), BucketItem.class, 2).get(0);
        // Camera's count label must now show 3, so the second chooser queried again and did not
        // reuse the first listing.
        assertEquals("共3张", ((TextView) camera.findViewById(android.R.id.content)).getText().toString());
    }

    @Test
    public void deleteInReplaceModeAnswersDeleted() {
        Chooser activity = Robolectric.buildActivity(Chooser.class,
                new Intent(RuntimeEnvironment.getApplication(), Chooser.class).putExtra("replacemode", true)).setup().get();

        // In replace mode the delete button ends the chooser with RESULT_DELETED.
        activity.findViewById(R.id.photochooser_delete).performClick();

        assertEquals(PhotoChooserActivity.RESULT_DELETED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
