/*
 * Holds the data of one bug report and turns it into JSON bytes with Gson, using the
 * SerializedName keys as field names. Extra files ride along in additions, which the transient
 * modifier keeps out of the JSON. Visited pages are converted from PageInfo by Page.toPages.
 */
package com.lorvodex.xhs.develop.bugreport.reporter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.annotations.SerializedName;
import com.lorvodex.xhs.develop.bugreport.MemThreadInfo;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lib.common.tracking.pages.PageInfo;

public class ReportInfo {
	@SerializedName("reporter")
	public String reporter;

	/**
	 * 描述
	 */
	@SerializedName("desc")
	public String desc;

	/**
	 * 发生的时间
	 */
	@SerializedName("time")
	public long time;

	/**
	 * 客户端版本号
	 */
	@SerializedName("version")
	public int version;

	@SerializedName("appData")
	public Map<String, String> appData;

	@SerializedName("deviceData")
	public Map<String, String> deviceData;

	/**
	 * 日志文件地址
	 */
	@SerializedName("logUrl")
	public String logUrl;

	@SerializedName("buzi")
	public String buzi;

	/**
	 * 发生时的用户id
	 */
	@SerializedName("userId")
	public String userId;

	@SerializedName("pages")
	public List<Page> pages;

	@SerializedName("memory_thread_info")
	public MemThreadInfo memThreadInfo;

	/**
	 * Transient, so Gson leaves it out of the bytes from toJsonBytes.
	 */
	public transient List<AdditionInfo> additions = new LinkedList<>();

	public byte[] toJsonBytes() {
		ByteArrayOutputStream bytesOut = new ByteArrayOutputStream(16384);
		OutputStreamWriter writer = new OutputStreamWriter(bytesOut);
		try {
			Gson gson = new Gson();
			gson.toJson(this, writer);
			try {
				// The writer buffers its output, so without this flush the array taken below could
				// miss the tail of the JSON.
				writer.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return bytesOut.toByteArray();
		} catch (JsonIOException e) {
			e.printStackTrace();
			// A Gson write failure yields null instead of bytes.
			return null;
		} finally {
			closeQuietly(writer);
			closeQuietly(bytesOut);
		}
	}

	private void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static class Page {
		public String name;

		public long timestampMs;

		// 页面的停留时长
		public long durationMs = 0;

		public Page(PageInfo pageInfo) {
			name = pageInfo.getName();
			timestampMs = pageInfo.getTimestamp();
			durationMs = pageInfo.getDuration();
		}

		public static List<Page> toPages(List<PageInfo> pageInfos) {
			// Null input gives null, not an empty list; otherwise each PageInfo maps to one Page
			// in the same order.
			if (pageInfos == null) return null;

			List<Page> result = new LinkedList<Page>();
			for (PageInfo pageInfo : pageInfos) {
				result.add(new Page(pageInfo));
			}
			return result;
		}
	}
}
