/*
 * Base for the hooks of one request. Every default does nothing except onProcessData, which hands
 * the response text to the entity's parser. A page type can be attached, and clone gives a shallow
 * copy.
 */
package com.bralaren.framework.net.http;

import com.bralaren.framework.data.model.PageType;
import com.bralaren.framework.data.parser.IParser;

import java.net.HttpURLConnection;

/**
 * Hooks of one HTTP request. onBeginConnection, onBeginResponse and onProcessData run on the
 * request thread; the others are called on the main thread.
 */
public abstract class Callback<T> implements Cloneable {

	private PageType pageType;

	public PageType getPageType() {
		return pageType;
	}

	public void setPageType(PageType pageType) {
		this.pageType = pageType;
	}

	public void onBeginRequest(Entity<T> entity) {
	}

	/**
	 * 连接建立前调用，可添加请求头
	 */
	public void onBeginConnection(HttpURLConnection connection) {
	}

	public void onBeginResponse(HttpURLConnection connection) {
	}

	public void onDownloadProgress(Entity<T> entity) {
	}

	/**
	 * 解析返回的数据，默认使用entity的Parser
	 */
	public T onProcessData(Entity<T> entity, String json) {
		// Without a parser the result is null, so the entity ends up with no parsed data.
		IParser<T> parser = entity.getParser();
		return parser != null ? parser.parseData(json) : null;
	}

	public void onEndResponse(Entity<T> entity) {
	}

	public void onCancel(Entity<T> entity) {
	}

	public void onInvalid(Entity<T> entity) {
	}

	public void onError(Entity<T> entity) {
	}

	public void onFinish(Entity<T> entity) {
	}

	@SuppressWarnings("unchecked")
	@Override
	public Callback<T> clone() {
		// Because the class implements Cloneable, super.clone does not throw here; the copy is
		// shallow and shares pageType with the original.
		try {
			return (Callback<T>) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
