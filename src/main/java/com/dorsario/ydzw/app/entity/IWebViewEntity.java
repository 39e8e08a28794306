package com.dorsario.ydzw.app.entity;

/**
 * Supplies a title and body for display in a web view.
 */
public interface IWebViewEntity {
	/**
	 * @return 标题内容
	 */
	public String getTitle();
	/**
	 * @return 内容
	 */
	public String getContent();
}
