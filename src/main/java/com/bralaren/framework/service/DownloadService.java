/*
 * Keeps a map of download tasks keyed by URL and file path, starts an RBD download for each added
 * task, and reports status and progress to the client callback that came with it through a
 * RemoteCallbackList. Clients reach it through the binder returned by onBind, and unbinding clears
 * every task and stops the service. Adding, removing and clearing lock on the service object. The
 * queue, callback list and binder exist only between onCreate and onDestroy, which sets them to
 * null.
 */
package com.bralaren.framework.service;

import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.bralaren.framework.net.rbd.RBDEntity;
import com.bralaren.framework.net.rbd.RBDFactory;
import com.bralaren.framework.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: DownloadService
 * @Description: 下载服务
 */
public class DownloadService extends BaseService {
	private static final String TAG = DownloadService.class.getSimpleName();

	/** @Fields DOWNLOAD_READY : 下载准备 */
	public static final int DOWNLOAD_READY = 1;
	/** @Fields DOWNLOAD_SUCC : 下载成功 */
	public static final int DOWNLOAD_SUCC = 2;
	/** @Fields DOWNLOAD_ERROR : 下载失败 */
	public static final int DOWNLOAD_ERROR = 3;
	/** @Fields DOWNLOAD_CANCEL : 下载取消 */
	public static final int DOWNLOAD_CANCEL = 4;
	/** @Fields DOWNLOAD_INVALID : 下载失效 */
	public static final int DOWNLOAD_INVALID = 5;

	/**
	 * Each callback is registered with the key of the task that added it as cookie, and it stays
	 * registered while any queued task still uses it.
	 */
	protected RemoteCallbackList<IDownloadCallBack> mCallBacks = null;
	protected HashMap<String, DownloadTask> mapQueue = null;
	protected volatile DownloadService$ServiceBinder mServiceBinder;

	/**
	 * Builds "baseUrl_filePath"; for example "u" and "p" give "u_p". A null entity gives an empty
	 * key, which removeTaskInternal rejects, and a null URL becomes the text "null".
	 */
	final String getTaskKey(RBDEntity entity) {
		String taskKey = "";
		if (entity != null) {
			taskKey = new StringBuilder(String.valueOf(entity.getBaseUrl()))
					.append("_").append(entity.getFilePath()).toString();
		}
		return taskKey;
	}

	/**
	 * @param key
	 *            : taskKey
	 * @param status
	 *            : 下载状态
	 */
	final void notifyStatus(String key, int status) {
		// Only the first callback whose binder matches the task's callback receives the status,
		// and the task must still be in the queue or nothing is sent.
		try {
			if (DownloadService.this.mCallBacks != null) {
				DownloadTask task = getTask(key);
				int len = DownloadService.this.mCallBacks.beginBroadcast();
				for (int i = 0; i < len; i++) {
					try {
						IDownloadCallBack item = DownloadService.this.mCallBacks
								.getBroadcastItem(i);
						if (isTaskCallback(task, item)) {
							item.onStatusChanged(status);
							break;
						}
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
				DownloadService.this.mCallBacks.finishBroadcast();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	public void addTask(DownloadTask task) {
		if ((task == null) || (!task.isUsable())) {
			return;
		}

		synchronized (this) {
			String taskKey = getTaskKey(task.entity);

			// Replaces any task with the same key: the old download is cancelled before the new
			// one is queued.
			removeTaskInternal(taskKey);

			DownloadService.this.mapQueue.put(taskKey, task);
			DownloadService.this.mCallBacks.register(task.callback, taskKey);
			// The task and its callback are stored before the download starts, so the events it
			// raises can find them.
			task.task = RBDFactory.get().createRBD(task.entity,
					new DownloadService$InternalCallback(this));
			task.task.excute();
		}
	}

	/**
	 * @return
	 * @Description: 删除下载任务列表
	 */
	public boolean clearTask() {
		synchronized (this) {
			try {
				// iterate over a copy, removeTaskInternal modifies mapQueue
				for (Map.Entry<String, DownloadTask> entry : new ArrayList<Map.Entry<String, DownloadTask>>(
						mapQueue.entrySet())) {
					DownloadTask task = entry.getValue();
					String taskKey = getTaskKey(task.entity);
					removeTaskInternal(taskKey);
				}
				return true;
			} catch (Exception e) {
				if (e != null) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}

	public boolean containTask(DownloadTask task) {
		synchronized (this) {
			String key = getTaskKey(task.entity);
			return mapQueue.containsKey(key);
		}
	}

	public int getTaskCount() {
		synchronized (this) {
			// Reports 0 once onDestroy has cleared the queue.
			return mapQueue == null ? 0 : mapQueue.size();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		LogUtils.info(TAG, "DownloadService onBind");
		return mServiceBinder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mServiceBinder = new DownloadService$ServiceBinder(this);
		mapQueue = new HashMap<String, DownloadTask>();
		mCallBacks = new RemoteCallbackList<IDownloadCallBack>();
		LogUtils.info(TAG, "DownloadService onCreate");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mServiceBinder = null;
		mapQueue = null;
		mCallBacks.kill();
		mCallBacks = null;
		LogUtils.info(TAG, "DownloadService onDestroy");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		LogUtils.info(TAG, "DownloadService onStart");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		onStart(intent, startId);
		return START_REDELIVER_INTENT;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		LogUtils.info(TAG, "DownloadService onUnbind");
		// The system calls this once every client has disconnected, so downloads do not continue
		// without a bound client.
		clearTask();
		stopSelf();
		return super.onUnbind(intent);
	}

	/**
	 * @Description: 删除下载任务
	 */
	public boolean removeTask(DownloadTask task) {
		synchronized (this) {
			String taskKey = getTaskKey(task.entity);
			return removeTaskInternal(taskKey);
		}
	}

	protected boolean removeTaskInternal(String key) {
		DownloadTask task = null;
		boolean flag = true;
		// Returns false for an empty key or one that is not queued; otherwise the result is always
		// true.
		if ((TextUtils.isEmpty(key)) || (!mapQueue.containsKey(key))) {
			return false;
		}
		task = mapQueue.get(key);
		if ((task != null) && (task.task != null)) {
			task.task.cancel();
		}

		if ((task != null) && (task.entity != null)
				&& (task.entity.getEntityStatus() == RBDEntity.STATUS_RUNNING)) {
			// CANCEL is sent only for a download that is still running, and before the task leaves
			// the map, so notifyStatus can still find its callback.
			notifyStatus(key, DOWNLOAD_CANCEL);
		}

		mapQueue.remove(key);

		// Checked after removal so the removed task itself does not count; a callback shared with
		// another queued task stays registered.
		if (!isCallbackInUse(task.callback)) {
			mCallBacks.unregister(task.callback);
		}

		return flag;
	}

	private boolean isCallbackInUse(IDownloadCallBack callback) {
		if (callback == null) {
			return false;
		}
		for (DownloadTask t : mapQueue.values()) {
			if (isTaskCallback(t, callback)) {
				return true;
			}
		}
		return false;
	}

	/** The task queued under key, or null. */
	final synchronized DownloadTask getTask(String key) {
		return mapQueue != null ? mapQueue.get(key) : null;
	}

	/** Whether callback is the one the task was added with; the binders tell, across processes too. */
	static boolean isTaskCallback(DownloadTask task, IDownloadCallBack callback) {
		return (task != null) && (task.callback != null)
				&& (task.callback.asBinder() == callback.asBinder());
	}
}
