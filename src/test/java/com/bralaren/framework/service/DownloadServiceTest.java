/*
 * Checks DownloadService through its IDownloadService binder against a local server. The server
 * answers any path ending in /voice.amr with a fixed 50000-byte body and everything else with 404.
 * Each test adds DownloadTask objects carrying a URL, a target path under the cache dir and a
 * Recorder. It then polls the main looper until a status other than DOWNLOAD_READY arrives. The
 * tests cover a full download, the same target added twice, one callback shared by two targets,
 * and a 404.
 */
package com.bralaren.framework.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bralaren.framework.BaseApplicationTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.App.class)
public class DownloadServiceTest {
    private HttpServer server;
    private String base;
    /**
     * startServer sets each byte to i cast to byte, so byte i holds the low 8 bits of i and the
     * pattern repeats every 256 bytes. The downloaded file is compared against it.
     */
    private final byte[] body = new byte[50000];

    /**
     * Extends the stub so the service can call it back as a binder object. Statuses are kept in
     * arrival order.
     */
    static class Recorder extends IDownloadCallBack$Stub {
        final ArrayList<Integer> statuses = new ArrayList<Integer>();
        /**
         * Only the last progress report is kept, so after success current and total must both
         * equal the body length.
         */
        long current, total;

        @Override
        public void onStatusChanged(int status) {
            statuses.add(status);
        }

        @Override
        public void onDownloadProgress(long current, long total) {
            this.current = current;
            this.total = total;
        }

        void waitForEnd() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            // Waits while no status has arrived or the latest is DOWNLOAD_READY, so it returns at
            // the first other status, success or error alike.
            while (statuses.isEmpty() || statuses.get(statuses.size() - 1) == DownloadService.DOWNLOAD_READY) {
                if (System.currentTimeMillis() > end) {
                    fail("no end status: " + statuses);
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Before
    public void startServer() throws Exception {
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().endsWith("/voice.amr");
            // A length of -1 sends the 404 with no body; a found path gets a fixed-length 200.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private IDownloadService bind() {
        DownloadService service = Robolectric.setupService(DownloadService.class);
        // asInterface wraps the binder the service returns, so calls go through the same interface
        // a client would use.
        return IDownloadService$Stub.asInterface(service.onBind(new Intent()));
    }

    @Test
    public void downloadReportsProgressAndSuccess() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl/voice.amr");
        Recorder callback = new Recorder();

        bind().addTask(new DownloadTask(base + "voice.amr", target.getPath(), null, callback));
        callback.waitForEnd();

        // Status 1 then 2 is the expected full sequence for one successful task.
        assertEquals("[1, 2]", callback.statuses.toString());
        assertEquals(body.length, callback.current);
        assertEquals(body.length, callback.total);
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void sameFileAddedTwiceDownloadsOnce() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl/twice.amr");
        Recorder callback = new Recorder();

        IDownloadService service = bind();
        // The first task's Recorder is discarded. With the same target path, the second callback
        // must still hear both statuses, and the file must hold exactly one copy of the body.
        service.addTask(new DownloadTask(base + "voice.amr", target.getPath(), null, new Recorder()));
        service.addTask(new DownloadTask(base + "voice.amr", target.getPath(), null, callback));
        callback.waitForEnd();

        assertEquals("[1, 2]", callback.statuses.toString());
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void oneCallbackHearsEachOfItsDownloads() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl");
        Recorder callback = new Recorder();

        IDownloadService service = bind();
        service.addTask(new DownloadTask(base + "voice.amr", new File(dir, "a.amr").getPath(), null, callback));
        service.addTask(new DownloadTask(base + "voice.amr", new File(dir, "b.amr").getPath(), null, callback));
        long end = System.currentTimeMillis() + 10000;
        // Both tasks report to the same Recorder, so the loop counts DOWNLOAD_SUCC entries until
        // there are two, after which the queue must be empty.
        while (Collections.frequency(callback.statuses, DownloadService.DOWNLOAD_SUCC) < 2) {
            if (System.currentTimeMillis() > end) {
                fail("not both downloads reported: " + callback.statuses);
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, service.getTaskCount());
    }

    @Test
    public void missingFileReportsError() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl/none.amr");
        Recorder callback = new Recorder();

        IDownloadService service = bind();
        DownloadTask task = new DownloadTask(base + "none.amr", target.getPath(), null, callback);
        service.addTask(task);
        callback.waitForEnd();

        // A 404 must report status 1 then DOWNLOAD_ERROR and still remove the task from the count.
        assertEquals("[1, " + DownloadService.DOWNLOAD_ERROR + "]", callback.statuses.toString());
        assertEquals(0, service.getTaskCount());
    }
}
