/*
 * Shared base of background requests. It holds the request address, the owning ITaskContext, an
 * optional run condition, a status code and a message, and subclasses add their own payload and
 * progress.
 */
package com.bralaren.framework.net;

/**
 * Common part of a background request: its address, owner, run condition, status and message.
 */
public abstract class Entity {

	/** 网络错误（连接失败、读写超时） */
	public static final int STATUS_NETWORKERROR = -2;
	/** 请求失败（服务器返回错误、数据处理出错） */
	public static final int STATUS_ERROR = -1;
	/** 未开始 */
	public static final int STATUS_READY = 1010;
	/** 执行中 */
	public static final int STATUS_RUNNING = 1020;
	/** 已完成 */
	public static final int STATUS_FINISH = 1030;
	/** 已取消 */
	public static final int STATUS_CANCEL = 1040;
	/** 条件不满足，未执行 */
	public static final int STATUS_INVALID = 1050;

	/**
	 * Failure statuses are negative, and every other state uses a 10xx code.
	 */
	private String baseUrl;
	private ITaskContext context;
	private ITaskCondition condition;
	/**
	 * volatile so that a status written on one thread is seen by readers on another; each entity
	 * starts at STATUS_READY.
	 */
	private volatile int entityStatus = STATUS_READY;
	/**
	 * Protected so that subclasses can fill it in; this class only exposes a getter.
	 */
	protected String message;

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public ITaskContext getContext() {
		return context;
	}

	public void setContext(ITaskContext context) {
		this.context = context;
	}

	public ITaskCondition getCondition() {
		return condition;
	}

	public void setCondition(ITaskCondition condition) {
		this.condition = condition;
	}

	public int getEntityStatus() {
		return entityStatus;
	}

	public void setEntityStatus(int entityStatus) {
		this.entityStatus = entityStatus;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * 任务执行条件，不满足时任务不执行
	 */
	public interface ITaskCondition {
		boolean isValid();
	}
}
