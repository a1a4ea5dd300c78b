/*
 * Base class for a long-link task: subclasses supply the request bytes and react to the answer and
 * the status, while the TaskProperties are fixed when the task is constructed.
 */
package longlink.client.task;

import com.lorvodex.xynetcore.common.TaskProperties;

/**
 * A task the client sends over the long link: its properties, the request bytes, and the
 * answer and status reported back.
 */
public abstract class NetcoreTask {

    /**
     * Final, so a task keeps the same properties object for its whole life.
     */
    public final TaskProperties properties;

    public NetcoreTask(TaskProperties properties) {
        this.properties = properties;
    }

    public final TaskProperties getProperties() {
        return properties;
    }

    /** The bytes to send; null sends nothing. */
    public abstract byte[] getRequest();

    /** The answer of the server. */
    public abstract void onResponse(byte[] response);

    /** Progress or the end of the task: status 0 is success. */
    public abstract void onStatus(int totalLengthOrStatus, int status);
}
