package com.bralaren.framework.service;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface IDownloadService
		extends IInterface {
	public abstract void addTask(DownloadTask paramDownloadTask)
			throws RemoteException;

	public abstract boolean clearTask() throws RemoteException;

	public abstract boolean containTask(DownloadTask paramDownloadTask)
			throws RemoteException;

	public abstract int getTaskCount() throws RemoteException;

	public abstract boolean removeTask(DownloadTask paramDownloadTask)
			throws RemoteException;
}
