/*
 * Binder that onBind hands to clients. Each IDownloadService call is forwarded unchanged to the
 * owning DownloadService, whose methods lock on the service, and getService lets callers in the
 * same process reach it directly.
 */
package com.bralaren.framework.service;

public class DownloadService$ServiceBinder extends IDownloadService$Stub {
	final DownloadService service;

	public DownloadService getService() {
		return this.service;
	}

	public DownloadService$ServiceBinder(DownloadService service) {
		this.service = service;
	}

	@Override
	public void addTask(DownloadTask task) {
		this.service.addTask(task);
	}

	@Override
	public boolean clearTask() {
		return this.service.clearTask();
	}

	@Override
	public boolean containTask(DownloadTask task) {
		return this.service.containTask(task);
	}

	@Override
	public int getTaskCount() {
		return this.service.getTaskCount();
	}

	@Override
	public boolean removeTask(DownloadTask task) {
		return this.service.removeTask(task);
	}
}
