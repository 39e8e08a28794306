/*
 * On a media server death, swaps in a fresh player, marks the controller not ready and schedules
 * handler message 3 two seconds later. Any other error returns false, which lets MediaPlayer go on
 * to call its completion listener.
 */
package com.bralaren.framework.media;

import android.media.MediaPlayer;
import android.os.PowerManager;

/**
 * 播放错误监听：媒体服务退出时重建播放器，稍后由播放服务决定继续或停止。
 */
class PlayerErrorListener implements MediaPlayer.OnErrorListener {
	final PlayerController controller;

	PlayerErrorListener(PlayerController controller) {
		this.controller = controller;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
			controller.ready = false;
			controller.player.release();
			controller.player = new TrackMediaPlayer(controller.service);
			controller.player.setWakeMode(controller.service, PowerManager.PARTIAL_WAKE_LOCK);
			controller.handler.sendMessageDelayed(controller.handler.obtainMessage(3), 2000);
			return true;
		}
		return false;
	}
}
