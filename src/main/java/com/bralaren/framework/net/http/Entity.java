/*
 * Holds one HTTP request's settings and its results: the method, how POST data is encoded, the
 * parser, the raw and parsed response, and upload and download progress. For a POST,
 * transferPostBytes turns postData into an ordered list of parts, either byte arrays or Uris,
 * based on postType. The multipart path builds form-data fields around the boundary, the bytes
 * path passes data through, and any other type builds one form string. getContentLength builds
 * those parts on its first use and adds up their sizes. Members with package access let code in
 * this package read the parts and report progress and messages.
 */
package com.bralaren.framework.net.http;

import android.net.Uri;

import com.bralaren.framework.BaseApplication;
import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.utils.FileUtils;
import com.bralaren.framework.utils.HttpUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * TPARSED is the type the parser produces; the message field written by setMessage comes from the
 * superclass.
 */
public class Entity<TPARSED> extends com.bralaren.framework.net.Entity {
	/**
	 * Defaults to GET, and transferPostBytes builds parts only for Post.
	 */
	protected HttpType httptype = HttpType.Get;
	/** 是否对value进行Encoding */
	protected boolean urlEncode = true;
	/**
	 * Null, or any value other than MULTIPART or BYTES, makes transferPostBytes use writeString.
	 */
	private PostType postType;

	private GetType getType;

	private long totalDownloadSize;
	private long currentDownloadSize;
	private long totalUploadSize;
	private long currentUploadSize;
	/**
	 * Zero means not yet computed, so getContentLength runs again while the total stays zero.
	 */
	private int contentLength;
	/**
	 * Post的时候，Content-Type为multipart/form-data的时候，boundary
	 */
	private String boundary = "-------------------37531613912423";

	/** HTTP POST 数据集合 */
	private HashMap<String, Object> postData;
	/**
	 * 返回的原始数据
	 */
	private byte[] responseData;
	/**
	 * 解析后的对象
	 */
	private TPARSED parsedData;

	/** 待发送的Post数据片段，byte[]或Uri */
	private ArrayList<Object> postParts;
	/** 数据解析接口 */
	protected IParser<TPARSED> parser;

	/**
	 * The list is null until transferPostBytes runs for a Post, and its entries must be sent in
	 * list order, because a Uri field is split into a header, the Uri and a trailing CRLF.
	 */
	ArrayList<Object> getPostParts() {
		return postParts;
	}

	/**
	 * Set by code in this package during a download; the public getters expose these values as
	 * progress.
	 */
	void setDownloadSizes(long current, long total) {
		this.currentDownloadSize = current;
		this.totalDownloadSize = total;
	}

	void setMessage(String message) {
		this.message = message;
	}

	void setUploadSizes(long current, long total) {
		this.currentUploadSize = current;
		this.totalUploadSize = total;
	}

