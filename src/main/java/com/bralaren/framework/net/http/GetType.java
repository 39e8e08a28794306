package com.bralaren.framework.net.http;

/**
 * 返回数据的处理方式
 */
public enum GetType {
	/** 作为文本交给Callback.onProcessData解析 */
	TEXT,
	/** 只保存原始数据(Entity.getResponseData) */
	BYTES
}
