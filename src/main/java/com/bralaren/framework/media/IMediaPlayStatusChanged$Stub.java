/*
 * Receives status-change calls over Binder. asInterface gives callers an IMediaPlayStatusChanged
 * for a binder, and onTransact unpacks incoming calls into onStatusChanged, which subclasses
 * implement.
 */
package com.bralaren.framework.media;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IMediaPlayStatusChanged$Stub extends Binder implements
		IMediaPlayStatusChanged {
	public IMediaPlayStatusChanged$Stub() {
		attachInterface(this, "com.bralaren.framework.media.IMediaPlayStatusChanged");
	}

	public static IMediaPlayStatusChanged asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface localInterface = binder
				.queryLocalInterface("com.bralaren.framework.media.IMediaPlayStatusChanged");
		// In the same process the object itself is returned, so calls skip parceling. Otherwise
		// the binder is wrapped in IMediaPlayStatusChangedProxy.
		if ((localInterface != null)
				&& ((localInterface instanceof IMediaPlayStatusChanged))) {
			return (IMediaPlayStatusChanged) localInterface;
		}
		return new IMediaPlayStatusChangedProxy(binder);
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
			reply.writeString("com.bralaren.framework.media.IMediaPlayStatusChanged");
			return true;
		case 1:
			// The caller must have written the same interface token first. A leading int of 0
			// means the item was sent as null.
			data.enforceInterface("com.bralaren.framework.media.IMediaPlayStatusChanged");
			AudioItem item = null;
			if (data.readInt() != 0) {
				item = AudioItem.CREATOR.createFromParcel(data);
			}
			onStatusChanged(item);
			reply.writeNoException();
			return true;
		}
		// Other transaction codes go to Binder's default handling.
		return super.onTransact(code, data, reply,
				flags);
	}
}
