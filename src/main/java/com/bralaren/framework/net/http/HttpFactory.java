/*
 * Process-wide singleton that wraps an entity and its callback in a new HttpTask; the task does
 * not run until excute() is called.
 */
package com.bralaren.framework.net.http;

import com.bralaren.framework.net.ITask;

/**
 * 创建HTTP请求任务
 */
public class HttpFactory {
	private static final HttpFactory instance = new HttpFactory();

	public static HttpFactory get() {
		return instance;
	}

	public <T> ITask createHttp(Entity<T> entity, Callback<T> callback) {
		return new HttpTask<T>(entity, callback);
	}
}
