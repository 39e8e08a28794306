/*
 * Tracks the player's link to the playback service. On connect it marks the player bound and wraps
 * the binder as an IMediaPlaybackService. On disconnect it clears only the bound flag and leaves
 * the service field as it was.
 */
package com.bralaren.framework.media;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * {@link AudioPlayer} 与播放服务之间的连接。
 */
class AudioPlayerConnection implements ServiceConnection {
	final AudioPlayer player ;
	/**
	 * 创建
	 * 
	 * @param player
	 */
	AudioPlayerConnection(AudioPlayer player) {
		this.player = player;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		player.bound = true;
		player.service = IMediaPlaybackService.Stub.asInterface(service);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		player.bound = false;
	}

}
