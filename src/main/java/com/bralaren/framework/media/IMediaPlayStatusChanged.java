/*
 * Binder callback contract through which the playback service reports an audio item's new status
 * to that item's sender.
 */
package com.bralaren.framework.media;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 播放状态变更回调，由播放服务调用。
 */
public interface IMediaPlayStatusChanged extends IInterface {

	void onStatusChanged(AudioItem item) throws RemoteException;
}
