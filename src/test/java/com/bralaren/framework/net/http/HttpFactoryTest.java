/*
 * Runs the HTTP layer against a local com.sun HttpServer on a free port. Its /echo handler returns
 * the request's method, query, Content-Type and body as JSON, and its /fail handler answers 500.
 * Each test builds an Entity with the URL, an Echo parser and optional POST settings, and hands it
 * with a Recorder to HttpFactory. It then polls the main looper until onFinish or onError fires.
 * The Recorder notes which thread delivered the callback, run asserts it was the main one, and the
 * server starts before and stops after each test.
 */
package com.bralaren.framework.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.bralaren.framework.BaseApplicationTest;
import com.bralaren.framework.data.parser.BaseGsonParser;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.LinkedHashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.App.class)
public class HttpFactoryTest {
    private HttpServer server;
    private String base;

    /** What the server saw, sent back as JSON. */
    static class Echo {
        /**
         * Filled by the server handler and read back through EchoParser; Gson maps the JSON fields
         * by these names, so renaming one breaks the round trip.
         */
        String method, query, type, body;
    }

    static class EchoParser extends BaseGsonParser<Echo> {
    }

    static class Recorder extends Callback<Echo> {
        /**
         * Each stays null until its callback fires; the loop in run stops at the first one that is
         * set.
         */
        Entity<Echo> finished, failed;
        boolean onMain;

        @Override
        public void onFinish(Entity<Echo> entity) {
            finished = entity;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onError(Entity<Echo> entity) {
            failed = entity;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which base reads back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", (HttpExchange ex) -> {
            Echo echo = new Echo();
            echo.method = ex.getRequestMethod();
            echo.query = ex.getRequestURI().getQuery();
            echo.type = ex.getRequestHeaders().getFirst("Content-Type");
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            // Reads the body byte by byte to end of stream and decodes it as UTF-8, so
            // percent-encoded and multipart text can be compared as strings.
            for (int b; (b = in.read()) != -1; ) body.write(b);
            echo.body = body.toString("UTF-8");
            reply(ex, 200, new Gson().toJson(echo));
        });
        server.createContext("/fail", ex -> reply(ex, 500, "boom"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void reply(HttpExchange ex, int code, String text) throws java.io.IOException {
        byte[] data = text.getBytes("UTF-8");
        // Sends the exact byte count, so the client reads a fixed-length body; closing the stream
        // ends the exchange.
        ex.sendResponseHeaders(code, data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }

    private Recorder run(String url, PostType postType, HashMap<String, Object> postData) throws Exception {
        Entity<Echo> entity = new Entity<Echo>();
        entity.setBaseUrl(url);
        entity.setParser(new EchoParser());
        // With no postType the entity keeps its default type, which the GET test expects to go out
        // as GET.
        if (postType != null) {
            entity.setHttpType(HttpType.Post);
            entity.setPostType(postType);
            entity.setPostData(postData);
        }
        Recorder callback = new Recorder();
        // The callback is delivered on the main looper, so the loop idles it every 10 ms for up to
        // 10 s. If neither callback fires in time, onMain is still false and the assertion fails.
        HttpFactory.get().createHttp(entity, callback).excute();
        long end = System.currentTimeMillis() + 10000;
        while (callback.finished == null && callback.failed == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("callback reached on the main thread", callback.onMain);
        return callback;
    }

    @Test
    public void getIsParsedIntoCallback() throws Exception {
        Recorder callback = run(base + "/echo?a=1", null, null);
        Echo echo = callback.finished.getParsedData();
        assertEquals("GET", echo.method);
        assertEquals("a=1", echo.query);
        assertEquals(Entity.STATUS_FINISH, callback.finished.getEntityStatus());
    }

    @Test
    public void formPostSendsEncodedFields() throws Exception {
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("name", "张三");
        Echo echo = run(base + "/echo", PostType.TEXT, data).finished.getParsedData();
        assertEquals("POST", echo.method);
        assertTrue(echo.type.startsWith("application/x-www-form-urlencoded"));
        // The value goes out as UTF-8 bytes, each one percent-encoded: three bytes per character
        // here, giving nine escapes.
        assertEquals("name=%E5%BC%A0%E4%B8%89", echo.body);
    }

    @Test
    public void multipartPostSendsFieldsAndFile() throws Exception {
        File file = File.createTempFile("photo", ".png");
        FileOutputStream out = new FileOutputStream(file);
        out.write("PNGDATA".getBytes("UTF-8"));
        out.close();
        LinkedHashMap<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("title", "t");
        data.put("annex", Uri.fromFile(file));
        // The LinkedHashMap is copied into a HashMap for setPostData; the checks below use
        // contains, so they hold whichever part order results.
        Echo echo = run(base + "/echo", PostType.MULTIPART, new HashMap<String, Object>(data)).finished.getParsedData();

        // The boundary is everything after "boundary=" (9 characters) in the Content-Type header;
        // the body must close with that boundary followed by two dashes and CRLF.
        String boundary = echo.type.substring(echo.type.indexOf("boundary=") + 9);
        assertTrue(echo.type.startsWith("multipart/form-data"));
        assertTrue(echo.body.contains("name=\"title\"\r\n\r\nt\r\n"));
        // The file part must carry the temp file's name and image/png for this .png file, followed
        // by its raw bytes.
        assertTrue(echo.body.contains("name=\"annex\"; filename=\"" + file.getName() + "\"\r\nContent-Type: image/png\r\n\r\nPNGDATA\r\n"));
        assertTrue(echo.body.endsWith("--" + boundary + "--\r\n"));
    }

    @Test
    public void errorStatusAndUnreachableHostReachOnError() throws Exception {
        Recorder failed = run(base + "/fail", null, null);
        assertNull(failed.finished);
        assertEquals(Entity.STATUS_ERROR, failed.failed.getEntityStatus());

        // Binding a socket and then closing it gives a port that is most likely unused, so the
        // connection is refused. The request must then end with STATUS_NETWORKERROR rather than
        // STATUS_ERROR.
        ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        int closedPort = socket.getLocalPort();
        socket.close();
        Recorder unreachable = run("http://127.0.0.1:" + closedPort + "/echo", null, null);
        assertNull(unreachable.finished);
        assertEquals(Entity.STATUS_NETWORKERROR, unreachable.failed.getEntityStatus());
    }
}
