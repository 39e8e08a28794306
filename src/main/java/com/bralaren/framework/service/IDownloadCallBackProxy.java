package com.bralaren.framework.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IDownloadCallBackProxy implements IDownloadCallBack {
	private IBinder binder;

	IDownloadCallBackProxy(IBinder paramIBinder) {
		this.binder = paramIBinder;
	}

	@Override
	public IBinder asBinder() {
		return this.binder;
	}

	@Override
	public void onDownloadProgress(long paramLong1, long paramLong2)
			throws RemoteException {
		Parcel localParcel1 = Parcel.obtain();
		Parcel localParcel2 = Parcel.obtain();
		try {
			localParcel1
					.writeInterfaceToken("com.bralaren.framework.service.IDownloadCallBack");
			localParcel1.writeLong(paramLong1);
			localParcel1.writeLong(paramLong2);
			this.binder.transact(2, localParcel1, localParcel2, 0);
			localParcel2.readException();
			return;
		} finally {
			localParcel2.recycle();
			localParcel1.recycle();
		}
	}

	@Override
	public void onStatusChanged(int paramInt) throws RemoteException {
		Parcel localParcel1 = Parcel.obtain();
		Parcel localParcel2 = Parcel.obtain();
		try {
			localParcel1
					.writeInterfaceToken("com.bralaren.framework.service.IDownloadCallBack");
			localParcel1.writeInt(paramInt);
			this.binder.transact(1, localParcel1, localParcel2, 0);
			localParcel2.readException();
			return;
		} finally {
			localParcel2.recycle();
			localParcel1.recycle();
		}
	}
}
