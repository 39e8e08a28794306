/*
 * Robolectric test of BaseApplication's local broadcasts. Two receivers listen for the actions "a"
 * and "b". Each one records every action it gets and tags it with "@main" when the delivery runs
 * on the main looper. Sending "a" must reach only the first receiver, on the main thread. After
 * that receiver is unregistered, a second "a" must not reach it.
 */
package com.bralaren.framework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.App.class)
public class BaseApplicationTest {

    public static class App extends BaseApplication {
        @Override
        public BaseConfigure getBaseConfigure() {
            return null;
        }
    }

    static class Receiver extends BroadcastReceiver {
        final ArrayList<String> got = new ArrayList<String>();

        @Override
        public void onReceive(Context context, Intent intent) {
            // A delivery on the main looper is recorded as "a@main"; one on any other thread would
            // be recorded as plain "a" and fail the equality check.
            got.add(intent.getAction() + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : ""));
        }
    }

    @Test
    public void localBroadcastReachesOnlyMatchingReceivers() {
        Receiver a = new Receiver(), b = new Receiver();
        BaseApplication.get().registerLocalReceiver(a, new IntentFilter("a"));
        BaseApplication.get().registerLocalReceiver(b, new IntentFilter("b"));

        BaseApplication.get().sendLocalBroadcast(new Intent("a"));
        // Runs everything queued on the main looper, so a delivery that was posted there has
        // happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[a@main]", a.got.toString());
        assertEquals("[]", b.got.toString());

        BaseApplication.get().unregisterLocalReceiver(a);
        BaseApplication.get().sendLocalBroadcast(new Intent("a"));
        shadowOf(Looper.getMainLooper()).idle();
        // The size is still 1 after the second send, which proves the unregistered receiver got
        // nothing more.
        assertEquals(1, a.got.size());
    }
}
