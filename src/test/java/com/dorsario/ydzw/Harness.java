package com.dorsario.ydzw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dorsario.ydzw.activity.PhotoChooserActivity;
import com.dorsario.ydzw.app.activity.Login.LoginActivity;
import com.dorsario.ydzw.app.activity.MainActivity;
import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.server.ApiServer;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.LoadingView;
import com.dorsario.ydzw.widget.LoadingView2;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * Shared start for the app's screen tests: the replacement backend runs in-process (its address
 * fixed before any Application reads ydzw.api.base, its data fresh for each test), the app is the
 * manifest's Application, and screens are followed from one started activity to the next.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class Harness {
    /**
     * Static so the server is started once per run and every later test class reuses the same
     * address.
     */
    protected static String base;
    /**
     * Keeps counting across tests, so each registration gets a phone number not used earlier in
     * the run.
     */
    private static int phones;

    /** Singletons that outlive one test's Application in Robolectric's shared class loader (the chat stand-in too). */
    private static final String[] SINGLETONS = { "com.dorsario.ydzw.app.entity.UserEntity",
            "com.dorsario.ydzw.database.DataBaseHelper", "com.dorsario.ydzw.database.DataBaseAdapter",
            "com.dorsario.ydzw.database.AssetsDatabaseManager", "com.dorsario.ydzw.AppLocation",
            "com.dorsario.ydzw.external.umeng.UmengApplication", "com.dorsario.ydzw.external.sharesdk.ShareApplication",
            "com.dorsario.ydzw.external.easemob.HXSDKHelper", "com.bralaren.framework.manager.ActivityManager",
            "com.bralaren.framework.cache.image.ImageFetcher", "com.bralaren.framework.widget.MToast",
            "com.easemob.chat.EMChatManager", "com.easemob.chat.EMGroupManager", "com.easemob.chat.EMNotifier" };

    @BeforeClass
    public static void startServer() throws Exception {
        // System properties are set before any app class reads them. ApiConstant.API_BASE is read
        // once, so the assertion below fails if it was read first.
        if (base == null) {
            base = ApiServer.start(0);
            System.setProperty("ydzw.api.base", base);
            // the Umeng stand-in's online config: the server's picture folders and the chat password
            for (String kind : new String[] { "img", "announce", "dynamic" }) {
                System.setProperty(kind + "_url_pre", base + kind + "/");
            }
            System.setProperty("hx_password", "hx123456");
        }
        assertEquals("ApiConstant read before the server started", base, ApiConstant.API_BASE);
    }

    @Before
    public void freshServer() throws Exception {
        // Restarts on the same port because ApiConstant.API_BASE already holds this address.
        ApiServer.start(new URL(base).getPort());
    }

    @After
    public void resetSingletons() throws Exception {
        // exit runs first, while the singletons still hold the databases it closes.
        if (RuntimeEnvironment.getApplication() instanceof Application) {
            ((Application) RuntimeEnvironment.getApplication()).exit(); // closes the app's databases
        }
        for (String name : SINGLETONS) {
            Class<?> cls = Class.forName(name);
            for (Field f : cls.getDeclaredFields()) {
                // Primitives, byte arrays and Strings are skipped, which leaves constants such as
                // keys and names untouched.
                if (!Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive() || f.getType() == byte[].class
                        || f.getType() == String.class) {
                    continue;
                }
                f.setAccessible(true);
                Object value = f.get(null);
                // Non-final static references are cleared. A final static instance of the class
                // itself cannot be replaced, so only its collection and map fields are emptied.
                if (!Modifier.isFinal(f.getModifiers())) {
                    f.set(null, null);
                } else if (value != null && f.getType() == cls) {
                    for (Field inner : cls.getDeclaredFields()) {
                        if (Modifier.isStatic(inner.getModifiers())) {
                            continue;
                        }
                        inner.setAccessible(true);
                        if (Collection.class.isAssignableFrom(inner.getType())) {
                            ((Collection<?>) inner.get(value)).clear();
                        } else if (Map.class.isAssignableFrom(inner.getType())) {
                            ((Map<?, ?>) inner.get(value)).clear();
                        }
                    }
                }
            }
        }
        // Runs after the fields are cleared, so getInstance answers the chat manager for the next
        // test.
        com.easemob.chat.EMChatManager.getInstance().logout(null);
        cn.smssdk.SMSSDK.unregisterAllEventHandler();
    }

    // The backend, called as the app calls it

    /** POSTs to the replacement server, signed as the given user when one is given; answers the envelope. */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> api(String path, Map<String, Object> user, String... keyValues) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (user != null) {
            Map<String, Object> data = data(user);
            c.setRequestProperty("userid", (String) data.get("id"));
            c.setRequestProperty("usercode", (String) data.get("code"));
            // The password header is the MD5 of "1.3.0", the user code and the MD5 of the plain
            // password, in that order.
            c.setRequestProperty("password", StringUtils.MD5("1.3.0" + data.get("code") + StringUtils.MD5((String) user.get("pwd"))));
        }
        StringBuilder body = new StringBuilder();
        // keyValues alternates key and value. An odd count throws on the last key. Only the values
        // are URL-encoded.
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // "\\A" makes the whole body one token. Gson gives nested objects as maps and numbers
            // as Double, so only string fields such as "code" compare equal to strings.
            return new Gson().fromJson(in.useDelimiter("\\A").next(), Map.class);
        }
    }

    @SuppressWarnings("unchecked")
    protected static Map<String, Object> data(Map<String, Object> envelope) {
        return (Map<String, Object>) envelope.get("data");
    }

    protected static String id(Map<String, Object> user) {
        return (String) data(user).get("id");
    }

    protected static String newPhone() {
        // The first call gives "13800000001". Past 9999 the number grows to 12 digits.
        return String.format("1380000%04d", ++phones);
    }

    /** A user registered on the server (phone, password "123456"), with a company of that name when given. */
    protected static Map<String, Object> newUser(String name, String company) throws Exception {
        String phone = newPhone();
        // The server receives the MD5 of the password. The plain password is kept in "pwd" for
        // typing on the login screen and for signing.
        Map<String, Object> user = api("user/register", null, "phone", phone, "password", StringUtils.MD5("123456"), "name", name);
        assertEquals("200", user.get("code"));
        // Extra keys go into the register envelope, and later calls read them from there.
        user.put("phone", phone);
        user.put("pwd", "123456");
        if (company != null) {
            assertEquals("200", api("com/save", user, "name", company).get("code"));
        }
        return user;
    }

    // The app's screens

    /** Starts the manifest's launcher activity, as the device does. */
    protected static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Follows the manifest's launcher, so the test reaches the same first screen as a device.
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    protected static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start and resume, and returns the resumed activity.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static LoginActivity loginScreen() throws Exception {
        return (LoginActivity) start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    protected static MainActivity login(Map<String, Object> user) throws Exception {
        return login(user, MainActivity.class);
    }

    /** Logs in on the login screen; the app goes on to the given screen. */
    protected static <T extends Activity> T login(Map<String, Object> user, Class<T> then) throws Exception {
        LoginActivity login = loginScreen();
        type(login, R.id.input_phone, (String) user.get("phone"));
        type(login, R.id.input_pwd, (String) user.get("pwd"));
        click(login, R.id.login_button);
        return next(then);
    }

    /** Waits for the app to start its next activity and brings that activity up. */
    protected static <T extends Activity> T next(Class<T> expected) throws Exception {
        // The peek leaves the intent queued. getNextStartedActivity then takes it, so the next
        // call sees the activity after this one.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return expected.cast(start(intent));
    }

    /** Runs the main looper, letting the server calls of the app's background threads finish, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Idles before checking, so work posted by the previous step counts toward the
            // condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                // Real time lets the app's background threads reach the server between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits, as a user does, until the screen shows none of its loading views. */
    protected static void loadsEnded(Activity activity) {
        waitFor(() -> all(activity.getWindow().getDecorView(), View.class).stream()
                .noneMatch(v -> (v instanceof LoadingView || v instanceof LoadingView2) && v.getVisibility() == View.VISIBLE));
    }

    protected static final int PHOTO_COLOR = 0xFF2060A0;

    /** Answers the photo chooser the screen opened, as the chooser does: result 1 and the Uri of a one-pixel picture. */
    protected static void choosePhoto(Activity activity) throws Exception {
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoChooserActivity.class.getName(), chooser.getComponent().getClassName());
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A single pixel in PHOTO_COLOR lets a test tell this picture apart when it shows up
            // on screen.
            Bitmap.createBitmap(new int[] { PHOTO_COLOR }, 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Result code 1 with the Uri in the "data" extra is the answer the screen receives.
        shadowOf(activity).receiveResult(chooser, 1, new Intent().putExtra("data", Uri.fromFile(photo)));
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> V view(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        return (V) view;
    }

    protected static void type(Activity activity, int id, String text) {
        TextView input = view(activity, id);
        input.setText(text);
    }

    protected static void click(Activity activity, int id) {
        view(activity, id).performClick();
        // Runs what the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a screen finish and hands its result to the screen that started it. */
    protected static void returnResult(Activity caller, Activity screen) {
        waitFor(screen::isFinishing);
        // The screen's own starting intent stands in for the request, and the result code and data
        // are the ones the screen set.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(100);
    }

    /** Waits for the app to answer with this toast. */
    protected static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // Views under a root

    /** The views of a class under a root, in layout order. */
    protected static <T extends View> List<T> all(View root, Class<T> cls) {
        List<T> found = new ArrayList<T>();
        if (cls.isInstance(root)) {
            found.add(cls.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), cls));
            }
        }
        return found;
    }

    /** The one view of a class in the activity. */
    protected static <T extends View> T one(Activity activity, Class<T> cls) {
        List<T> found = all(activity.getWindow().getDecorView(), cls);
        assertEquals(cls.getSimpleName(), 1, found.size());
        return found.get(0);
    }

    /** The first shown TextView under root whose text is exactly this, or null. */
    protected static TextView find(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            // Only shown views count, so text in hidden tabs or gone views is not found.
            if (view.isShown() && text.equals(view.getText().toString())) {
                return view;
            }
        }
        return null;
    }

    /** Waits until a TextView under root shows this text. */
    protected static void shows(View root, String text) {
        waitFor(() -> find(root, text) != null);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list row that holds this view. */
    protected static View row(View view) {
        // The view must sit inside an AbsListView. The climb does not stop on its own anywhere
        // else.
        while (!(view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
