package com.bralaren.framework.service;

public class DownloadService$ServiceBinder extends IDownloadService$Stub {
	final DownloadService service;

	public DownloadService getService() {
		return this.service;
	}

	public DownloadService$ServiceBinder(DownloadService paramDownloadService) {
		this.service = paramDownloadService;
	}

	@Override
	public void addTask(DownloadTask paramDownloadTask) {
		this.service.addTask(paramDownloadTask);
	}

	@Override
	public boolean clearTask() {
		return this.service.clearTask();
	}

	@Override
	public boolean containTask(DownloadTask paramDownloadTask) {
		return this.service.containTask(paramDownloadTask);
	}

	@Override
	public int getTaskCount() {
		return this.service.getTaskCount();
	}

	@Override
	public boolean removeTask(DownloadTask paramDownloadTask) {
		return this.service.removeTask(paramDownloadTask);
	}
}
