/*
 * Owns the MediaPlayer instances for the service. There is one current player and, when a
 * following track is given, a second player that is prepared ahead and chained to it.
 * startPlayback must leave isReady true before start is called, and preparing a new current item
 * always drops the chained next player. Preparation is synchronous, so these calls block until the
 * source is ready.
 */
package com.bralaren.framework.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.PowerManager;

import java.io.IOException;

/**
 * 专门处理播放逻辑。
 */
class PlayerController {
	boolean ready;
	TrackMediaPlayer player;
	TrackMediaPlayer nextPlayer;
	
	Handler handler;
	final MediaPlaybackService service;
	MediaPlayer.OnCompletionListener completionCallback;
	MediaPlayer.OnErrorListener errorCallback;
	
	public PlayerController(MediaPlaybackService service) {
		this.service = service;
		ready = false;
		completionCallback = new PlayerCompletionListener(this);
		errorCallback = new PlayerErrorListener(this);
		player = new TrackMediaPlayer(service);
		player.setWakeMode(service, PowerManager.PARTIAL_WAKE_LOCK);
	}
	
	public long seekTo(long position) {
		player.seekTo((int) position);
		return position;
	}
	
	public void setVolume(float value) {
		player.setVolume(value, value);
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * 准备播放指定项目
	 * @param item
	 */
	public void startPlayback(AudioItem item) {
		ready = prepareItem(player,item);
		// A new current track makes any previously chained next track stale, so it is released.
		if (ready) {
			// 清除已准备的下一曲
			prepareNext(null);
		}
	}

	private boolean prepareItem(TrackMediaPlayer player, AudioItem item) {
		try {
			// reset returns a reused player to idle before a new source can be set; setItem then
			// reports status 0 for the new item.
			player.reset();
			player.setItem(item);
			player.setOnPreparedListener(null);
			if (item.getPath().startsWith("content://")) {
				player.setDataSource(service, Uri.parse(item.getPath()));
			} else {
				player.setDataSource(item.getPath());
			}
			// 设置播放类型
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.prepare();
		} catch (IOException todo) {
			player.notifyStatus(6);
			return false;
		} catch (IllegalArgumentException todo) {
			player.notifyStatus(6);
			return false;
		}
		
		// 设置完成与错误回调
		player.setOnCompletionListener(completionCallback);
		player.setOnErrorListener(errorCallback);
		return true;
	}

	public boolean isReady() {
		return ready;
	}

	/**
	 * 按 {@link #startPlayback(AudioItem)} 方法中的item进行播放。
	 */
	public void start() {
		player.start();
	}

	/**
	 * 准备下一个要播放的内容，传入 null 时只清除已准备的下一曲。
	 * 
	 * @param next
	 */
	public void prepareNext(AudioItem next) {
		// Detaches the old next player before releasing it, so the current player is never chained
		// to a released one.
		player.setNextMediaPlayer(null);
		
		if (null != nextPlayer) {
			nextPlayer.release();
			nextPlayer = null;
		}
		if (null == next) {
			return;
		}
		nextPlayer = new TrackMediaPlayer(service);
		nextPlayer.setWakeMode(service, PowerManager.PARTIAL_WAKE_LOCK);
		if (prepareItem(nextPlayer,next)) {
			player.setNextMediaPlayer(nextPlayer);
		} else {
			nextPlayer.release();
			nextPlayer = null;
		}
	}

	public void stop() {
		player.stop();
		ready = false;
	}
	public void release() {
		this.stop();
		player.release();
	}

	public void pause() {
		player.pause();
	}

	public long getDuration() {
		return player.getDuration();
	}
	
	public long getPosition() {
		return player.getCurrentPosition();
	}

}
