/*
 * Client-side view of a download service in another process. Each method writes the interface
 * token, then for a task argument either a 1 followed by the task's parcel or a 0 for null. It
 * sends the code that IDownloadService$Stub maps to that method, rethrows any remote exception and
 * reads the reply. Booleans come back as ints, and any non-zero value reads as true. The pooled
 * parcels are recycled in finally whether or not the call fails.
 */
package com.bralaren.framework.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IDownloadServiceProxy implements IDownloadService {
	private IBinder binder;

	IDownloadServiceProxy(IBinder binder) {
		this.binder = binder;
	}

	@Override
	public void addTask(DownloadTask task) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data
					.writeInterfaceToken("com.bralaren.framework.service.IDownloadService");
			if (task != null) {
				data.writeInt(1);
				// The task writes only its URL, path, network types and, if the callback is a
				// stub, the callback binder; the ITask field is not sent.
				task.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			this.binder.transact(1, data, reply, 0);
			reply.readException();
			return;
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public IBinder asBinder() {
		return this.binder;
	}

	@Override
	public boolean clearTask() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data
					.writeInterfaceToken("com.bralaren.framework.service.IDownloadService");
			this.binder.transact(4, data, reply, 0);
			reply.readException();
			// A reply of 0 means clearing threw inside the service.
			return reply.readInt() != 0;
		} finally {
			reply.recycle();
			data.recycle();
		}

	}

	@Override
	public boolean containTask(DownloadTask task)
			throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data
					.writeInterfaceToken("com.bralaren.framework.service.IDownloadService");
			if (task != null) {
				data.writeInt(1);
				task.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			this.binder.transact(3, data, reply, 0);
			reply.readException();
			return reply.readInt() != 0;
		} finally {
			reply.recycle();
			data.recycle();
		}

	}

	@Override
	public int getTaskCount() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data
					.writeInterfaceToken("com.bralaren.framework.service.IDownloadService");
			this.binder.transact(5, data, reply, 0);
			reply.readException();
			return reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public boolean removeTask(DownloadTask task)
			throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data
					.writeInterfaceToken("com.bralaren.framework.service.IDownloadService");
			if (task != null) {
				data.writeInt(1);
				task.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			this.binder.transact(2, data, reply, 0);
			reply.readException();
			// False when the key was empty or not queued.
			return reply.readInt() != 0;
		} finally {
			reply.recycle();
			data.recycle();
		}

	}
}
