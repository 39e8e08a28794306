/*
 * Client-side half of the playback service's binder interface: each method packs its arguments
 * into a Parcel, makes a blocking transact call on the remote IBinder and unpacks the reply. Every
 * call follows the same order: write the interface token, write the arguments, transact with the
 * method's code, call readException so an exception thrown in the service is rethrown here, read
 * the result, and recycle both parcels in finally. The token, the codes and the write order must
 * match what the receiving side reads, or the call fails or reads the wrong values.
 */
package com.bralaren.framework.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 播放控制服务的远程代理，所有方法都通过 {@link IBinder} 转发给播放服务。
 */
class MediaPlaybackServiceProxy implements IMediaPlaybackService {

	/**
	 * Binder of the playback service; every call and asBinder go through this one reference.
	 */
	private IBinder remote;

	/**
	 * 创建
	 */
	MediaPlaybackServiceProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public void add(AudioItem[] item, int position) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			// The descriptor lets the receiving stub check that the caller targets this interface,
			// so it must equal the interface's descriptor exactly.
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			data.writeTypedArray(item, 0);
			data.writeInt(position);
			// Flag 0 makes the call synchronous, so the calling thread blocks until the service
			// has replied.
			remote.transact(8, data, reply, 0);
			reply.readException();
		}finally {
			// Recycled in finally so both parcels go back to the pool even when transact or
			// readException throws.
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * The reply holds an exception header followed by the long result, which is why readException
	 * must run before readLong.
	 */
	@Override
	public long duration() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			remote.transact(22, data, reply, 0);
			reply.readException();
			long _result = reply.readLong();
			return _result;
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public int getIndex() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			remote.transact(14, data, reply, 0);
			reply.readException();
			int _result = reply.readInt();
			return _result;
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public AudioItem getItem() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			remote.transact(13, data, reply, 0);
			reply.readException();
			AudioItem _result;
			// A leading int of 0 means the service returned no item; any other value means the
			// item's fields follow and are read with AudioItem's creator.
			if (0 != reply.readInt()) {
				_result = AudioItem.CREATOR.createFromParcel(reply);
			} else {
				_result = null;
			}
			return _result;
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public AudioItem[] getItems() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			remote.transact(12, data, reply, 0);
			reply.readException();
			// createTypedArray returns null when the service wrote a null array, which is encoded
			// as length -1.
			AudioItem[] _result = reply.createTypedArray(AudioItem.CREATOR);
			return _result;
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public int getRepeatMode() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			remote.transact(3, data, reply, 0);
			reply.readException();
			int _result = reply.readInt();
			return _result;
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public boolean getSendBroadcast() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			remote.transact(5, data, reply, 0);
			reply.readException();
			// Booleans travel as ints, and any non-zero value reads as true.
			boolean _result = (0 != reply.readInt());
			return _result;
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public boolean isPlaying() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			remote.transact(1, data, reply, 0);
			reply.readException();
			boolean _result = (0 != reply.readInt());
			return _result;
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void move(int from, int to) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			// from is written before to; swapping these two writes would swap the arguments on the
			// service side.
			data.writeInt(from);
			data.writeInt(to);
			remote.transact(11, data, reply, 0);
			reply.readException();
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * next, prev, play, pause and stop send only the token, so the transaction code alone selects
	 * the action.
	 */
	@Override
	public void next() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			remote.transact(20, data, reply, 0);
			reply.readException();
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * Same layout as add (typed array, then position); only the transaction code tells the two
	 * calls apart.
	 */
	@Override
	public void open(AudioItem[] item, int position) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			data.writeTypedArray(item, 0);
			data.writeInt(position);
			remote.transact(7, data, reply, 0);
			reply.readException();
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void openAndPlay(AudioItem item) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			// Nullable item: a flag of 1 followed by the item's fields, or a single 0, and the
			// service checks the flag before reading.
			if (null != item) {
				data.writeInt(1);
				item.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			remote.transact(6, data, reply, 0);
			reply.readException();
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void pause() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			remote.transact(17, data, reply, 0);
			reply.readException();
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void play() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			remote.transact(18, data, reply, 0);
			reply.readException();
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public long position() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			remote.transact(21, data, reply, 0);
			reply.readException();
			long _result = reply.readLong();
			return _result;
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void prev() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			remote.transact(19, data, reply, 0);
			reply.readException();
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public int remove(AudioItem item) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			// Same null-flag encoding as openAndPlay.
			if (null != item) {
				data.writeInt(1);
				item.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
			remote.transact(10, data, reply, 0);
			reply.readException();
			// MediaPlaybackServiceStub returns -1 here when its call into the service throws.
			int _result = reply.readInt();
			return _result;
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public int removes(int from, int to) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			data.writeInt(from);
			data.writeInt(to);
			remote.transact(9, data, reply, 0);
			reply.readException();
			int _result = reply.readInt();
			return _result;
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public long seek(long position) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			// The requested position goes as a long, and the reply is the position the service
			// reports back, which the stub sets to -1 when the seek throws.
			data.writeLong(position);
			remote.transact(23, data, reply, 0);
			reply.readException();
			long _result = reply.readLong();
			return _result;
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void setIndex(int index) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			data.writeInt(index);
			remote.transact(15, data, reply, 0);
			reply.readException();
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void setRepeatMode(int mode) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			data.writeInt(mode);
			remote.transact(2, data, reply, 0);
			reply.readException();
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void setSendBroadcast(boolean send) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			// Encoded as 1 or 0, matching how getSendBroadcast decodes it.
			data.writeInt((send ? 1 : 0));
			remote.transact(4, data, reply, 0);
			reply.readException();
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

	/**
	 * Like the other void calls, the reply is read only to surface a remote exception.
	 */
	@Override
	public void stop() throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.bralaren.framework.media.IMediaPlaybackService");
			remote.transact(16, data, reply, 0);
			reply.readException();
		}finally {
			reply.recycle();
			data.recycle();
		}
	}

}
