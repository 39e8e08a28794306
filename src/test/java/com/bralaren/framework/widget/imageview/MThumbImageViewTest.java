/*
 * Tests MThumbImageView against a local server that counts every request in hits. It serves a 6 by
 * 4 PNG for any /img/ path ending in .png and answers 404 for others. One test waits for the
 * downloaded bitmap to fade in. It then checks that a second view with the same URL gets the same
 * Bitmap with no further request. The other test checks that the loading resource shows first and
 * the error resource after a failed download.
 */
package com.bralaren.framework.widget.imageview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;

import com.bralaren.framework.BaseApplicationTest;
import com.bralaren.framework.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.App.class)
public class MThumbImageViewTest {
    private HttpServer server;
    private String base;
    /**
     * Incremented on the server's thread, hence atomic; the cache test expects exactly one
     * request.
     */
    private final AtomicInteger hits = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a blank 6 by 4 RGB image once, so every hit returns the same bytes.
        ImageIO.write(new java.awt.image.BufferedImage(6, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        final byte[] body = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img/", exchange -> {
            hits.incrementAndGet();
            boolean found = exchange.getRequestURI().getPath().endsWith(".png");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/img/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Idles the main looper between checks so results posted back from the download are applied to
     * the view.
     */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The downloaded picture fades in over the loading image: layer 1 of a TransitionDrawable. */
    static Bitmap fadedInBitmap(MThumbImageView view) {
        Drawable drawable = view.getDrawable();
        // Returns null while the view still shows a plain drawable, which waitFor treats as not
        // yet loaded.
        return drawable instanceof TransitionDrawable
                ? ((BitmapDrawable) ((TransitionDrawable) drawable).getDrawable(1)).getBitmap() : null;
    }

    @Test
    public void downloadedImageIsShownAndCachedForTheNextView() throws Exception {
        final MThumbImageView first = new MThumbImageView(RuntimeEnvironment.getApplication());
        first.setImageUrl(base + "a.png");
        waitFor(() -> fadedInBitmap(first) != null);

        // The second view gets it from the memory cache at once, without a request.
        MThumbImageView second = new MThumbImageView(RuntimeEnvironment.getApplication());
        second.setImageUrl(base + "a.png");
        // The second view must hold the very same Bitmap instance, as a plain BitmapDrawable
        // rather than a transition, and the server must have seen only the first request.
        assertSame(fadedInBitmap(first), ((BitmapDrawable) second.getDrawable()).getBitmap());
        assertEquals(1, hits.get());
    }

    @Test
    public void failedDownloadShowsTheErrorImage() throws Exception {
        final MThumbImageView view = new MThumbImageView(RuntimeEnvironment.getApplication());
        view.setImageUrl(base + "missing");
        // setImageUrl must show the loading resource at once, before any response arrives.
        assertEquals(R.drawable.default_loading, shadowOf(view.getDrawable()).getCreatedFromResId());
        waitFor(() -> shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.default_error);
    }
}
