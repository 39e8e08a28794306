package com.bralaren.framework.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IDownloadCallBack$Stub extends Binder implements
		IDownloadCallBack {
	public IDownloadCallBack$Stub() {
		attachInterface(this, "com.bralaren.framework.service.IDownloadCallBack");
	}

	public static IDownloadCallBack asInterface(IBinder paramIBinder) {
		if (paramIBinder == null) {
			return null;
		}
		IInterface localView = paramIBinder
				.queryLocalInterface("com.bralaren.framework.service.IDownloadCallBack");
		if ((localView != null)
				&& ((localView instanceof IDownloadCallBack))) {
			return (IDownloadCallBack) localView;
		}
		return new IDownloadCallBackProxy(paramIBinder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int paramInt1, Parcel paramParcel1,
			Parcel paramParcel2, int paramInt2) throws RemoteException {
		switch (paramInt1) {
		case IBinder.INTERFACE_TRANSACTION:
			paramParcel2.writeString("com.bralaren.framework.service.IDownloadCallBack");
			return true;
		case 1:
			paramParcel1.enforceInterface("com.bralaren.framework.service.IDownloadCallBack");
			onStatusChanged(paramParcel1.readInt());
			paramParcel2.writeNoException();
			return true;
		case 2:
			paramParcel1.enforceInterface("com.bralaren.framework.service.IDownloadCallBack");
			onDownloadProgress(paramParcel1.readLong(),
					paramParcel1.readLong());
			paramParcel2.writeNoException();
			return true;
		}
		return super.onTransact(paramInt1, paramParcel1, paramParcel2,
				paramInt2);
	}
}
