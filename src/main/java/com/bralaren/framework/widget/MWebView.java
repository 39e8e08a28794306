/*
 * Keeps the page's file-chooser callback in this view until the host Activity hands back the
 * chooser result. The chrome client stores either the Uri-array callback or the older single-Uri
 * one, then starts a system chooser. handlerActivityResultForFileChooser answers each stored
 * callback once and clears it. MDownloadListener is a separate listener that the host installs
 * itself.
 */
package com.bralaren.framework.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页控件：启用JavaScript，网页选择文件时打开系统的文件选择，结果由宿主Activity的
 * onActivityResult转给 {@link #handlerActivityResultForFileChooser(int, int, Intent)}。
 */
public class MWebView extends WebView {

	/** 选择文件的请求码 */
	public static final int REQUESTCODE_FILECHOOSER = 0x3F01;

	/**
	 * Pending callbacks between openFileChooser and the activity result; one of each is kept, and
	 * a new request replaces the old one.
	 */
	ValueCallback<Uri[]> mFilePathCallback;
	ValueCallback<Uri> mUploadMessage;

	public MWebView(Context context) {
		super(context);
		initializeWebView();
	}

	public MWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeWebView();
	}

	protected void initializeWebView() {
		getSettings().setJavaScriptEnabled(true);
		setWebChromeClient(new FileChooserClient(this));
	}

	public boolean isScrollToTop() {
		return getScrollY() <= 0;
	}

	public boolean isScrollToBottom() {
		// Compares the bottom edge of the visible area with the full content height from
		// computeVerticalScrollRange; being exactly equal counts as the bottom.
		return getScrollY() + getHeight() >= computeVerticalScrollRange();
	}

	/**
	 * 打开系统的文件选择，宿主须是Activity。
	 */
	void openFileChooser(String acceptType) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType(acceptType == null || acceptType.length() == 0 ? "*/*" : acceptType);
		((Activity) getContext()).startActivityForResult(Intent.createChooser(intent, "选择文件"),
				REQUESTCODE_FILECHOOSER);
	}

	/**
	 * 把选择的文件交给网页，未选择时交给网页空值。
	 */
	public void handlerActivityResultForFileChooser(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUESTCODE_FILECHOOSER) {
			return;
		}
		Uri result = (resultCode == Activity.RESULT_OK && data != null) ? data.getData() : null;
		if (mFilePathCallback != null) {
			// Both callbacks are answered even on cancel, with null in that case, and then cleared
			// so a later result can't reach them again.
			mFilePathCallback.onReceiveValue(result == null ? null : new Uri[] { result });
			mFilePathCallback = null;
		}
		if (mUploadMessage != null) {
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
		}
	}

	/**
	 * 网页中的文件选择
	 */
	static class FileChooserClient extends WebChromeClient {
		final MWebView webView;

		FileChooserClient(MWebView webView) {
			this.webView = webView;
		}

		@Override
		public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
				FileChooserParams fileChooserParams) {
			webView.mFilePathCallback = filePathCallback;
			String[] types = fileChooserParams.getAcceptTypes();
			// Only the first accepted type is used as the Intent's type.
			webView.openFileChooser(types != null && types.length > 0 ? types[0] : null);
			// Returning true tells WebView that this client handles the request and will call
			// filePathCallback.
			return true;
		}

		/**
		 * Called by WebViews before Android 5.0 (not part of the public API).
		 */
		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			webView.mUploadMessage = uploadMsg;
			webView.openFileChooser(acceptType);
		}
	}

	/**
	 * 网页中的下载交给浏览器
	 */
	public static class MDownloadListener implements DownloadListener {
		final MWebView webView;
		final Activity activity;

		public MDownloadListener(MWebView webView, Activity activity) {
			this.webView = webView;
			this.activity = activity;
		}

		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition,
				String mimetype, long contentLength) {
			// Opens the URL with ACTION_VIEW, so the system picks the app, usually a browser, and
			// the download runs outside this WebView.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}
}
