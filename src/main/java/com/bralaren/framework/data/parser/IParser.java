/*
 * After parseData, getIsOk and getMessage describe that most recent call.
 */
package com.bralaren.framework.data.parser;

/**
 * 数据解析接口
 */
public interface IParser<T> {

	T parseData(String data);

	/** 最近一次解析的结果是否成功 */
	boolean getIsOk();

	/** 最近一次解析得到的消息 */
	String getMessage();
}
