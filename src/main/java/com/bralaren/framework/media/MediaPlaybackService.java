/*
 * Background service that owns a play queue of AudioItem entries and drives a PlayerController
 * through it. The synchronized public methods change the queue, currentIndex and continuePlayback,
 * then call openCurrent to prepare the current track and chain the following one. Player and
 * audio-focus events are posted to playbackHandler. State changes go out as item callbacks and as
 * broadcasts, which the service sends only while sendBroadcast is on.
 */
package com.bralaren.framework.media;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteException;

import com.bralaren.framework.service.BaseService;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 音频播放服务，维护播放队列并通过 {@link PlayerController} 播放。
 */
public class MediaPlaybackService extends BaseService {
	static final String PLAYSTATE_CHANGED = "com.android.music.playstatechanged";
	static final String META_CHANGED = "com.android.music.metachanged";

	/** 是否应处于播放状态 */
	boolean continuePlayback;
	boolean pausedByFocusLoss;
	/** 0 不循环，1 单曲循环，其他 全部循环 */
	int repeatMode;
	/**
	 * Position of the current track in items, or -1 when there is none; queue edits keep it on the
	 * same track whenever that track survives.
	 */
	int currentIndex = -1;
	/**
	 * Index that nextIndex(false) chose for chaining; it is -1 when playback should end after the
	 * current track.
	 */
	int pendingIndex = -1;
	Handler playbackHandler;
	PlayerController playerController;
	PowerManager.WakeLock wakeLock;
	/**
	 * Starts false, so broadcastAction sends nothing from the service until setSendBroadcast(true)
	 * is called.
	 */
	boolean sendBroadcast;

	private final ArrayList<AudioItem> items = new ArrayList<AudioItem>();
	private AudioManager audioManager;
	private MediaPlaybackServiceStub binder;
	private final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
			// The listener only forwards the change as message 4, with the focus change in arg1;
			// the handler does the actual work.
			playbackHandler.obtainMessage(4, focusChange, 0).sendToTarget();
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		playbackHandler = new PlaybackHandler(this);
		playerController = new PlayerController(this);
		playerController.setHandler(playbackHandler);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
		// Because the lock is not reference-counted, the single release in onDestroy clears it
		// however many times it was acquired.
		wakeLock.setReferenceCounted(false);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		binder = new MediaPlaybackServiceStub(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		// Queued messages are dropped before the player is released, so none of them is handled
		// afterwards.
		playbackHandler.removeCallbacksAndMessages(null);
		playerController.release();
		audioManager.abandonAudioFocus(focusListener);
		wakeLock.release();
		super.onDestroy();
	}

	/**
	 * 发送广播，关闭广播时（{@link #setSendBroadcast(boolean)}）服务不发送。
	 */
	static void broadcastAction(Context context, String action) {
		// Only the service itself honours the flag; any other Context always sends the broadcast.
		if (context instanceof MediaPlaybackService && !((MediaPlaybackService) context).sendBroadcast) {
			return;
		}
		context.sendBroadcast(new Intent(action));
	}

