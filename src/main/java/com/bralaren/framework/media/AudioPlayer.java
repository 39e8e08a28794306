/*
 * Process-wide client for MediaPlaybackService. The lazily created singleton binds to the service
 * through AudioPlayerConnection, and most methods forward to the IMediaPlaybackService proxy held
 * in service. While service is null, or when a remote call throws RemoteException, the call is
 * skipped and queries return -1, false or null. bindService must finish connecting before any
 * forwarding has an effect, and unbindService clears service again. Item downloads are queued on
 * RBDFactory with a DownloadCallback for the item, and openAndPlay runs OpenAndPlayTask on a new
 * thread.
 */
package com.bralaren.framework.media;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import com.bralaren.framework.BaseApplication;
import com.bralaren.framework.net.rbd.RBDFactory;
import com.bralaren.framework.service.DownloadTask;
import com.bralaren.framework.utils.FileUtils;
import com.bralaren.framework.widget.MToast;

public class AudioPlayer {
    private static AudioPlayer instance = null;
    private static final byte[] LOCK = new byte[0];

    /**
     * 获取唯一实例
     * 
     * @return AudioPlayer实例
     */
    public final static AudioPlayer get() {
        // Both creation and return happen inside the LOCK monitor, so concurrent first calls
        // produce a single instance.
        synchronized (AudioPlayer.LOCK) {
            if (instance == null) {
                instance = new AudioPlayer();
            }
            return instance;
        }
    }

    // 音频播放service连接状态
    boolean bound = false;

    // 播放service代理
    IMediaPlaybackService service = null;

    // 与播放service绑定的连接
    private ServiceConnection connection = new AudioPlayerConnection(this);

    /**
     * Holds the last task handed to RBDFactory; downloadAudio removes it from the queue before
     * adding a new one.
     */
    private DownloadTask downloadTask;

    /**
     * Private, so get is the only way to obtain the instance.
     */
    private AudioPlayer() {
    }

