/*
 * Describes one named extra file for a report as a stream of its content plus a cleanup hook, with
 * Collector producing such files asynchronously as an Observable.
 */
package com.lorvodex.xhs.develop.bugreport.reporter;

import com.google.gson.annotations.SerializedName;

import java.io.InputStream;

import io.reactivex.Observable;

public abstract class AdditionInfo {
	/**
	 * Shared no-content instance: both names are null, its stream is null and cleanup does
	 * nothing.
	 */
	public static final AdditionInfo EMPTY = new AdditionInfo(null, null) {
		@Override
		public void cleanup() {
		}

		@Override
		public InputStream getInputStream() {
			return null;
		}
	};

	@SerializedName("name")
	public final String name;

	@SerializedName("filename")
	public final String filename;

	public AdditionInfo(String name, String filename) {
		this.name = name;
		this.filename = filename;
	}

	public String getName() {
		return name;
	}

	public final String getFilename() {
		return filename;
	}

	public abstract InputStream getInputStream();

	public abstract void cleanup();

	public interface Collector {
		Observable<? extends AdditionInfo> generateAdditionInfo();
	}
}
