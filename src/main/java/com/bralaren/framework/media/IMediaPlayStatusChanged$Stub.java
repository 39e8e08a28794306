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

	public static IMediaPlayStatusChanged asInterface(IBinder paramIBinder) {
		if (paramIBinder == null) {
			return null;
		}
		IInterface localView = paramIBinder
				.queryLocalInterface("com.bralaren.framework.media.IMediaPlayStatusChanged");
		if ((localView != null)
				&& ((localView instanceof IMediaPlayStatusChanged))) {
			return (IMediaPlayStatusChanged) localView;
		}
		return new IMediaPlayStatusChangedProxy(paramIBinder);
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
			paramParcel2.writeString("com.bralaren.framework.media.IMediaPlayStatusChanged");
			return true;
		case 1:
			paramParcel1.enforceInterface("com.bralaren.framework.media.IMediaPlayStatusChanged");
			AudioItem item = null;
			if (paramParcel1.readInt() != 0) {
				item = AudioItem.CREATOR.createFromParcel(paramParcel1);
			}
			onStatusChanged(item);
			paramParcel2.writeNoException();
			return true;
		}
		return super.onTransact(paramInt1, paramParcel1, paramParcel2,
				paramInt2);
	}
}