	/**
	 * 把音频的新状态回调给它的发送方。
	 */
	static void notifyItemStatus(Context context, AudioItem item) {
		IMediaPlayStatusChanged callback = item.getCallback();
		if (callback != null) {
			try {
				callback.onStatusChanged(item);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		broadcastAction(context, PLAYSTATE_CHANGED);
	}

	void notifyStateChanged() {
		AudioItem item = getItem();
		// A player chained with setNextMediaPlayer starts without reporting, so playing is set here.
		if (item != null && continuePlayback && item.getStatus() != AudioItem.PLAYING) {
			item.setStatus(AudioItem.PLAYING);
			notifyItemStatus(this, item);
		} else {
			broadcastAction(this, PLAYSTATE_CHANGED);
		}
	}

	/**
	 * 准备当前曲目，并预先准备下一曲。
	 */
	private void openCurrent() {
		// An index outside the queue, including -1 for an empty queue, leaves the player
		// untouched.
		if (currentIndex < 0 || currentIndex >= items.size()) {
			return;
		}
		playerController.startPlayback(items.get(currentIndex));
		// This can only clear the flag: if the track did not become ready, playback is treated as
		// stopped.
		continuePlayback &= playerController.isReady();
		preparePending();
	}

	/**
	 * 按当前曲目重新确定下一曲，并预先准备它。
	 */
	private void preparePending() {
		pendingIndex = nextIndex(false);
		// Nothing is chained when the result is -1 or equals the current index, as happens with
		// repeat-one.
		if (playerController.isReady() && pendingIndex >= 0 && pendingIndex != currentIndex) {
			playerController.prepareNext(items.get(pendingIndex));
		}
	}

	/**
	 * With 3 items and currentIndex 2, repeat off gives -1, repeat-all or force gives 0, and
	 * repeat-one without force gives 2. With currentIndex -1 and a non-empty queue the result is
	 * 0, except under repeat-one without force.
	 */
	private int nextIndex(boolean force) {
		if (items.isEmpty()) {
			return -1;
		}
		if (repeatMode == 1 && !force) {
			return currentIndex;
		}
		if (currentIndex >= items.size() - 1) {
			return (repeatMode == 0 && !force) ? -1 : 0;
		}
		return currentIndex + 1;
	}

	public synchronized void open(AudioItem[] list, int index) {
		items.clear();
		if (list != null) {
			items.addAll(Arrays.asList(list));
		}
		// An out-of-range index falls back to 0, or to -1 for an empty list; for example, open
		// with three items and index 5 starts at 0. The track is opened, but play is not called.
		currentIndex = (index >= 0 && index < items.size()) ? index : (items.isEmpty() ? -1 : 0);
		openCurrent();
		broadcastAction(this, META_CHANGED);
	}

	/**
	 * 在position处插入（越界时追加），队列原为空时开始播放。
	 */
	public synchronized void add(AudioItem[] list, int position) {
		if (list == null || list.length == 0) {
			return;
		}
		boolean wasEmpty = items.isEmpty();
		if (position < 0 || position > items.size()) {
			position = items.size();
		}
		items.addAll(position, Arrays.asList(list));
		if (wasEmpty) {
			currentIndex = 0;
			openCurrent();
			play();
		} else if (position <= currentIndex) {
			currentIndex += list.length;
		}
	}

	public synchronized void play() {
		if (items.isEmpty()) {
			return;
		}
		// Focus is requested on every call, even when the track then fails to become ready.
		audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		if (!playerController.isReady()) {
			openCurrent();
		}
		// Only a ready player sets continuePlayback to true; otherwise nothing is reported.
		if (playerController.isReady()) {
			playerController.start();
			continuePlayback = true;
			playbackHandler.removeMessages(5);
			playbackHandler.sendEmptyMessage(6);
			notifyStateChanged();
		}
	}

	public synchronized void pause() {
		// A second pause, or a pause while stopped, does nothing and reports nothing.
		if (continuePlayback) {
			playerController.pause();
			continuePlayback = false;
			notifyStateChanged();
		}
	}

	public synchronized void stop() {
		stopPlayback();
	}

	synchronized void stopPlayback() {
		playerController.stop();
		continuePlayback = false;
		notifyStateChanged();
	}

	public synchronized boolean isPlaying() {
		return continuePlayback;
	}

	/**
	 * @param force 为true时不按单曲循环处理，到队尾时回到第一首
	 */
	public synchronized void next(boolean force) {
		int index = nextIndex(force);
		// At the queue end with repeat off, or on an empty queue, playback is marked stopped and
		// reported, while the player and the index stay as they were.
		if (index < 0) {
			continuePlayback = false;
			notifyStateChanged();
			return;
		}
		currentIndex = index;
		openCurrent();
		play();
		broadcastAction(this, META_CHANGED);
	}

	public synchronized void prev() {
		if (items.isEmpty()) {
			return;
		}
		// Steps back from the first track, or from -1, to the last track.
		currentIndex = currentIndex > 0 ? currentIndex - 1 : items.size() - 1;
		openCurrent();
		play();
		broadcastAction(this, META_CHANGED);
	}

	public synchronized long seek(long position) {
		if (!playerController.isReady()) {
			return -1;
		}
		long duration = playerController.getDuration();
		// Clamps the position into [0, duration]: with duration 180000, seek(-5) becomes 0 and
		// seek(200000) becomes 180000.
		if (position < 0) {
			position = 0;
		} else if (position > duration) {
			position = duration;
		}
		return playerController.seekTo(position);
	}

	public synchronized long position() {
		return playerController.isReady() ? playerController.getPosition() : -1;
	}

	public synchronized long duration() {
		return playerController.isReady() ? playerController.getDuration() : -1;
	}

	public synchronized int getIndex() {
		return currentIndex;
	}

	public synchronized void setIndex(int index) {
		if (index >= 0 && index < items.size()) {
			currentIndex = index;
			openCurrent();
			play();
			broadcastAction(this, META_CHANGED);
		}
	}

	public synchronized AudioItem getItem() {
		return (currentIndex >= 0 && currentIndex < items.size()) ? items.get(currentIndex) : null;
	}

	public synchronized AudioItem[] getItems() {
		return items.toArray(new AudioPlayer$AudioItem[items.size()]);
	}

	/**
	 * @return 移除后当前曲目的位置
	 */
	public synchronized int remove(AudioItem item) {
		// indexOf uses equals and finds the first match, so only that one entry is removed.
		int index = items.indexOf(item);
		if (index < 0) {
			return currentIndex;
		}
		return removes(index, index + 1);
	}

	/**
	 * 移除[from,to)位置的音频；移除了当前曲目时改为准备其后的曲目。
	 */
	public synchronized int removes(int from, int to) {
		// The range is half-open and clamped to the queue; a range that ends up empty returns
		// currentIndex unchanged.
		if (from < 0) {
			from = 0;
		}
		if (to > items.size()) {
			to = items.size();
		}
		if (from >= to) {
			return currentIndex;
		}
		boolean removedCurrent = currentIndex >= from && currentIndex < to;
		items.subList(from, to).clear();
		// Tracks after the range move down: with 5 items and current 3, removes(1,3) leaves
		// current at 1.
		if (currentIndex >= to) {
			currentIndex -= to - from;
		}
		// The index now points at the item that followed the removed range, wrapping to 0 when
		// that is past the end; for example, 5 items, current 4, removes(3,5) gives 0. Playback
		// resumes only if it was on before.
		if (removedCurrent) {
			boolean wasPlaying = continuePlayback;
			stopPlayback();
			if (items.isEmpty()) {
				currentIndex = -1;
			} else {
				if (currentIndex >= items.size()) {
					currentIndex = 0;
				}
				openCurrent();
				if (wasPlaying) {
					play();
				}
			}
		} else {
			// The track after the current one may have changed, so the chained track is chosen
			// again.
			preparePending();
		}
		return currentIndex;
	}

	public synchronized void move(int from, int to) {
		if (from < 0 || from >= items.size() || to < 0 || to >= items.size() || from == to) {
			return;
		}
		items.add(to, items.remove(from));
		// With current 2, move(0,3) gives 1, move(4,1) gives 3 and move(2,0) gives 0.
		if (currentIndex == from) {
			currentIndex = to;
		} else if (from < currentIndex && to >= currentIndex) {
			currentIndex--;
		} else if (from > currentIndex && to <= currentIndex) {
			currentIndex++;
		}
	}

	public synchronized int getRepeatMode() {
		return repeatMode;
	}

	public synchronized void setRepeatMode(int mode) {
		repeatMode = mode;
	}

	public synchronized boolean getSendBroadcast() {
		return sendBroadcast;
	}

	public synchronized void setSendBroadcast(boolean send) {
		sendBroadcast = send;
	}
}
