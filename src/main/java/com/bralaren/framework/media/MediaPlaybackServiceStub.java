/*
 * Service-side binder object that forwards each interface call to a MediaPlaybackService held
 * through a weak reference. Every call except the queries, setRepeatMode and setSendBroadcast
 * catches any exception and only prints it, so the client never sees the failure. In that case
 * remove, removes and seek return -1. openAndPlay is built from the service's open, getItem and
 * play calls rather than from a single call.
 */
package com.bralaren.framework.media;

import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * 播放控制服务的 Binder 实现，将所有调用转给 {@link MediaPlaybackService}。
 */
class MediaPlaybackServiceStub extends IMediaPlaybackService.Stub {

	/**
	 * 创建
	 * @param service
	 */
	MediaPlaybackServiceStub(MediaPlaybackService service) {
		// Weak, so that this binder, which remote clients can keep alive, does not stop the
		// service object from being collected.
		serviceRef = new WeakReference<MediaPlaybackService>(service);
	}

	@Override
	public void add(AudioItem[] item, int position) {
		try {
			serviceRef.get().add(item, position);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public long duration() {
		return serviceRef.get().duration();
	}

	@Override
	public int getIndex() {
		return serviceRef.get().getIndex();
	}

	@Override
	public AudioItem getItem() {
		return serviceRef.get().getItem();
	}

	@Override
	public AudioItem[] getItems() {
		return serviceRef.get().getItems();
	}

	@Override
	public int getRepeatMode() {
		return serviceRef.get().getRepeatMode();
	}

	@Override
	public boolean getSendBroadcast() {
		return serviceRef.get().getSendBroadcast();
	}

	@Override
	public boolean isPlaying() {
		return serviceRef.get().isPlaying();
	}

	@Override
	public void move(int from, int to) {
		try {
			serviceRef.get().move(from, to);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void next() {
		try {
			// Passes true, unlike PlaybackHandler's end-of-track branch, which calls next(false).
			serviceRef.get().next(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void open(AudioItem[] item, int position) {
		try {
			serviceRef.get().open(item, position);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void openAndPlay(AudioItem item) {
		try {
			// An item without a token is ignored, because the token is what links the request to
			// the item the service ends up holding.
			if (null != item && !TextUtils.isEmpty(item.getToken())) {
				// Replaces the whole playlist with this single item at index 0.
				serviceRef.get().open(new AudioItem[] { item }, 0);
				
				// Plays only if the open left this same item current and reporting status 1. If
				// preparing failed and the item reports status 6, nothing starts.
				AudioItem currentItem = serviceRef.get().getItem();
				// 状态 1：已准备好
				if (null != currentItem && null != currentItem.getToken() && currentItem.getToken().equals(item.getToken())
						&& currentItem.getStatus() == 1) {
					serviceRef.get().play();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void pause() {
		try {
			serviceRef.get().pause();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void play() {
		try{
			serviceRef.get().play();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public long position() {
		return serviceRef.get().position();
	}

	@Override
	public void prev() {
		try {
			serviceRef.get().prev();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int remove(AudioItem item) {
		try {
			return serviceRef.get().remove(item);
		} catch (Exception e) {
			e.printStackTrace();
			// -1 tells the client the call failed, because the exception itself is not sent back.
			return -1;
		}
	}

	@Override
	public int removes(int from, int to) {
		try {
			return serviceRef.get().removes(from,to);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public long seek(long position) {
		try {
			return serviceRef.get().seek(position);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public void setIndex(int index) {
		try {
			serviceRef.get().setIndex(index);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setRepeatMode(int repeatmode) {
		serviceRef.get().setRepeatMode(repeatmode);
	}

	@Override
	public void setSendBroadcast(boolean enable) {
		serviceRef.get().setSendBroadcast(enable);
	}

	@Override
	public void stop() {
		try {
			serviceRef.get().stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	WeakReference<MediaPlaybackService> serviceRef;
}
