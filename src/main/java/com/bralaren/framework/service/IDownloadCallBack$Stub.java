/*
 * Server side of the client download callback, which an implementation subclasses. Incoming
 * transactions are checked against the interface token and turned into onStatusChanged (code 1,
 * one int) or onDownloadProgress (code 2, two longs). asInterface returns the local object when
 * the binder lives in the same process and otherwise wraps it in IDownloadCallBackProxy, whose
 * codes and argument order must match these.
 */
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

	public static IDownloadCallBack asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface localInterface = binder
				.queryLocalInterface("com.bralaren.framework.service.IDownloadCallBack");
		if ((localInterface != null)
				&& ((localInterface instanceof IDownloadCallBack))) {
			return (IDownloadCallBack) localInterface;
		}
		return new IDownloadCallBackProxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data,
			Parcel reply, int flags) throws RemoteException {
		switch (code) {
		case IBinder.INTERFACE_TRANSACTION:
			reply.writeString("com.bralaren.framework.service.IDownloadCallBack");
			return true;
		case 1:
			data.enforceInterface("com.bralaren.framework.service.IDownloadCallBack");
			onStatusChanged(data.readInt());
			reply.writeNoException();
			return true;
		case 2:
			data.enforceInterface("com.bralaren.framework.service.IDownloadCallBack");
			onDownloadProgress(data.readLong(),
					data.readLong());
			reply.writeNoException();
			return true;
		}
		// Unknown codes go to Binder's default handling.
		return super.onTransact(code, data, reply,
				flags);
	}
}
