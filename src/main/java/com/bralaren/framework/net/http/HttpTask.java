/*
 * Each excute registers the task with its owner and runs the request on a new thread. The thread
 * checks cancel and the entity's condition, opens the connection, writes a POST body from the
 * entity's parts, reads the whole response, and parses it unless the entity wants raw bytes.
 * Begin, progress and end hooks are posted to the main looper as they happen, and deliver posts
 * the single final hook last, so the main thread sees them in order. cancel sets a flag and
 * disconnects any live connection.
 */
package com.bralaren.framework.net.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bralaren.framework.BaseApplication;
import com.bralaren.framework.net.ITask;
import com.bralaren.framework.net.ITaskContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Runs one Entity on HttpURLConnection in its own thread. The connection and parse hooks run on
 * that thread; the other Callback hooks are posted to the main looper, and the task is
 * registered with the entity's ITaskContext until its last hook has run.
 */
class HttpTask<T> implements ITask, Runnable {
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	private final Entity<T> entity;
	private final Callback<T> callback;
	private final ITaskContext context;
	/**
	 * Bound to the main looper, so posted hooks run on the main thread whichever thread created
	 * the task.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private volatile boolean cancelled;
	/**
	 * Published so that cancel, called from another thread, can disconnect it; it is cleared once
	 * the request ends.
	 */
	private volatile HttpURLConnection connection;

	HttpTask(Entity<T> entity, Callback<T> callback) {
		this.entity = entity;
		this.callback = callback;
		this.context = entity.getContext();
	}

	@Override
	public void excute() {
		if (context != null) {
			// The task is registered before the thread starts, so its owner can cancel it even
			// before run begins.
			context.registTask(this);
		}
		new Thread(this, "HttpTask").start();
	}

	@Override
	public void cancel() {
		cancelled = true;
		HttpURLConnection conn = connection;
		if (conn != null) {
			// Disconnecting makes a blocked connect or read fail with IOException, and deliver
			// still reports a cancel because the flag is already set.
			conn.disconnect();
		}
	}

