package com.bralaren.framework.net;

/**
 * Owner of running tasks (an activity or fragment); the tasks still registered are cancelled when
 * the owner goes away.
 */
public interface ITaskContext {

	/**
	 * A task calls this as it starts; unregistTask follows its last callback.
	 */
	void registTask(ITask task);

	void unregistTask(ITask task);
}
