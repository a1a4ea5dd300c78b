/*
 * An immutable pair of a region name and its size in bytes; getInfo formats the two for a report.
 */
package lib.core.base.monitor.thread.vm;

/** One thread of the process and the virtual memory its mapping takes. */
public final class ThreadVirtualInfo {

    private final String name;
    private final long size;

    public ThreadVirtualInfo(String name, long size) {
        this.name = name;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public StringBuilder getInfo() {
        // Integer division truncates: a size of 1536 bytes reads as name:1KB.
        return new StringBuilder(name).append(':').append(size / 1024).append("KB");
    }
}