	/**
	 * The closing delimiter is "--" + boundary + "--" + CRLF and must be the last part sent.
	 */
	protected byte[] createEndField() throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		sb.append("--" + this.getBoundary() + "--");
		sb.append("\r\n");
		String endLine = sb.toString();
		return endLine.getBytes("utf-8");
	}

	/**
	 * With tag "avatar" the field is named avatar, with filename avatar.jpg and type image/jpeg;
	 * with tag "a.b.png" it is named "a.b", with filename "a.b.png" and a type from HttpUtils.
	 */
	protected byte[] createImageField(String tag, byte[] data)
			throws UnsupportedEncodingException {
		String fileName = tag + ".jpg";
		String type = "image/jpeg";
		if (tag.indexOf(".") >= 0) {
			fileName = tag;
			tag = fileName.substring(0, fileName.lastIndexOf("."));
			type = HttpUtils.getContentType(fileName);
		}
		StringBuilder sb = new StringBuilder();
		sb.append("--" + this.getBoundary());
		sb.append("\r\n");
		sb.append("Content-Disposition: form-data; name=\"").append(tag)
				.append("\"; filename=\"").append(fileName).append("\"");
		sb.append("\r\n");
		sb.append("Content-Type: ").append(type);
		sb.append("\r\n");
		sb.append("\r\n");
		String imageString = sb.toString();
		byte[] head = imageString.getBytes("utf-8");
		byte[] crlf = "\r\n".getBytes("utf-8");

		// The part is laid out as header, then raw data, then CRLF, so no encoding is applied to
		// the data.
		byte[] buffer = new byte[head.length + data.length + crlf.length];
		System.arraycopy(head, 0, buffer, 0, head.length);
		System.arraycopy(data, 0, buffer, head.length, data.length);
		System.arraycopy(crlf, 0, buffer, head.length + data.length,
				crlf.length);
		return buffer;
	}

	/**
	 * When urlEncode is on, the value is URL-encoded even inside multipart, so "x y" is sent as
	 * "x+y"; the key is never encoded.
	 */
	protected byte[] createStringField(String key, String value)
			throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		sb.append("--" + this.getBoundary());
		sb.append("\r\n");
		sb.append("Content-Disposition: form-data; name=\"" + key + "\"");
		sb.append("\r\n");
		sb.append("\r\n");
		if (this.urlEncode) {
			sb.append(URLEncoder.encode(value, "utf-8"));
		} else {
			sb.append(value);
		}
		sb.append("\r\n");
		String strForm = sb.toString();
		return strForm.getBytes("utf-8");
	}

	public String getBoundary() {
		return boundary;
	}

	/**
	 * Example: parts of 120 and 30 bytes plus a Uri whose file is 1000 bytes give 1150; null
	 * entries add nothing.
	 */
	public int getContentLength() {
		if (contentLength == 0) {
			// This replaces postParts with a new list, so parts read earlier through getPostParts
			// are not this list.
			transferPostBytes();
			if (postParts != null) {
				for (int i = 0; i < postParts.size(); i++) {
					Object item = postParts.get(i);
					if (item == null) {
						continue;
					}
					if (item instanceof byte[]) {
						byte[] bs = (byte[]) item;
						if (bs != null) {
							contentLength += bs.length;
						}
					} else if (item instanceof Uri) {
						Uri uri = (Uri) item;
						if (uri != null) {
							contentLength += FileUtils.getFileLength(
									BaseApplication.get(), uri);
						}
					}
				}
			}
		}
		return contentLength;
	}

	/**
	 * 获取当前已经下载的长度
	 */
	public long getCurrentDownloadSize() {
		return currentDownloadSize;
	}

	/**
	 * 获取当前已经上传的长度
	 */
	public long getCurrentUploadSize() {
		return currentUploadSize;
	}

	public GetType getGetType() {
		return getType;
	}

	public HttpType getHttpType() {
		return httptype;
	}

	/**
	 * 获取parse完后的实体类型
	 */
	public TPARSED getParsedData() {
		return this.parsedData;
	}

	/**
	 * 获取当前解析数据的Parser
	 */
	public IParser<TPARSED> getParser() {
		return this.parser;
	}

	public HashMap<String, Object> getPostData() {
		return postData;
	}

	public PostType getPostType() {
		return postType;
	}

	/**
	 * 获取返回的byte
	 */
	public byte[] getResponseData() {
		return responseData;
	}

	/**
	 * 获取需要下载的总长度
	 */
	public long getTotalDownloadSize() {
		return totalDownloadSize;
	}

	/**
	 * 获取需要上传的总长度
	 */
	public long getTotalUploadSize() {
		return totalUploadSize;
	}

	public boolean getUrlEncode() {
		return urlEncode;
	}

	public void setBoundary(String boundary) {
		this.boundary = boundary;
	}

	public void setGetType(GetType getType) {
		this.getType = getType;
	}

	public void setHttpType(HttpType httptype) {
		this.httptype = httptype;
	}

	/**
	 * 设置解析完后的对象
	 * 
	 * @param parsedObj
	 */
	public void setParsedData(TPARSED parsedObj) {
		this.parsedData = parsedObj;
	}

	/**
	 * 设置Parser
	 * 
	 * @param parser
	 */
	public void setParser(IParser<TPARSED> parser) {
		this.parser = parser;
	}

	public void setPostData(HashMap<String, Object> postData) {
		this.postData = postData;
	}

	public void setPostType(PostType postType) {
		this.postType = postType;
	}

	public void setResponseData(byte[] responseData) {
		this.responseData = responseData;
	}

	public void setUrlEncode(boolean urlEncode) {
		this.urlEncode = urlEncode;
	}

	/**
	 * An IOException is printed and swallowed, which leaves postParts with whatever was added
	 * before the failure.
	 */
	protected void transferPostBytes() {
		try {
			if (this.httptype == HttpType.Post) {
				postParts = new ArrayList<Object>();

				if (getPostType() == PostType.MULTIPART) {
					writeMultiple();
				} else if (getPostType() == PostType.BYTES) {
					writeBytes();
				} else {
					writeString();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 写入Post数据，不进行UrlEncoder的过滤，直接传byte数组，或者上传文件
	 */
	protected void writeBytes() {
		if (postData == null || postData.size() <= 0) {
			return;
		}

		// HashMap iteration order is not defined, so the parts keep no insertion order; null
		// values, empty arrays and other types are skipped.
		for (Map.Entry<String, Object> item : postData.entrySet()) {
			if (item.getValue() == null) {
				continue;
			}
			Object o = item.getValue();

			if (o instanceof byte[]) {
				byte[] bs = (byte[]) o;
				if (bs != null && bs.length > 0) {
					postParts.add(o);
				}
			} else if (o instanceof Uri) {
				postParts.add(o);
			}
		}
	}

	/**
	 * 写入Post数据，假定是multipart/form-data
	 * 
	 * @throws UnsupportedEncodingException
	 */
	protected void writeMultiple() throws UnsupportedEncodingException {
		if (postData == null || postData.size() <= 0) {
			return;
		}
		for (Map.Entry<String, Object> item : postData.entrySet()) {
			// A null key becomes a field with an empty name.
			String key = item.getKey() == null ? "" : item.getKey().toString();

			Object value = item.getValue();
			if (value == null) {
				// A null value is still sent, as an empty string field.
				postParts.add(createStringField(key, ""));
				continue;
			}

			if (value instanceof byte[]) {
				byte[] bs = (byte[]) value;
				postParts.add(createImageField(key, bs));
			} else if (value instanceof Uri) {
				// The file is added as a Uri entry between its header and its closing CRLF, so its
				// contents are not read here.
				postParts.add(writeUriFieldBegin(key, (Uri) value));
				postParts.add(value);
				postParts.add(writeUriFieldEnd());
			} else {
				postParts.add(createStringField(key, value.toString()));
			}
		}

		// The end delimiter is added only when at least one entry was written, because an empty
		// map returns early.
		byte[] endField = createEndField();
		postParts.add(endField);
	}

	/**
	 * 写入Post数据，假定是application/x-www-form-urlencoded
	 * 
	 * @throws UnsupportedEncodingException
	 */
	protected void writeString() throws UnsupportedEncodingException {
		if (postData == null || postData.size() <= 0) {
			return;
		}

		// Example: {a=1, b=x y} with urlEncode on gives "a=1&b=x+y&", in HashMap order, and the
		// trailing '&' is then cut.
		StringBuffer sb = new StringBuffer();
		for (Map.Entry<?, ?> item : postData.entrySet()) {
			String key = item.getKey() == null ? "" : item.getKey().toString();
			String value = item.getValue() == null ? "" : item.getValue()
					.toString();
			sb.append(key).append("=");
			if (this.urlEncode) {
				sb.append(URLEncoder.encode(value, "utf-8"));
			} else {
				sb.append(value);
			}
			sb.append("&");
		}

		if (sb.toString().length() > 0) {
			// Each entry ends with '&', so dropping the last character removes exactly that one
			// separator.
			sb.setLength(sb.length() - 1);
			String data = sb.toString();
			// The form string is encoded as UTF-8. With urlEncode on, values are ASCII after
			// encoding, but keys are never encoded.
			byte[] bytes = data.getBytes("utf-8");

			postParts.add(bytes);
		}
	}

	/**
	 * The filename comes from the last path segment, so "/pics/a.png" gives "a.png". On any
	 * exception, such as a null path, it falls back to the field name and image/jpeg.
	 */
	protected byte[] writeUriFieldBegin(String accept, Uri uri)
			throws UnsupportedEncodingException {
		String fileName = accept;
		String type = "image/jpeg";
		try {
			String path = uri.getPath();
			fileName = path.substring(path.lastIndexOf("/") + 1);
			type = HttpUtils.getContentType(fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		StringBuilder sb = new StringBuilder();
		sb.append("--" + this.getBoundary());
		sb.append("\r\n");
		sb.append("Content-Disposition: form-data; name=\"").append(accept)
				.append("\"; filename=\"").append(fileName).append("\"");
		sb.append("\r\n");
		sb.append("Content-Type: ").append(type);
		sb.append("\r\n");
		sb.append("\r\n");
		return sb.toString().getBytes("utf-8");
	}

	/**
	 * This CRLF ends the file body so the next boundary starts on a new line.
	 */
	protected byte[] writeUriFieldEnd() throws UnsupportedEncodingException {
		return "\r\n".getBytes("utf-8");
	}
}
