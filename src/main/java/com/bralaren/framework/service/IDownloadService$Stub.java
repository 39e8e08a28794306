/*
 * Binder entry point of the download service. asInterface gives callers in the same process the
 * object itself and others an IDownloadServiceProxy, and onTransact maps codes 1 to 5 to addTask,
 * removeTask, containTask, clearTask and getTaskCount. Task arguments arrive behind an int flag: 0
 * means null, and anything else means a DownloadTask parcel read by CREATOR follows. Results are
 * written after writeNoException, with booleans as 1 or 0. Codes, flags and order must match
 * IDownloadServiceProxy exactly.
 */
package com.bralaren.framework.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IDownloadService$Stub extends Binder implements
		IDownloadService {
	public IDownloadService$Stub() {
		attachInterface(this, "com.bralaren.framework.service.IDownloadService");
	}

	public static IDownloadService asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface localInterface = binder
				.queryLocalInterface("com.bralaren.framework.service.IDownloadService");
		if ((localInterface != null)
				&& ((localInterface instanceof IDownloadService))) {
			return (IDownloadService) localInterface;
		}
		return new IDownloadServiceProxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data,
			Parcel reply, int flags) throws RemoteException {
		DownloadTask task;
		boolean result;
		switch (code) {
		case IBinder.INTERFACE_TRANSACTION:
			reply.writeString("com.bralaren.framework.service.IDownloadService");
			return true;
		case 1:
			data.enforceInterface("com.bralaren.framework.service.IDownloadService");
			// A task decoded here holds the callback rebuilt from the binder in the parcel, and
			// DownloadService registers and compares that callback.
			if (data.readInt() != 0) {
				task = DownloadTask.CREATOR.createFromParcel(data);
			} else {
				task = null;
			}
			addTask(task);
			reply.writeNoException();
			return true;
		case 2:
			data.enforceInterface("com.bralaren.framework.service.IDownloadService");
			if (data.readInt() != 0) {
				task = DownloadTask.CREATOR
						.createFromParcel(data);
			} else {
				task = null;
			}
			result = removeTask(task);
			reply.writeNoException();
			reply.writeInt(result ? 1 : 0);
			return true;
		case 3:
			data.enforceInterface("com.bralaren.framework.service.IDownloadService");
			if (data.readInt() != 0) {
				task = DownloadTask.CREATOR
						.createFromParcel(data);
			} else {
				task = null;
			}
			result = containTask(task);
			reply.writeNoException();
			reply.writeInt(result ? 1 : 0);
			return true;
		case 4:
			data.enforceInterface("com.bralaren.framework.service.IDownloadService");
			result = clearTask();
			reply.writeNoException();
			reply.writeInt(result ? 1 : 0);
			return true;
		case 5:
			data.enforceInterface("com.bralaren.framework.service.IDownloadService");
			int taskCount = getTaskCount();
			reply.writeNoException();
			reply.writeInt(taskCount);
			return true;
		}
		// Unknown codes fall through to Binder's default handling.
		return super.onTransact(code, data, reply,
				flags);
	}
}
