/*
 * Process-wide singleton that hands DownloadTask objects to the bound DownloadService and creates
 * single RBDTask downloads. The first addTask without a service binds DownloadService and queues
 * the task, and Connection drains the queue once the service connects. The monitor guards only
 * service, binding and pending, and remote calls are made after it is released.
 */
package com.bralaren.framework.net.rbd;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.bralaren.framework.BaseApplication;
import com.bralaren.framework.net.ITask;
import com.bralaren.framework.service.DownloadService;
import com.bralaren.framework.service.DownloadTask;
import com.bralaren.framework.service.IDownloadService;
import com.bralaren.framework.service.IDownloadService$Stub;

import java.util.ArrayList;

/**
 * 断点下载：createRBD创建单个下载任务；addTask/removeTask把DownloadTask交给DownloadService，
 * 服务连接前的任务先排队
 */
public class RBDFactory {
	private static final RBDFactory instance = new RBDFactory();

	private IDownloadService service;
	private boolean binding;
	private final ArrayList<DownloadTask> pending = new ArrayList<DownloadTask>();

	public static RBDFactory get() {
		return instance;
	}

	public ITask createRBD(RBDEntity entity, RBDCallback callback) {
		return new RBDTask(entity, callback);
	}

	public void addTask(DownloadTask task) throws RemoteException {
		IDownloadService current;
		synchronized (this) {
			current = service;
			if (current == null) {
				pending.add(task);
				// binding stops a second bindService while one is already pending, so later tasks
				// just join the queue.
				if (!binding) {
					Context context = BaseApplication.get();
					binding = context.bindService(new Intent(context, DownloadService.class), new Connection(),
							Context.BIND_AUTO_CREATE);
					// On failure the task is taken back out of the queue and binding stays false,
					// so the next addTask tries to bind again.
					if (!binding) {
						// 调用者可改为其它方式（如直接播放网络地址）
						pending.remove(task);
						throw new IllegalStateException("DownloadService cannot be bound");
					}
				}
				return;
			}
		}
		current.addTask(task);
	}

	public void removeTask(DownloadTask task) throws RemoteException {
		IDownloadService current;
		synchronized (this) {
			// A task that is still queued is simply dropped with no remote call, and without a
			// service there is nothing to remove.
			if (pending.remove(task) || service == null) {
				return;
			}
			current = service;
		}
		current.removeTask(task);
	}

	class Connection implements ServiceConnection {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			ArrayList<DownloadTask> tasks;
			synchronized (RBDFactory.this) {
				service = IDownloadService$Stub.asInterface(binder);
				// The queue is copied and cleared under the lock; tasks added from here on go
				// straight to the service.
				tasks = new ArrayList<DownloadTask>(pending);
				pending.clear();
			}
			for (DownloadTask task : tasks) {
				try {
					service.addTask(task);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			synchronized (RBDFactory.this) {
				// Later addTask calls queue their tasks again and, with binding false, call
				// bindService once more.
				service = null;
				binding = false;
			}
		}
	}
}