    /**
     * 播放指定地址的音频文件,或将一组音频加入播发队列
     * 
     * @param items
     * @param index
     */
    public void add(AudioPlayer$AudioItem[] items, int index) {
        // Does nothing while the service is unbound. A RemoteException is printed and swallowed
        // here, as in each forwarding method below.
        if (service != null) {
            try {
                service.add(items, index);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 绑定播放service
     */
    public void bindService() {
        // bound is only read here; the connection sets it and unbindService clears it.
        if (!bound) {
            // Binds with the application context from BaseApplication, so the binding is not tied
            // to any one activity.
            Intent intent = new Intent(BaseApplication.get(), MediaPlaybackService.class);
            // A false return means the bind failed. The user sees a toast and bound stays false,
            // so a later call tries again.
            if (!BaseApplication.get().bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                MToast.showToastMessage("绑定AudioPlayer失败", 0);
            }
        }
    }

    /**
     * 下载音频文件
     * 
     * @param item
     *            下载对象
     */
    public void downloadAudio(AudioPlayer$AudioItem item) {
        // An existing local file of nonzero length is played from its local path without
        // downloading again.
        if (FileUtils.getFileLength(item.localPath) > 0) {
            item.setPath(item.localPath);
            openAndPlay(item);
        } else {
            try {
                // The older task is taken off the RBD queue first, so this player keeps at most
                // one queued download.
                if (downloadTask != null) {
                    RBDFactory.get().removeTask(downloadTask);
                }
                downloadTask = new DownloadTask(item.url, item.localPath, null, new DownloadCallback(this, item));
                RBDFactory.get().addTask(downloadTask);
            } catch (Exception ex) {
                ex.printStackTrace();
                item.setPath(item.url);
                openAndPlay(item);
            }

        }
    }

    /**
     * 返回当前歌曲的时长，毫秒数
     * 
     * @return 时长
     */
    public long duration() {
        if (service != null) {
            try {
                return service.duration();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // -1 means no duration: the service is unbound or the call failed.
        return -1;
    }

    /**
     * 返回当前的播放队列指针
     * 
     * @return 当前指针
     */
    public int getIndex() {
        if (service != null) {
            try {
                return service.getIndex();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // -1 means no index: the service is unbound or the call failed.
        return -1;
    }

    public AudioPlayer$AudioItem getItem() {
        if (service != null) {
            try {
                return (AudioPlayer$AudioItem) service.getItem();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取播放队列中的全部音频
     * 
     * @return 播放队列中的音频
     */
    public AudioPlayer$AudioItem[] getItems() {
        if (service != null) {
            try {
                return (AudioPlayer$AudioItem[]) service.getItems();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public int getRepeatMode() {
        if (service != null) {
            try {
                return service.getRepeatMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    public boolean getSendBroadcast() {
        if (service != null) {
            try {
                return service.getSendBroadcast();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 是否正在播放
     * 
     * @return 是否正在播放
     */
    public boolean isPlaying() {
        if (service != null) {
            try {
                return service.isPlaying();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // false here can also mean the service is unbound or unreachable, not only that playback
        // is paused.
        return false;
    }

    /**
     * 将一首歌从from移动到to
     * 
     * @param from
     *            要移动歌曲的起始位置
     * @param to
     *            要移动歌曲的终点位置
     */
    public void move(int from, int to) {
        if (service != null) {
            try {
                service.move(from, to);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳至下一首播放
     */
    public void next() {
        if (service != null) {
            try {
                service.next();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void open(AudioPlayer$AudioItem[] items, int index) {
        if (service != null) {
            try {
                service.open(items, index);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void openAndPlay(AudioPlayer$AudioItem item) {
        // Each call starts a new thread, so this returns before the item is opened and the caller
        // is not blocked by the remote calls.
        new Thread(new OpenAndPlayTask(this, item)).start();

    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (service != null) {
            try {
                service.pause();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开始播放
     */
    public void play() {
        if (service != null) {
            try {
                service.play();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 返回当前歌曲已经播放的相对时长
     * 
     * @return 时长
     */
    public long position() {
        if (service != null) {
            try {
                return service.position();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * 跳至上一首播放
     */
    public void prev() {
        if (service != null) {
            try {
                service.prev();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将audio对应的音频从播放队列中移除
     * 
     * @param audio
     *            要移除的音频对象
     * @return 移除后index的值
     */
    public int remove(AudioPlayer$AudioItem audio) {
        if (service != null) {
            try {
                return service.remove(audio);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // -1 is returned both when unbound and when the remote call fails, so callers cannot tell
        // it apart from a real result of -1.
        return -1;
    }

    /**
     * 移除播放队列中[from,to)位置的音频对象
     * 
     * @param from
     * @param to
     * @return 移除后index的值
     */
    public int removes(int from, int to) {
        if (service != null) {
            try {
                return service.removes(from, to);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    public long seek(long pos) {
        if (service != null) {
            try {
                return service.seek(pos);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Returns the service's result, or -1 when unbound or when the call fails.
        return -1;
    }

    /**
     * 设置当前播放队列在index位置的音频文件为可播放文件
     * 
     * @param index
     *            位置
     */
    public void setIndex(int index) {
        if (service != null) {
            try {
                service.setIndex(index);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setRepeatMode(int repeatmode) {
        if (service != null) {
            try {
                service.setRepeatMode(repeatmode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setSendBroadcast(boolean sendbroadcast) {
        if (service != null) {
            try {
                service.setSendBroadcast(sendbroadcast);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (service != null) {
            try {
                service.stop();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 断开与播放service的连接状态
     */
    public void unbindService() {
        // The connection is kept, so bindService after this binds again with it.
        if (bound && connection != null) {
            // Android requires the same connection object that was given to bindService.
            BaseApplication.get().unbindService(connection);
            bound = false;
            // Clearing service makes every forwarding method a no-op until a new binding sets it
            // again.
            service = null;
        }

    }

}
