package com.bralaren.framework.service;

import android.os.Parcel;
import android.os.Parcelable;

class DownloadTaskCreator implements Parcelable.Creator<DownloadTask> {
	@Override
	public DownloadTask createFromParcel(Parcel paramParcel) {
		return new DownloadTask(paramParcel);
	}

	@Override
	public DownloadTask[] newArray(int paramInt) {
		return new DownloadTask[paramInt];
	}
}
