package com.bralaren.framework.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IDownloadService$Stub extends Binder implements
		IDownloadService {
	public IDownloadService$Stub() {
		attachInterface(this, "com.bralaren.framework.service.IDownloadService");
	}

	public static IDownloadService asInterface(IBinder paramIBinder) {
		if (paramIBinder == null) {
			return null;
		}
		IInterface localView = paramIBinder
				.queryLocalInterface("com.bralaren.framework.service.IDownloadService");
		if ((localView != null)
				&& ((localView instanceof IDownloadService))) {
			return (IDownloadService) localView;
		}
		return new IDownloadServiceProxy(paramIBinder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int paramInt1, Parcel paramParcel1,
			Parcel paramParcel2, int paramInt2) throws RemoteException {
		DownloadTask task;
		boolean bool;
		switch (paramInt1) {
		case IBinder.INTERFACE_TRANSACTION:
			paramParcel2.writeString("com.bralaren.framework.service.IDownloadService");
			return true;
		case 1:
			paramParcel1.enforceInterface("com.bralaren.framework.service.IDownloadService");
			if (paramParcel1.readInt() != 0) {
				task = DownloadTask.CREATOR.createFromParcel(paramParcel1);
			} else {
				task = null;
			}
			addTask(task);
			paramParcel2.writeNoException();
			return true;
		case 2:
			paramParcel1.enforceInterface("com.bralaren.framework.service.IDownloadService");
			if (paramParcel1.readInt() != 0) {
				task = DownloadTask.CREATOR
						.createFromParcel(paramParcel1);
			} else {
				task = null;
			}
			bool = removeTask(task);
			paramParcel2.writeNoException();
			paramParcel2.writeInt(bool ? 1 : 0);
			return true;
		case 3:
			paramParcel1.enforceInterface("com.bralaren.framework.service.IDownloadService");
			if (paramParcel1.readInt() != 0) {
				task = DownloadTask.CREATOR
						.createFromParcel(paramParcel1);
			} else {
				task = null;
			}
			bool = containTask(task);
			paramParcel2.writeNoException();
			paramParcel2.writeInt(bool ? 1 : 0);
			return true;
		case 4:
			paramParcel1.enforceInterface("com.bralaren.framework.service.IDownloadService");
			bool = clearTask();
			paramParcel2.writeNoException();
			paramParcel2.writeInt(bool ? 1 : 0);
			return true;
		case 5:
			paramParcel1.enforceInterface("com.bralaren.framework.service.IDownloadService");
			int taskCount = getTaskCount();
			paramParcel2.writeNoException();
			paramParcel2.writeInt(taskCount);
			return true;
		}
		return super.onTransact(paramInt1, paramParcel1, paramParcel2,
				paramInt2);
	}
}
