/*
 * Reacts to download status changes for one audio item. Status 2 switches the item to its local
 * path and asks the player to open and play it. Statuses 3 and 5 mark the item with status 6.
 * Progress reports and other statuses are ignored.
 */
package com.bralaren.framework.media;

import com.bralaren.framework.service.IDownloadCallBack$Stub;

/**
 * 下载回调类。
 */
class DownloadCallback extends IDownloadCallBack$Stub {
	final AudioPlayer player ;
		/**
	 * 创建回调
	 * 
	 * @param player
	 * @param playItem
	 */
	DownloadCallback(AudioPlayer player,AudioPlayer$AudioItem playItem) {
		this.player = player;
		item = playItem;
	}

	@Override
	public void onDownloadProgress(long total, long currentSize) {
		// 不处理
	}

	@Override
	public void onStatusChanged(int status) {
		switch (status) {
		case 2:
			// 改用本地路径并播放
			item.setPath(item.localPath);
			player.openAndPlay(item);
			break;
		case 3:
			// 标记为出错
			item.updateStatus(6);
			break;
		case 5:
			// 标记为出错
			item.updateStatus(6);
			break;
		default:
			break;
		}

	}

	private final AudioPlayer$AudioItem item;

}
