/*
 * Copies a status reported by the playback service onto one item, but only when the reported
 * item's token equals this item's token.
 */
package com.bralaren.framework.media;

/**
 * 状态变更监听。
 */
class StatusChangedListener extends IMediaPlayStatusChanged$Stub {
	/**
	 * 对象
	 */
	final AudioPlayer$AudioItem item;

	/**
	 * 监听
	 * 
	 * @param item 对象
	 */
	StatusChangedListener(AudioPlayer$AudioItem item) {
		this.item = item;
	}

	@Override
	public void onStatusChanged(AudioItem data) {
		if (null != data && null != data.getToken() && data.getToken().equals(item.getToken())) {
			item.updateStatus(data.getStatus());
		}
	}

}
