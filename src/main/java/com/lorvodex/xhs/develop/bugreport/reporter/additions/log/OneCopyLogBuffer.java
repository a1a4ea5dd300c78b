/*
 * A byte buffer that ends each appended string with a line feed and exposes its internal array and
 * count without copying.
 */
package com.lorvodex.xhs.develop.bugreport.reporter.additions.log;

import java.io.ByteArrayOutputStream;

public class OneCopyLogBuffer extends ByteArrayOutputStream {

	private static final byte ENTER = 10;

	public OneCopyLogBuffer(int size) {
		super(size);
	}

	public void append(String string) {
		byte[] bytes = string.getBytes();
		write(bytes, 0, bytes.length);
		write(ENTER);
	}

	public byte[] getBuf() {
		return buf;
	}

	public int getCount() {
		return count;
	}
}
