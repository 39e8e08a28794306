/*
 * Listener that AudioPlayer$AudioItem.updateStatus calls with each new AudioItem status constant.
 */
package com.bralaren.framework.media;

public interface AudioPlayer$IAudioItemStatusChanged {
	abstract void onStatusChanged(int state);
}
