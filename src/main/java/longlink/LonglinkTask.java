/*
 * Base for one unit of long-link work: subclasses supply the payload and take reply bytes and
 * progress, and the properties are fixed at construction.
 */
package longlink;

import com.lorvodex.xynetcore.common.TaskProperties;

/**
 * 长链任务的抽象类
 */
public abstract class LonglinkTask {

    /**
     * 任务属性
     */
    public final TaskProperties properties;

    public int retryCount;

    public abstract byte[] getPayload();

    public abstract void onReceive(byte[] bytes);

    /**
     * LonglinkManager.sendTask calls this with (9, -3) when the connection is not set up.
     */
    public abstract void onProgress(int i, int i2);

    /**
     * 构造器
     */
    public LonglinkTask(TaskProperties properties) {
        this.properties = properties;
    }

}
