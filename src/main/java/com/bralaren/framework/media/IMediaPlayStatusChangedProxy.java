/*
 * Client-side Binder proxy that sends a status callback as transaction 1. It writes the interface
 * token, then a presence flag and the item, and waits for the reply so that a remote exception is
 * rethrown here.
 */
package com.bralaren.framework.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IMediaPlayStatusChangedProxy implements IMediaPlayStatusChanged {
	private IBinder binder;

	IMediaPlayStatusChangedProxy(IBinder binder) {
		this.binder = binder;
	}

	@Override
	public IBinder asBinder() {
		return this.binder;
	}

	@Override
	public void onStatusChanged(AudioItem item) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data
					.writeInterfaceToken("com.bralaren.framework.media.IMediaPlayStatusChanged");
			// A 0 flag stands for a null item and nothing follows it, so the receiving side must
			// read this flag first.
			if (item != null) {
				data.writeInt(1);
				item.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			this.binder.transact(1, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
