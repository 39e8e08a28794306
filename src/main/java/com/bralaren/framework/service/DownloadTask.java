/*
 * Parcelable request for one download: a URL, a target file path, the allowed network types and a
 * client callback. These are wrapped in an RBDEntity whose start condition is a
 * NetworkTypeCondition that reads this task's networkTypes. Across processes only the two strings,
 * the type array and the callback's binder travel, in that order. The receiving side rebuilds the
 * entity and wraps the binder as a callback, while DownloadService sets the ITask field later.
 */
package com.bralaren.framework.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bralaren.framework.net.Entity;
import com.bralaren.framework.net.ITask;
import com.bralaren.framework.net.NetType;
import com.bralaren.framework.net.rbd.RBDEntity;

public class DownloadTask implements Parcelable {
  public static final Parcelable.Creator<DownloadTask> CREATOR = new DownloadTaskCreator();
  ITask task;
  /**
   * Wifi only unless a constructor or parcel replaces it; the condition reads this field each time
   * it is checked, so a replaced array takes effect.
   */
  int[] networkTypes = new int[] { NetType.Wifi.value() };
  private Entity.ITaskCondition condition = new NetworkTypeCondition(this);
  IDownloadCallBack callback;
  RBDEntity entity;

  private DownloadTask() {
  }

  DownloadTask(Parcel in) {
    readFromParcel(in);
  }

  public DownloadTask(String baseUrl, String filePath, IDownloadCallBack$Stub stub) {
    this(baseUrl, filePath, new int[] { NetType.Wifi.value() }, stub);
  }

  public DownloadTask(String baseUrl, String filePath, int[] networkTypes,
      IDownloadCallBack$Stub callback) {
    this.networkTypes = networkTypes;
    this.entity = new RBDEntity();
    this.entity.setBaseUrl(baseUrl);
    this.entity.setFilePath(filePath);
    this.entity.setCondition(this.condition);
    this.callback = callback;
  }

  private void readFromParcel(Parcel parcel) {
    this.entity = new RBDEntity();
    this.entity.setBaseUrl(parcel.readString());
    this.entity.setFilePath(parcel.readString());
    this.entity.setCondition(this.condition);
    this.networkTypes = parcel.createIntArray();

    // A null binder leaves callback null, which makes isUsable false, so addTask ignores the task.
    IBinder stub = parcel.readStrongBinder();
    if (stub != null) {
      this.callback = IDownloadCallBack$Stub.asInterface(stub);
    }
  }

  boolean isUsable() {
    boolean flag = false;
    if ((this.entity != null) && (this.callback != null)) {
      if ((!TextUtils.isEmpty(this.entity.getBaseUrl())) && (!TextUtils.isEmpty(this.entity.getFilePath())))
        flag = true;
    }
    return flag;
  }

  /**
   * Describe the kinds of special objects contained in this Parcelable's marshaled representation.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Flatten this object in to a Parcel.
   *
   * @param dest  The Parcel in which the object should be written.
   * @param flags Additional flags about how the object should be written. May be 0 or
   *              {@link #PARCELABLE_WRITE_RETURN_VALUE}.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.entity.getBaseUrl());
    dest.writeString(this.entity.getFilePath());
    dest.writeIntArray(this.networkTypes);
    // Only a callback that is a local stub is written; any other callback writes nothing after the
    // array.
    if ((this.callback instanceof IDownloadCallBack$Stub)) {
      dest.writeStrongBinder((IDownloadCallBack$Stub) this.callback);
    }
  }
}
