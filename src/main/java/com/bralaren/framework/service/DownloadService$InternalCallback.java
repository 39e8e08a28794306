package com.bralaren.framework.service;

import android.os.RemoteException;

import com.bralaren.framework.net.rbd.RBDCallback;
import com.bralaren.framework.net.rbd.RBDEntity;

public class DownloadService$InternalCallback extends RBDCallback {
	final DownloadService service;

	DownloadService$InternalCallback(DownloadService paramDownloadService) {
		this.service = paramDownloadService;
	}

	private void removeTaskForEntity(RBDEntity paramRBDEntity) {
		if (paramRBDEntity != null) {
			String key = this.service.getTaskKey(paramRBDEntity);
			this.service.removeTaskInternal(key);
		}
	}

	private void notifyProgress(RBDEntity paramRBDEntity) {
		try {
			if ((paramRBDEntity != null)
					&& (this.service.mCallBacks != null)) {

				String key = this.service.getTaskKey(paramRBDEntity);
				DownloadTask task = null;
				synchronized (service) {
					if (service.mapQueue != null) {
						task = service.mapQueue.get(key);
					}
				}
				int i = service.mCallBacks.beginBroadcast();
				for (int j = 0; j < i; ++j) {
					try {
						IDownloadCallBack item = service.mCallBacks
								.getBroadcastItem(j);
						if ((task == null) || (task.callback == null)
								|| (item.asBinder() != task.callback.asBinder()))
							continue;

						item.onDownloadProgress(
										paramRBDEntity.getCurentSize(),
										paramRBDEntity.getTotalSize());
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
	public void onBeginRequest(RBDEntity paramRBDEntity) {
		if (paramRBDEntity != null) {
			String key = this.service.getTaskKey(paramRBDEntity);
			this.service.notifyStatus(key, DownloadService.DOWNLOAD_READY);
		}
	}

	@Override
	public void onCancel(RBDEntity paramRBDEntity) {
		if (paramRBDEntity != null) {
			String key = this.service.getTaskKey(paramRBDEntity);
			this.service.notifyStatus(key, DownloadService.DOWNLOAD_CANCEL);
			removeTaskForEntity(paramRBDEntity);
		}
	}

	@Override
	public void onDownloadProgress(RBDEntity paramRBDEntity) {
		if (paramRBDEntity != null)
			notifyProgress(paramRBDEntity);
	}

	@Override
	public void onError(RBDEntity paramRBDEntity) {
		if (paramRBDEntity != null) {
			String key = this.service.getTaskKey(paramRBDEntity);
			this.service.notifyStatus(key, DownloadService.DOWNLOAD_ERROR);
			removeTaskForEntity(paramRBDEntity);
		}
	}

	@Override
	public void onFinish(RBDEntity paramRBDEntity) {
		if (paramRBDEntity != null) {
			String key = this.service.getTaskKey(paramRBDEntity);
			this.service.notifyStatus(key, DownloadService.DOWNLOAD_SUCC);
			removeTaskForEntity(paramRBDEntity);
		}
	}

	@Override
	public void onInvalid(RBDEntity paramRBDEntity) {
		if (paramRBDEntity != null) {
			String key = this.service.getTaskKey(paramRBDEntity);
			this.service.notifyStatus(key, DownloadService.DOWNLOAD_INVALID);
			removeTaskForEntity(paramRBDEntity);
		}
	}
}
