package com.bralaren.framework.net.http;

/**
 * Post数据的格式
 */
public enum PostType {
	/** application/x-www-form-urlencoded */
	TEXT,
	/** multipart/form-data */
	MULTIPART,
	/** 直接发送byte[]或文件内容 */
	BYTES
}
