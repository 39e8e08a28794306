/*
 * Binder contract of the playback service. The interface lists the queue and transport operations,
 * and Stub turns incoming transactions 1 to 23 back into calls on a local implementation. Each
 * transaction reads its arguments in the order the proxy wrote them, runs the call, then writes a
 * no-exception header followed by any result. Items cross the boundary either as a typed array or
 * as a presence flag followed by the item's own parcel form.
 */
package com.bralaren.framework.media;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * 播放服务接口，事务编号与 {@link MediaPlaybackServiceProxy} 一致。
 */
public interface IMediaPlaybackService extends IInterface {

	boolean isPlaying() throws RemoteException;

	void setRepeatMode(int mode) throws RemoteException;

	int getRepeatMode() throws RemoteException;

	void setSendBroadcast(boolean send) throws RemoteException;

	boolean getSendBroadcast() throws RemoteException;

	void openAndPlay(AudioItem item) throws RemoteException;

	void open(AudioItem[] item, int position) throws RemoteException;

	void add(AudioItem[] item, int position) throws RemoteException;

	int removes(int from, int to) throws RemoteException;

	int remove(AudioItem item) throws RemoteException;

	void move(int from, int to) throws RemoteException;

	AudioItem[] getItems() throws RemoteException;

	AudioItem getItem() throws RemoteException;

	int getIndex() throws RemoteException;

	void setIndex(int index) throws RemoteException;

	void stop() throws RemoteException;

	void pause() throws RemoteException;

	void play() throws RemoteException;

	void prev() throws RemoteException;

	void next() throws RemoteException;

	long position() throws RemoteException;

	long duration() throws RemoteException;

	long seek(long position) throws RemoteException;

	/**
	 * 服务端 Binder，按事务编号解出参数并调用实现。
	 */
	abstract class Stub extends Binder implements IMediaPlaybackService {
		/**
		 * This is both the interface token checked in onTransact and the key under which Stub
		 * registers itself for local lookup.
		 */
		static final String DESCRIPTOR = "com.bralaren.framework.media.IMediaPlaybackService";

		public Stub() {
			// attachInterface lets queryLocalInterface in asInterface find this object when the
			// caller and the service share a process.
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * 同一进程内返回服务对象本身，否则返回代理。
		 */
		public static IMediaPlaybackService asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			if (local instanceof IMediaPlaybackService) {
				return (IMediaPlaybackService) local;
			}
			return new MediaPlaybackServiceProxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		private static AudioItem readItem(Parcel data) {
			// Mirrors the proxy's encoding: a 0 flag means null and nothing follows, and any other
			// value means an item parcel follows.
			return data.readInt() != 0 ? AudioItem.CREATOR.createFromParcel(data) : null;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// INTERFACE_TRANSACTION asks for the descriptor and carries no interface token, so it
			// is answered before enforceInterface runs.
			if (code == INTERFACE_TRANSACTION) {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			// Codes outside 1..23 go to Binder's own handling, and this bound is what lets the
			// default case stand for code 23, seek.
			if (code < 1 || code > 23) {
				return super.onTransact(code, data, reply, flags);
			}
			// A parcel whose token is not this descriptor is rejected with a SecurityException
			// before any argument is read.
			data.enforceInterface(DESCRIPTOR);
			switch (code) {
			case 1:
				boolean playing = isPlaying();
				// The no-exception header must come before the result, because the caller reads it
				// with readException before it reads any values.
				reply.writeNoException();
				reply.writeInt(playing ? 1 : 0);
				break;
			case 2:
				setRepeatMode(data.readInt());
				reply.writeNoException();
				break;
			case 3:
				int mode = getRepeatMode();
				reply.writeNoException();
				reply.writeInt(mode);
				break;
			case 4:
				setSendBroadcast(data.readInt() != 0);
				reply.writeNoException();
				break;
			case 5:
				boolean send = getSendBroadcast();
				reply.writeNoException();
				reply.writeInt(send ? 1 : 0);
				break;
			case 6:
				openAndPlay(readItem(data));
				reply.writeNoException();
				break;
			case 7: {
				// The array is read before the index because the proxy writes it first.
				AudioItem[] items = data.createTypedArray(AudioItem.CREATOR);
				open(items, data.readInt());
				reply.writeNoException();
				break;
			}
			case 8: {
				AudioItem[] items = data.createTypedArray(AudioItem.CREATOR);
				add(items, data.readInt());
				reply.writeNoException();
				break;
			}
			case 9: {
				// from is read into a local first so that the two ints are taken in the order they
				// were written.
				int from = data.readInt();
				int result = removes(from, data.readInt());
				reply.writeNoException();
				reply.writeInt(result);
				break;
			}
			case 10: {
				int result = remove(readItem(data));
				reply.writeNoException();
				reply.writeInt(result);
				break;
			}
			case 11: {
				int from = data.readInt();
				move(from, data.readInt());
				reply.writeNoException();
				break;
			}
			case 12: {
				AudioItem[] items = getItems();
				reply.writeNoException();
				// The return-value flag tells each item's writeToParcel that it is writing a
				// reply.
				reply.writeTypedArray(items, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				break;
			}
			case 13: {
				AudioItem item = getItem();
				reply.writeNoException();
				// This uses the same presence flag as readItem, so a null current item is sent as
				// a single 0.
				if (item != null) {
					reply.writeInt(1);
					item.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				} else {
					reply.writeInt(0);
				}
				break;
			}
			case 14:
				int index = getIndex();
				reply.writeNoException();
				reply.writeInt(index);
				break;
			case 15:
				setIndex(data.readInt());
				reply.writeNoException();
				break;
			case 16:
				stop();
				reply.writeNoException();
				break;
			case 17:
				pause();
				reply.writeNoException();
				break;
			case 18:
				play();
				reply.writeNoException();
				break;
			case 19:
				prev();
				reply.writeNoException();
				break;
			case 20:
				next();
				reply.writeNoException();
				break;
			case 21:
				long position = position();
				reply.writeNoException();
				reply.writeLong(position);
				break;
			case 22:
				long duration = duration();
				reply.writeNoException();
				reply.writeLong(duration);
				break;
			default:
				// Only code 23 reaches this case after the range check, and the reply is the
				// position that seek returns.
				long sought = seek(data.readLong());
				reply.writeNoException();
				reply.writeLong(sought);
				break;
			}
			return true;
		}
	}
}
