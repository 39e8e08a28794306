/*
 * Runnable that hands one item to the bound playback service's openAndPlay. It does nothing while
 * the player has no service, and a remote failure is only printed.
 */
package com.bralaren.framework.media;

import android.os.RemoteException;

/**
 * 通过播放服务打开并播放音频的任务。
 */
class OpenAndPlayTask implements Runnable {
	final AudioPlayer player ;
	
	/**
	 * 创建
	 * 
	 * @param player
	 */
	OpenAndPlayTask(AudioPlayer player,AudioPlayer$AudioItem item) {
		this.player = player;
		this.item = item;
	}

	@Override
	public void run() {
		if (null != player.service) {
             try {
                 player.service.openAndPlay(item);
             } catch (RemoteException e) {
                 e.printStackTrace();
             }
         }
	}
	
	private final AudioPlayer$AudioItem item;

}
