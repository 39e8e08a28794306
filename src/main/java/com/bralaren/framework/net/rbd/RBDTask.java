/*
 * Runs one resumable HTTP download of an RBDEntity on a worker thread and reports to an
 * RBDCallback. excute registers the task with the entity's ITaskContext, if there is one, and
 * starts the thread. run checks the cancel flag and the condition, copies the response into the
 * temporary file while updating the entity's sizes, and picks a status. deliver then unregisters
 * the task on the main thread and calls at most one final hook. cancel may be called from any
 * thread.
 */
package com.bralaren.framework.net.rbd;

import android.os.Handler;
import android.os.Looper;

import com.bralaren.framework.net.Entity;
import com.bralaren.framework.net.ITask;
import com.bralaren.framework.net.ITaskContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads baseUrl into filePath in its own thread. Data goes to filePath + ".tmp" first; a later
 * task for the same file asks for the rest with a Range header and appends, and the file gets its
 * name only when complete. The callback hooks are posted to the main looper. Once cancelled, the task
 * opens no file and calls no hook: a new task for the same file may already be under the same key.
 */
class RBDTask implements ITask, Runnable {
	private final RBDEntity entity;
	private final RBDCallback callback;
	private final ITaskContext context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Set only by cancel, from any thread, and never reset; read by the worker thread and by every
	 * posted Runnable.
	 */
	private volatile boolean cancelled;
	private volatile HttpURLConnection connection;

	RBDTask(RBDEntity entity, RBDCallback callback) {
		this.entity = entity;
		this.callback = callback;
		this.context = entity.getContext();
	}

	@Override
	public void excute() {
		if (context != null) {
			context.registTask(this);
		}
		new Thread(this, "RBDTask").start();
	}

	@Override
	public void cancel() {
		cancelled = true;
		HttpURLConnection conn = connection;
		if (conn != null) {
			conn.disconnect();
		}
	}

	@Override
	public void run() {
		if (cancelled) {
			deliver(Entity.STATUS_CANCEL);
			return;
		}
		if (entity.getCondition() != null && !entity.getCondition().isValid()) {
			deliver(Entity.STATUS_INVALID);
			return;
		}
		entity.setEntityStatus(Entity.STATUS_RUNNING);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!cancelled) {
					callback.onBeginRequest(entity);
				}
			}
		});

		int status;
		HttpURLConnection conn = null;
		try {
			File file = new File(entity.getFilePath());
			File temp = new File(entity.getFilePath() + ".tmp");
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			// The temporary file's size is the resume offset, and it is 0 when that file does not
			// exist: 40960 bytes already saved gives a Range header of bytes=40960-.
			long start = temp.length();
			conn = (HttpURLConnection) new URL(entity.getBaseUrl()).openConnection();
			connection = conn;
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			if (start > 0) {
				conn.setRequestProperty("Range", "bytes=" + start + "-");
			}
			int code = conn.getResponseCode();
			if (!cancelled && (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_PARTIAL)) {
				// 服务器不支持断点时从头下载
				if (code == HttpURLConnection.HTTP_OK) {
					start = 0;
				}
				long length = conn.getContentLength();
				// total is the size of the whole file, not of the body: resuming at 40960 with a
				// Content-Length of 59040 gives 100000, and an unknown length gives -1.
				long total = length < 0 ? -1 : start + length;
				long current = start;
				entity.setSizes(current, total);
				InputStream in = conn.getInputStream();
				// Appends only after a 206 at a non-zero offset; after a 200, start is 0, so old
				// temporary data is overwritten instead of being followed by a second copy.
				FileOutputStream out = new FileOutputStream(temp, start > 0);
				try {
					byte[] buffer = new byte[8192];
					int n;
					while (!cancelled && (n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
						current += n;
						entity.setSizes(current, total);
						handler.post(new Runnable() {
							@Override
							public void run() {
								if (!cancelled) {
									callback.onDownloadProgress(entity);
								}
							}
						});
					}
				} finally {
					out.close();
					in.close();
				}
				// A known total must match exactly, while with an unknown total any end of stream
				// counts; a short body keeps the partial temporary file for the next task to
				// resume.
				if (!cancelled && (total < 0 || current == total)) {
					file.delete();
					status = temp.renameTo(file) ? Entity.STATUS_FINISH : Entity.STATUS_ERROR;
				} else {
					status = Entity.STATUS_ERROR;
				}
			} else {
				status = Entity.STATUS_ERROR;
			}
		} catch (IOException e) {
			// Failures caused by cancel's disconnect also land here; deliver still reports them as
			// STATUS_CANCEL.
			status = Entity.STATUS_NETWORKERROR;
		} finally {
			connection = null;
			if (conn != null) {
				conn.disconnect();
			}
		}
		deliver(status);
	}

	private void deliver(final int status) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (context != null) {
					// This Runnable is queued behind every progress post from run, so the task is
					// unregistered only after those have run.
					context.unregistTask(RBDTask.this);
				}
				// The flag wins over the computed status, so a cancel at any point, even after a
				// successful rename, ends with no hook.
				int result = cancelled ? Entity.STATUS_CANCEL : status;
				entity.setEntityStatus(result);
				if (result == Entity.STATUS_FINISH) {
					callback.onFinish(entity);
				} else if (result == Entity.STATUS_CANCEL) {
					// 已取消：不回调
				} else if (result == Entity.STATUS_INVALID) {
					callback.onInvalid(entity);
				} else {
					callback.onError(entity);
				}
			}
		});
	}
}