	@Override
	public void run() {
		// An early cancel or a false condition ends the task without touching the network, and the
		// status stays READY until deliver sets the final one.
		if (cancelled) {
			deliver(Entity.STATUS_CANCEL);
			return;
		}
		if (entity.getCondition() != null && !entity.getCondition().isValid()) {
			deliver(Entity.STATUS_INVALID);
			return;
		}
		entity.setEntityStatus(Entity.STATUS_RUNNING);
		post(new Runnable() {
			@Override
			public void run() {
				callback.onBeginRequest(entity);
			}
		});

		int status;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(entity.getBaseUrl()).openConnection();
			connection = conn;
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setUseCaches(false);
			// Any method other than Post is sent with the connection's default method and no body.
			boolean post = entity.getHttpType() == HttpType.Post;
			int length = 0;
			if (post) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				if (entity.getPostType() == PostType.MULTIPART) {
					conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + entity.getBoundary());
				} else if (entity.getPostType() == PostType.BYTES) {
					conn.setRequestProperty("Content-Type", "application/octet-stream");
				} else {
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
				}
				// getContentLength() also builds the parts that are written below.
				length = entity.getContentLength();
				// HttpURLConnection then expects exactly length body bytes, so writeBody must
				// write that many.
				conn.setFixedLengthStreamingMode(length);
			}
			// Runs after the method and headers are set but before the body is written, so the
			// hook can still add headers.
			callback.onBeginConnection(conn);
			if (post) {
				writeBody(conn, length);
			}

			int code = conn.getResponseCode();
			callback.onBeginResponse(conn);
			// A non-2xx code is an error, and the body is not read; the message becomes, for
			// example, "404 Not Found".
			if (code < 200 || code >= 300) {
				entity.setMessage(code + " " + conn.getResponseMessage());
				status = Entity.STATUS_ERROR;
			} else {
				byte[] data = readBody(conn);
				entity.setResponseData(data);
				status = Entity.STATUS_FINISH;
				// Parsing is skipped once cancelled, and deliver then replaces the FINISH status
				// with CANCEL.
				if (!cancelled && entity.getGetType() != GetType.BYTES) {
					String text = new String(data, charset(conn.getContentType()));
					entity.setParsedData(callback.onProcessData(entity, text));
				}
				// Posted before deliver from the same thread, so onEndResponse runs before the
				// final hook.
				post(new Runnable() {
					@Override
					public void run() {
						callback.onEndResponse(entity);
					}
				});
			}
		} catch (IOException e) {
			entity.setMessage(e.toString());
			status = Entity.STATUS_NETWORKERROR;
		} catch (Exception e) {
			// 数据处理出错
			e.printStackTrace();
			entity.setMessage(e.toString());
			status = Entity.STATUS_ERROR;
		} finally {
			// Cleared before disconnect, so a later cancel does not touch this connection.
			connection = null;
			if (conn != null) {
				conn.disconnect();
			}
		}
		deliver(status);
	}

	/**
	 * Parts are written in list order: byte[] parts whole and Uri parts streamed through an 8 KB
	 * buffer, while any other part type writes nothing. setUploadSizes is called after each buffer
	 * and after each part.
	 */
	private void writeBody(HttpURLConnection conn, long total) throws IOException {
		ArrayList<Object> parts = entity.getPostParts();
		OutputStream out = conn.getOutputStream();
		long current = 0;
		byte[] buffer = new byte[8192];
		if (parts != null) {
			for (Object part : parts) {
				if (part instanceof byte[]) {
					out.write((byte[]) part);
					current += ((byte[]) part).length;
				} else if (part instanceof Uri) {
					// 文件内容直接从Uri读取
					InputStream in = BaseApplication.get().getContentResolver().openInputStream((Uri) part);
					try {
						int n;
						while ((n = in.read(buffer)) != -1) {
							out.write(buffer, 0, n);
							current += n;
							entity.setUploadSizes(current, total);
						}
					} finally {
						in.close();
					}
				}
				entity.setUploadSizes(current, total);
			}
		}
		out.flush();
		out.close();
	}

	private byte[] readBody(HttpURLConnection conn) throws IOException {
		// This is -1 when the server sends no length, and that value is passed on as the total.
		long total = conn.getContentLength();
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[8192];
			long current = 0;
			int n;
			// The loop also stops on cancel and returns the bytes read so far.
			while (!cancelled && (n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				current += n;
				entity.setDownloadSizes(current, total);
				// One progress hook is posted per buffer read; it receives the entity itself, so
				// it sees whatever sizes are current when it runs.
				post(new Runnable() {
					@Override
					public void run() {
						callback.onDownloadProgress(entity);
					}
				});
			}
		} finally {
			in.close();
		}
		return out.toByteArray();
	}

	/** Content-Type中的charset，默认utf-8 */
	private static String charset(String contentType) {
		// For example, 'text/html; Charset="GBK"' gives GBK, and a type with no charset parameter
		// gives utf-8.
		if (contentType != null) {
			for (String param : contentType.split(";")) {
				param = param.trim();
				if (param.toLowerCase().startsWith("charset=")) {
					return param.substring(8).replace("\"", "");
				}
			}
		}
		return "utf-8";
	}

	private void post(Runnable runnable) {
		handler.post(runnable);
	}

	/**
	 * Ends the task on the main thread with one of onFinish, onError, onInvalid or onCancel; a
	 * cancel that arrives before this runs wins.
	 */
	private void deliver(final int status) {
		post(new Runnable() {
			@Override
			public void run() {
				if (context != null) {
					// The task is unregistered on the main thread, just before the final hook
					// runs.
					context.unregistTask(HttpTask.this);
				}
				// A cancel seen at this point overrides any other outcome, including a finished
				// request.
				int result = cancelled ? Entity.STATUS_CANCEL : status;
				entity.setEntityStatus(result);
				if (result == Entity.STATUS_FINISH) {
					callback.onFinish(entity);
				} else if (result == Entity.STATUS_CANCEL) {
					callback.onCancel(entity);
				} else if (result == Entity.STATUS_INVALID) {
					callback.onInvalid(entity);
				} else {
					callback.onError(entity);
				}
			}
		});
	}
}
