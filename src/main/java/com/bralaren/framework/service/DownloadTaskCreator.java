/*
 * Lets the service stub and Parcel rebuild DownloadTask objects from parcels through the
 * package-private parcel constructor.
 */
package com.bralaren.framework.service;

import android.os.Parcel;
import android.os.Parcelable;

class DownloadTaskCreator implements Parcelable.Creator<DownloadTask> {
	@Override
	public DownloadTask createFromParcel(Parcel source) {
		return new DownloadTask(source);
	}

	@Override
	public DownloadTask[] newArray(int size) {
		return new DownloadTask[size];
	}
}
