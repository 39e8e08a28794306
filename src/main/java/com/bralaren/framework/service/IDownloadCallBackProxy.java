/*
 * Callback used when the callback binder lives in another process. Each call writes the interface
 * token and its arguments into a pooled Parcel, sends them with the code the stub expects, and
 * rethrows any exception the far side reported. Both parcels are recycled in finally, even when
 * transact or readException throws.
 */
package com.bralaren.framework.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IDownloadCallBackProxy implements IDownloadCallBack {
	private IBinder binder;

	IDownloadCallBackProxy(IBinder binder) {
		this.binder = binder;
	}

	@Override
	public IBinder asBinder() {
		return this.binder;
	}

	@Override
	public void onDownloadProgress(long current, long total)
			throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data
					.writeInterfaceToken("com.bralaren.framework.service.IDownloadCallBack");
			data.writeLong(current);
			data.writeLong(total);
			this.binder.transact(2, data, reply, 0);
			reply.readException();
			return;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void onStatusChanged(int status) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data
					.writeInterfaceToken("com.bralaren.framework.service.IDownloadCallBack");
			data.writeInt(status);
			this.binder.transact(1, data, reply, 0);
			reply.readException();
			return;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
