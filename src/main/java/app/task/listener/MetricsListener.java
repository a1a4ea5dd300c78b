package app.task.listener;

import app.push.dispatch.event.TaskEvent;

/**
 * 任务的执行监控，包括一些任务各个状态的耗时和上报
 *
 */
public abstract class MetricsListener {
    /**
     * 任务执行状态上报
     *
     * @param status 任务状态
     */
    public abstract void onStatus(int status);

    /**
     * 任务信息统计上报
     *
     * @param key     统计key
     * @param success 结果
     */
    public abstract void recordValue(String key, long success);

    /**
     * Task上报结果
     *
     * @param pushEvent 推送事件
     */
    public abstract void onResult(TaskEvent pushEvent);

    /**
     * 上报时间
     *
     * @param key     上报key
     * @param success 结果
     */
    public abstract void recordDuration(String key, long success);
}
