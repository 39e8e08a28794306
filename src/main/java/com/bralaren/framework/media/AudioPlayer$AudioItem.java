/*
 * Playable audio item that reports status changes to an optional listener and starts playback
 * through the AudioPlayer singleton. The no-argument constructor installs a StatusChangedListener
 * stub as the callback, so status updates can come back over Binder. play either opens the path
 * directly, or first works out a local download path and hands the item to downloadAudio.
 */
package com.bralaren.framework.media;

import android.os.Parcel;
import android.text.TextUtils;

import com.bralaren.framework.utils.StringUtils;

import java.io.File;

public class AudioPlayer$AudioItem extends AudioItem {
	private AudioPlayer$IAudioItemStatusChanged changed;
	/**
	 * Created for every instance, but installed as the callback only by the no-argument
	 * constructor.
	 */
	private IMediaPlayStatusChanged$Stub statusStub = new StatusChangedListener(this);
	String url;
	String localPath;

	public AudioPlayer$AudioItem() {
		super();
		super.setCallback(statusStub);
	}

	/**
	 * Items rebuilt from a parcel keep whatever callback the parent read and do not install their
	 * own stub.
	 */
	AudioPlayer$AudioItem(Parcel source) {
		super(source);
	}

	public AudioPlayer$IAudioItemStatusChanged getChanged() {
		return changed;
	}

	/**
	 * Stores the status before notifying the listener, so a listener that calls getStatus sees the
	 * new value.
	 */
	final void updateStatus(int status) {
		this.setStatus(status);
		if (changed != null) {
			changed.onStatusChanged(status);
		}
	}

	public void play() {
		play(false, null);
	}

	public void play(boolean download, String downloadDir) {
		updateStatus(com.bralaren.framework.media.AudioItem.READY);
		if (download) {
			if (TextUtils.isEmpty(url)) {
				url = this.getPath();
			}
			if (TextUtils.isEmpty(localPath)) {
				// The file name is the MD5 of the url plus .amr inside downloadDir, so the same
				// url always maps to the same file and downloadAudio can reuse it once it exists.
				localPath = downloadDir + File.separator + StringUtils.MD5(url)
						+ ".amr";
			}
			AudioPlayer.get().downloadAudio(this);
		} else {
			AudioPlayer.get().openAndPlay(this);
		}
	}

	public void setChanged(AudioPlayer$IAudioItemStatusChanged changed) {
		this.changed = changed;
	}

	/**
	 * True while the item is READY or PLAYING.
	 */
	public boolean shouldStop() {
		return getStatus() == READY || getStatus() == PLAYING;
	}

	public void stop() {
		updateStatus(com.bralaren.framework.media.AudioItem.STOP);
		AudioPlayer.get().stop();
	}

}
