/*
 * Binder callback interface for download state: onStatusChanged receives a status code,
 * onDownloadProgress the bytes so far and the total, and both may throw RemoteException.
 */
package com.bralaren.framework.service;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface IDownloadCallBack extends IInterface {
	/**
	 * status: one of DownloadService.DOWNLOAD_READY .. DOWNLOAD_INVALID
	 */
	public abstract void onStatusChanged(int status) throws RemoteException;

	public abstract void onDownloadProgress(long current, long total)
			throws RemoteException;
}
