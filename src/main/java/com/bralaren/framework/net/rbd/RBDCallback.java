package com.bralaren.framework.net.rbd;

/**
 * Hooks of a resumable download, all called on the main thread.
 */
public abstract class RBDCallback {

	/**
	 * Every hook defaults to doing nothing; subclasses override only what they need.
	 */
	public void onBeginRequest(RBDEntity entity) {
	}

	public void onDownloadProgress(RBDEntity entity) {
	}

	public void onCancel(RBDEntity entity) {
	}

	public void onInvalid(RBDEntity entity) {
	}

	public void onError(RBDEntity entity) {
	}

	public void onFinish(RBDEntity entity) {
	}
}
