/*
 * Receives download events from the RBD task created in DownloadService.addTask and turns them
 * into status or progress calls on that task's client callback. The callback is found through the
 * key built from the entity's URL and file path. Cancel, error, finish and invalid events each
 * notify first and only then remove the task. The order matters because notification looks the
 * task up in the queue to find its callback, so after removal nothing would be sent.
 */
package com.bralaren.framework.service;

import android.os.RemoteException;

import com.bralaren.framework.net.rbd.RBDCallback;
import com.bralaren.framework.net.rbd.RBDEntity;

public class DownloadService$InternalCallback extends RBDCallback {
	final DownloadService service;

	DownloadService$InternalCallback(DownloadService service) {
		this.service = service;
	}

	private void removeTaskForEntity(RBDEntity entity) {
		if (entity != null) {
			String key = this.service.getTaskKey(entity);
			this.service.removeTaskInternal(key);
		}
	}

	private void notifyProgress(RBDEntity entity) {
		try {
			if ((entity != null)
					&& (this.service.mCallBacks != null)) {

				String key = this.service.getTaskKey(entity);
				DownloadTask task = service.getTask(key);
				// beginBroadcast must be paired with the finishBroadcast below; it throws
				// IllegalStateException if another broadcast is already open, and the outer catch
				// absorbs that.
				int i = service.mCallBacks.beginBroadcast();
				for (int j = 0; j < i; ++j) {
					try {
						IDownloadCallBack item = service.mCallBacks
								.getBroadcastItem(j);
						if (!DownloadService.isTaskCallback(task, item))
							continue;

						item.onDownloadProgress(
										entity.getCurentSize(),
										entity.getTotalSize());
						// Only the first callback whose binder matches the task's callback
						// receives the progress.
						break;
					} catch (RemoteException e) {
						e.printStackTrace();
					}

				}

				this.service.mCallBacks.finishBroadcast();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBeginRequest(RBDEntity entity) {
		if (entity != null) {
			String key = this.service.getTaskKey(entity);
			this.service.notifyStatus(key, DownloadService.DOWNLOAD_READY);
		}
	}

	@Override
	public void onCancel(RBDEntity entity) {
		if (entity != null) {
			String key = this.service.getTaskKey(entity);
			this.service.notifyStatus(key, DownloadService.DOWNLOAD_CANCEL);
			removeTaskForEntity(entity);
		}
	}

	@Override
	public void onDownloadProgress(RBDEntity entity) {
		if (entity != null)
			notifyProgress(entity);
	}

	@Override
	public void onError(RBDEntity entity) {
		if (entity != null) {
			String key = this.service.getTaskKey(entity);
			this.service.notifyStatus(key, DownloadService.DOWNLOAD_ERROR);
			removeTaskForEntity(entity);
		}
	}

	@Override
	public void onFinish(RBDEntity entity) {
		if (entity != null) {
			String key = this.service.getTaskKey(entity);
			this.service.notifyStatus(key, DownloadService.DOWNLOAD_SUCC);
			removeTaskForEntity(entity);
		}
	}

	@Override
	public void onInvalid(RBDEntity entity) {
		if (entity != null) {
			String key = this.service.getTaskKey(entity);
			this.service.notifyStatus(key, DownloadService.DOWNLOAD_INVALID);
			removeTaskForEntity(entity);
		}
	}
}
