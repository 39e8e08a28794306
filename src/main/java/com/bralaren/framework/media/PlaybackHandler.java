/*
 * Drives the playback service from its handler messages. The messages handle end of track,
 * continuing or stopping, audio focus changes, volume fades, wake lock release and switching to
 * the pending next track. It reads and writes service fields directly and keeps one volume value
 * shared by the fade-down and fade-up loops.
 */
package com.bralaren.framework.media;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

/**
 * 播放服务的消息处理对象。
 */
class PlaybackHandler extends Handler {
	/**
	 * Current fade volume. Both fade messages step it and push it to the player, so the focus
	 * branches cancel one fade before posting the other.
	 */
	float volume = 1.0f;
	final MediaPlaybackService service;

	/**
	 * 创建
	 *
	 * @param service
	 */
	PlaybackHandler(MediaPlaybackService service) {
		this.service = service;
	}


	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
			case 3:
				// 应继续播放时切到下一曲，否则停止
				if (service.continuePlayback) {
					service.next(true);
				} else {
					service.stopPlayback();
				}
				break;
			case 6:
				// 逐步提高音量
				volume += 0.01f;
				if (volume < 1.0f) {
					service.playbackHandler.sendEmptyMessageDelayed(6, 10);
				} else {
					volume = 1.0f;
				}
				service.playerController.setVolume(volume);
				break;
			case 5:
				// 逐步降低音量
				volume -= 0.05f;
				if (volume > 0.2f) {
					service.playbackHandler.sendEmptyMessageDelayed(5, 10);
				} else {
					volume = 0.2f;
				}
				service.playerController.setVolume(volume);
				break;
			case 4:
				// 音频焦点变化
				switch (msg.arg1) {
					case AudioManager.AUDIOFOCUS_LOSS:
						// A permanent loss clears the flag, so a later focus gain does not resume
						// playback.
						if (service.isPlaying()) {
							service.pausedByFocusLoss = false;
						}
						service.pause();
						break;
					case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
						if (service.isPlaying()) {
							service.pausedByFocusLoss = true;
						}
						service.pause();
						break;
					case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
						// Lower the volume
						service.playbackHandler.removeMessages(6);
						service.playbackHandler.sendEmptyMessage(5);
						break;
					case AudioManager.AUDIOFOCUS_GAIN:
						// Start playback
						if (!service.isPlaying() && service.pausedByFocusLoss) {
							service.pausedByFocusLoss = false;
							volume = 0.0f;
							service.playerController.setVolume(volume);
							service.play();
						} else {
							// Raise the volume
							service.playbackHandler.removeMessages(5);
							service.playbackHandler.sendEmptyMessage(6);
						}
						break;
					default:
				}
				break;
			case 1:
				// 当前曲目播放结束，按循环模式处理
				if (service.repeatMode == 1) {
					service.seek(0);
					service.play();
				} else if (service.repeatMode == 0) {
					service.continuePlayback = false;
				} else {
					service.next(false);
				}
				break;
			case 2:
				service.wakeLock.release();
				break;
			case 7:
				// 已切换到下一曲
				service.currentIndex = service.pendingIndex;
				MediaPlaybackService.broadcastAction(service, MediaPlaybackService.META_CHANGED);
				service.notifyStateChanged();
				break;
			default:
				break;
		}
	}
}
