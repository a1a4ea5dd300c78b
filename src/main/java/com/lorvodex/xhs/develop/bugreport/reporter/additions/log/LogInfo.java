/*
 * Wraps an in-memory stream as a named report attachment; cleanup closes that stream, so it must
 * be read first.
 */
package com.lorvodex.xhs.develop.bugreport.reporter.additions.log;

import com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import app.util.IoUtils;

public class LogInfo extends AdditionInfo {

	/**
	 * Transient, so Gson skips the stream and emits only the name and filename.
	 */
	public transient final ByteArrayInputStream mInputStream;

	public LogInfo(ByteArrayInputStream inStream, String name, String filename) {
		super(name, filename);
		mInputStream = inStream;
	}

	@Override
	public void cleanup() {
		IoUtils.closeQuietly(mInputStream);
	}

	@Override
	public InputStream getInputStream() {
		return mInputStream;
	}
}
