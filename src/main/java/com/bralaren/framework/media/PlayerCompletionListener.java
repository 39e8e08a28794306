package com.bralaren.framework.media;

import android.media.MediaPlayer;

/**
 * 播放结束监听：已准备好下一曲时切换到下一曲，否则通知播放服务当前曲目已结束。
 */
class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
	final PlayerController controller;

	PlayerCompletionListener(PlayerController controller) {
		this.controller = controller;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// A completion from any other player, or with nothing chained, is handled as the end of
		// the track.
		if (mp == controller.player && controller.nextPlayer != null) {
			// The chained next player has already started: it becomes the current player.
			controller.player.release();
			controller.player = controller.nextPlayer;
			controller.nextPlayer = null;
			controller.handler.sendEmptyMessage(7);
		} else {
			// Keeps the CPU awake until the service has handled the end of the track.
			controller.service.wakeLock.acquire(30000);
			// Messages 1 and 2 are handled in the order sent.
			controller.handler.sendEmptyMessage(1);
			controller.handler.sendEmptyMessage(2);
		}
	}
}
