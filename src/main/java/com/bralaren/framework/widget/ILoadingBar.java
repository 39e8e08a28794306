package com.bralaren.framework.widget;

/**
 * 加载进度条，实现类是一个View。
 */
public interface ILoadingBar {

	/**
	 * 显示下载进度
	 *
	 * @param current 已下载字节数
	 * @param total   总字节数，未知时为-1
	 */
	void setProgress(long current, long total);
}
