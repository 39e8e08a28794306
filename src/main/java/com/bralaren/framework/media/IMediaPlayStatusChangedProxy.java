package com.bralaren.framework.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IMediaPlayStatusChangedProxy implements IMediaPlayStatusChanged {
	private IBinder binder;

	IMediaPlayStatusChangedProxy(IBinder paramIBinder) {
		this.binder = paramIBinder;
	}

	@Override
	public IBinder asBinder() {
		return this.binder;
	}

	@Override
	public void onStatusChanged(AudioItem item) throws RemoteException {
		Parcel localParcel1 = Parcel.obtain();
		Parcel localParcel2 = Parcel.obtain();
		try {
			localParcel1
					.writeInterfaceToken("com.bralaren.framework.media.IMediaPlayStatusChanged");
			if (item != null) {
				localParcel1.writeInt(1);
				item.writeToParcel(localParcel1, 0);
			} else {
				localParcel1.writeInt(0);
			}
			this.binder.transact(1, localParcel1, localParcel2, 0);
			localParcel2.readException();
		} finally {
			localParcel2.recycle();
			localParcel1.recycle();
		}
	}
}
