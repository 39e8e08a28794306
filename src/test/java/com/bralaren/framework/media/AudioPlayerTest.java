/*
 * Drives the AudioPlayer singleton against a MediaPlaybackService created by Robolectric, with
 * ShadowMediaPlayer supplying a 3000 ms clip for one path and nothing for another. The first test
 * binds through the shadowed bindService, then takes one item through play, pause, resume,
 * completion, a two-item queue, a load error and a rebind. The second test puts a proxy over the
 * binder into the player's service field. Status changes arrive as main-looper messages, so the
 * tests idle that looper between steps.
 */
package com.bralaren.framework.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.bralaren.framework.BaseApplicationTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationTest.App.class)
public class AudioPlayerTest {

    /**
     * Polls every 20 ms and idles the main looper each round so posted status callbacks run. Fails
     * once 10 s pass without the item reaching the expected status.
     */
    static void waitForStatus(AudioPlayer$AudioItem item, int status) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (item.getStatus() != status) {
            if (System.currentTimeMillis() > end) {
                fail("status " + item.getStatus() + ", expected " + status);
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void itemPlaysPausesAndCompletesThroughTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaPlaybackService service = Robolectric.setupService(MediaPlaybackService.class);
        // Registers the service's binder so a bindService call from the app connects to this
        // instance instead of starting a real service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaPlaybackService.class), service.onBind(new Intent()));
        // Declares a 3000 ms clip with no preparation delay for this path; the path used later for
        // the error case gets no media info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/voice.amr"),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        AudioPlayer player = AudioPlayer.get();
        player.bindService();
        // Idling delivers the service connection that bindService posted.
        shadowOf(Looper.getMainLooper()).idle();

        final ArrayList<Integer> reported = new ArrayList<Integer>();
        AudioPlayer$AudioItem item = new AudioPlayer$AudioItem();
        item.setPath("/sdcard/voice.amr");
        item.setChanged(new AudioPlayer$IAudioItemStatusChanged() {
            @Override
            public void onStatusChanged(int state) {
                reported.add(state);
            }
        });

        item.play();
        waitForStatus(item, AudioItem.PLAYING);
        assertTrue(player.isPlaying());
        assertEquals(3000, player.duration());

        player.pause();
        assertEquals(AudioItem.PAUSE, item.getStatus());
        assertFalse(player.isPlaying());

        player.play();
        assertEquals(AudioItem.PLAYING, item.getStatus());
        // Advancing the clock 4 s passes the 3000 ms duration, so the shadow player completes and
        // the item must move to COMPLETE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(AudioItem.COMPLETE, item.getStatus());
        assertFalse(player.isPlaying());
        // The first status the listener heard must be READY.
        assertEquals(AudioItem.READY, (int) reported.get(0));

        AudioPlayer$AudioItem second = new AudioPlayer$AudioItem();
        second.setPath("/sdcard/voice.amr");
        // Opening a two-item queue at index 0 and calling next must move playback to the second
        // item and reset the first to NOTSET.
        player.open(new AudioPlayer$AudioItem[] { item, second }, 0);
        assertEquals(2, player.getItems().length);
        player.play();
        player.next();
        assertEquals(AudioItem.PLAYING, second.getStatus());
        assertEquals(AudioItem.NOTSET, item.getStatus());

        AudioPlayer$AudioItem missing = new AudioPlayer$AudioItem();
        missing.setPath("/sdcard/none.amr");
        missing.play();
        // No media info is registered for this path, so the shadow player cannot load it and the
        // item must settle on ERROR.
        waitForStatus(missing, AudioItem.ERROR);
        assertFalse(player.isPlaying());

        player.unbindService();
        // After unbinding, the index reads -1; binding again and idling must let the same item
        // play once more.
        assertEquals(-1, player.getIndex());
        player.bindService();
        shadowOf(Looper.getMainLooper()).idle();
        item.play();
        waitForStatus(item, AudioItem.PLAYING);
    }

    @Test
    public void itemsComeBackAsPlayerItemsThroughTheRemoteProxy() throws Exception {
        MediaPlaybackService service = Robolectric.setupService(MediaPlaybackService.class);
        AudioPlayer player = AudioPlayer.get();
        // Skips bindService by wrapping the binder in the proxy directly, so items come back
        // through the remote interface instead of the local service object.
        player.service = new MediaPlaybackServiceProxy(service.onBind(new Intent()));
        AudioPlayer$AudioItem item = new AudioPlayer$AudioItem();
        item.setPath("/sdcard/voice.amr");
        player.open(new AudioPlayer$AudioItem[] { item }, 0);
        assertEquals("/sdcard/voice.amr", player.getItems()[0].getPath());
        assertEquals("/sdcard/voice.amr", player.getItem().getPath());
    }
}
