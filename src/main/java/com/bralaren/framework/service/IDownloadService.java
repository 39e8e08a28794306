/*
 * Operations a client can run on the download service, implemented locally by the stub subclass
 * and remotely by IDownloadServiceProxy; each may throw RemoteException when the call crosses
 * processes.
 */
package com.bralaren.framework.service;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface IDownloadService
		extends IInterface {
	public abstract void addTask(DownloadTask task)
			throws RemoteException;

	public abstract boolean clearTask() throws RemoteException;

	public abstract boolean containTask(DownloadTask task)
			throws RemoteException;

	public abstract int getTaskCount() throws RemoteException;

	public abstract boolean removeTask(DownloadTask task)
			throws RemoteException;
}
