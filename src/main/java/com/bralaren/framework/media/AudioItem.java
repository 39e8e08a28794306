/*
 * Parcelable record of one audio entry (token, name, path, length and one of the status constants)
 * that is passed to and from the playback service. writeToParcel and readFromParcel use the same
 * field order. The status callback travels as a strong binder, which the receiving side turns back
 * into an IMediaPlayStatusChanged through the Stub's asInterface. Identity is the token, which
 * getToken creates lazily as a random UUID.
 */
package com.bralaren.framework.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 音频对象，标记对应的播放信息，此类方便和IMediaPlaybackService相互传递
 */
class AudioItem implements Parcelable {
    /**
     * Status codes are kept in status and handed to listeners; they cross the parcel as plain
     * ints.
     */
    public static final int NOTSET = 0;// 未设置
    public static final int READY = 1;// 准备播放
    public static final int PLAYING = 2;// 正在播放
    public static final int PAUSE = 3;// 暂停
    public static final int STOP = 4;// 停止
    public static final int COMPLETE = 5;// 播放结束
    public static final int ERROR = 6;// 播放错误

    private String token;
    private String name;
    private String path;
    private int len;
    private int status;
    private IMediaPlayStatusChanged callback;

    AudioItem(Parcel source) {
        readFromParcel(source);
    }

    public AudioItem() {
    }

    public static final Parcelable.Creator<AudioItem> CREATOR = new AudioItemCreator();

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    private void readFromParcel(Parcel in) {
        token = in.readString();
        name = in.readString();
        path = in.readString();
        len = in.readInt();
        status = in.readInt();

        // rebuild the callback proxy from the binder written by the sending process
        IBinder binder = in.readStrongBinder();
        // A null binder leaves callback null, so an item sent without a local stub arrives with no
        // callback.
        if (binder != null)
            callback = IMediaPlayStatusChanged$Stub.asInterface(binder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeInt(len);
        dest.writeInt(status);
        // Only a local Stub is written as a binder. Any other callback, such as a proxy rebuilt
        // from an earlier parcel, is written as null, so the next receiver gets no callback for
        // that item.
        if (callback instanceof IMediaPlayStatusChanged$Stub)
            dest.writeStrongBinder((IMediaPlayStatusChanged$Stub) callback);
        else
            dest.writeStrongBinder(null);
    }

    /**
     * 若token相同则视为同一个AudioItem
     */
    @Override
    public boolean equals(Object o) {
        // Compares the other item's getToken with this raw token field. If either side has no
        // token, the result is unequal, because the other side's getToken assigns a fresh UUID.
        return o != null && o instanceof AudioItem && ((AudioItem) o).getToken().equals(token);
    }

    protected IMediaPlayStatusChanged getCallback() {
        return callback;
    }

    public int getLen() {
        return len;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The token is assigned on first read and then kept, so an item's identity stays stable across
     * equals calls and parcel copies.
     */
    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }

    /**
     * set a binder instance by parameter
     * 
     * @param binder
     *            the binder instance
     */
    protected void setCallback(IMediaPlayStatusChanged$Stub binder) {
        callback = binder;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
