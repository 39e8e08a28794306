package com.bralaren.framework.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link AudioItem} 的 <code>Parcelable.Creator</code> 实现类。
 */
class AudioItemCreator implements Parcelable.Creator<AudioItem> {
	
	@Override
	public AudioItem createFromParcel(Parcel source) {
		// Reads fields in the order AudioItem writes them; changing either side alone corrupts
		// every parcel.
		return parseItem(source);
	}

	@Override
	public AudioItem[] newArray(int size) {
		return newItemArray(size);
	}

	/**
	 * 从指定的 <code>Parcel</code> 创建 <code>AudioItem</code> 对象。
	 *
	 * @param in 需要解析的参数
	 * @return
	 */
	public AudioItem parseItem(Parcel in) {
		// Built as the player's own item type, so AudioPlayer's casts hold across processes too.
		return new AudioPlayer$AudioItem(in);
	}

	/**
	 * 创建指定长度的 <code>AudioItem[]</code> 数组对象。
	 *
	 * @param size 数组的长度
	 * @return
	 */
	public AudioItem[] newItemArray(int size) {
		return new AudioPlayer$AudioItem[size];
	}

}
