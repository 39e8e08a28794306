package com.bralaren.framework;

/**
 * Run-time switches of the application, read by the framework (debug mode, log storage).
 */
public interface BaseConfigure {

	/** 是否调试模式 */
	boolean getIsDebug();

	/** 是否将日志保存到文件 */
	boolean getIsStorageLog();

	/** 是否保存数据库日志 */
	boolean getIsStorageDBLog();
}
