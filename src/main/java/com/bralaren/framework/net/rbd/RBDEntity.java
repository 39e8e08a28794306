/*
 * Resumable download request that adds a target file path and progress counters to Entity.
 * setSizes is package-private, so only code in this package updates the progress.
 */
package com.bralaren.framework.net.rbd;

import com.bralaren.framework.net.Entity;

/**
 * 断点下载任务：下载地址、保存路径和下载进度
 */
public class RBDEntity extends Entity {
	private String filePath;
	private volatile long curentSize;
	private volatile long totalSize;

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/** 已下载的长度 */
	public long getCurentSize() {
		return curentSize;
	}

	/** 文件总长度，未知时为-1 */
	public long getTotalSize() {
		return totalSize;
	}

	void setSizes(long current, long total) {
		this.curentSize = current;
		this.totalSize = total;
	}
}
