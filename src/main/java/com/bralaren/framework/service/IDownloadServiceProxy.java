package com.bralaren.framework.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IDownloadServiceProxy implements IDownloadService {
	private IBinder binder;

	IDownloadServiceProxy(IBinder paramIBinder) {
		this.binder = paramIBinder;
	}

	@Override
	public void addTask(DownloadTask paramDownloadTask) throws RemoteException {
		Parcel localParcel1 = Parcel.obtain();
		Parcel localParcel2 = Parcel.obtain();
		try {
			localParcel1
					.writeInterfaceToken("com.bralaren.framework.service.IDownloadService");
			if (paramDownloadTask != null) {
				localParcel1.writeInt(1);
				paramDownloadTask.writeToParcel(localParcel1, 0);
			} else {
				localParcel1.writeInt(0);
			}
			this.binder.transact(1, localParcel1, localParcel2, 0);
			localParcel2.readException();
			return;
		} finally {
			localParcel2.recycle();
			localParcel1.recycle();
		}
	}

	@Override
	public IBinder asBinder() {
		return this.binder;
	}

	@Override
	public boolean clearTask() throws RemoteException {
		boolean bool = false;
		Parcel localParcel1 = Parcel.obtain();
		Parcel localParcel2 = Parcel.obtain();
		try {
			localParcel1
					.writeInterfaceToken("com.bralaren.framework.service.IDownloadService");
			this.binder.transact(4, localParcel1, localParcel2, 0);
			localParcel2.readException();
			if (localParcel2.readInt() != 0) {
				bool = true;
			}
			return bool;
		} finally {
			localParcel2.recycle();
			localParcel1.recycle();
		}

	}

	@Override
	public boolean containTask(DownloadTask paramDownloadTask)
			throws RemoteException {
		boolean bool = true;
		Parcel localParcel1 = Parcel.obtain();
		Parcel localParcel2 = Parcel.obtain();
		try {
			localParcel1
					.writeInterfaceToken("com.bralaren.framework.service.IDownloadService");
			if (paramDownloadTask != null) {
				localParcel1.writeInt(1);
				paramDownloadTask.writeToParcel(localParcel1, 0);
			} else {
				localParcel1.writeInt(0);
			}
			this.binder.transact(3, localParcel1, localParcel2, 0);
			localParcel2.readException();
			if (localParcel2.readInt() == 0) {
				bool = false;
			}
			return bool;
		} finally {
			localParcel2.recycle();
			localParcel1.recycle();
		}

	}

	@Override
	public int getTaskCount() throws RemoteException {
		Parcel localParcel1 = Parcel.obtain();
		Parcel localParcel2 = Parcel.obtain();
		try {
			localParcel1
					.writeInterfaceToken("com.bralaren.framework.service.IDownloadService");
			this.binder.transact(5, localParcel1, localParcel2, 0);
			localParcel2.readException();
			int i = localParcel2.readInt();
			return i;
		} finally {
			localParcel2.recycle();
			localParcel1.recycle();
		}
	}

	@Override
	public boolean removeTask(DownloadTask paramDownloadTask)
			throws RemoteException {
		boolean bool = true;
		Parcel localParcel1 = Parcel.obtain();
		Parcel localParcel2 = Parcel.obtain();
		try {
			localParcel1
					.writeInterfaceToken("com.bralaren.framework.service.IDownloadService");
			if (paramDownloadTask != null) {
				localParcel1.writeInt(1);
				paramDownloadTask.writeToParcel(localParcel1, 0);
			} else {
				localParcel1.writeInt(0);
			}
			this.binder.transact(2, localParcel1, localParcel2, 0);
			localParcel2.readException();
			if (localParcel2.readInt() == 0) {
				bool = false;
			}
			return bool;
		} finally {
			localParcel2.recycle();
			localParcel1.recycle();
		}

	}
}
