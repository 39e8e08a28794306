/*
 * A MediaPlayer that reports each state change of its current item to the service and can chain to
 * a next player. It reports 0 on reset, 1 before prepare, 2 on start, 3 on pause, 4 on stop, 5 on
 * completion and 6 on error. Where the platform lacks setNextMediaPlayer, it keeps the next player
 * itself and starts that player from its own completion callback. It registers itself as the
 * platform listener and forwards to the caller's listeners, so status updates always come first.
 */
package com.bralaren.framework.media;

import android.media.MediaPlayer;
import android.os.SystemClock;

import java.io.IOException;

/**
 * 支持 {@link #setNextMediaPlayer(MediaPlayer)} 方法。
 */
class TrackMediaPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
	
	final MediaPlaybackService service;
	
	public TrackMediaPlayer(MediaPlaybackService service) {
		super();
		this.service = service;
		try {
			// Reflection probe: if the method exists, the platform chains players itself.
			// Otherwise manualNext is set and this object listens for completion from the start.
			MediaPlayer.class.getMethod("setNextMediaPlayer", MediaPlayer.class);
			manualNext = false;
		} catch (NoSuchMethodException e) {
			manualNext = true;
			super.setOnCompletionListener(this);
		}
	}
	
	protected void notifyStatus(int status) {
		if (null != item) {
			item.setStatus(status);
			service.notifyItemStatus(service,item);
		}
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		notifyStatus(5);
		if (null != nextPlayer) {
			SystemClock.sleep(50);
			nextPlayer.start();
		}
		
		if (null != completionListener) {
			completionListener.onCompletion(this);
		}
	}
	
	public void setItem(AudioItem item) {
		this.item = item;
		notifyStatus(0);
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		notifyStatus(6);
		if (null != errorListener) {
			errorListener.onError(mp, what, extra);
		}
		
		// Returning false makes MediaPlayer also call the completion listener, so an error is
		// followed by onCompletion and status 5.
		return false;
	}

	@Override
	public void pause() {
		notifyStatus(3);
		super.pause();
	}

	@Override
	public void prepare() throws IOException {
		notifyStatus(1);
		super.prepare();
	}

	@Override
	public void reset() {
		notifyStatus(0);
		super.reset();
	}

	@Override
	public void setNextMediaPlayer(MediaPlayer next) {
		if (manualNext) {
			nextPlayer = next;
		} else {
			try {
				super.setNextMediaPlayer(next);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void setOnCompletionListener(OnCompletionListener listener) {
		completionListener = listener;
		super.setOnCompletionListener(this);
	}
	@Override
	public void setOnErrorListener(OnErrorListener listener) {
		errorListener = listener;
		super.setOnErrorListener(this);
	}
	@Override
	public void start() {
		notifyStatus(2);
		super.start();
	}
	@Override
	public void stop() {
		notifyStatus(4);
		try {
			super.stop();
		} catch (IllegalStateException e) {
			// 这个异常忽略即可
		} catch (Exception e) {
			// 忽略其他异常
		}
	}
	
	private boolean manualNext = true;
	private OnErrorListener errorListener;
	private OnCompletionListener completionListener;
	private MediaPlayer nextPlayer;
	private AudioItem item;
}
