package com.bralaren.framework.net;

/**
 * A request or download that runs in the background.
 */
public interface ITask {

	/** 开始执行 */
	void excute();

	/** 取消执行 */
	void cancel();
}
