/*
 * Keeps the live long-link tasks keyed by the id StnLogic.startTask returns and routes StnLogic
 * callbacks for a task id to its TaskWrapper. requestToBuf asks the wrapper for request bytes,
 * notifyTask passes progress, and bufToResponse hands over the response. Each lookup or change of
 * the map holds the map's own lock, while the wrapper call itself runs outside it. addTask must
 * run first for an id, and stopTask removes it.
 */
package longlink;

import android.util.SparseArray;

import com.tencent.mars.stn.StnLogic;

import java.io.ByteArrayOutputStream;

import longlink.logging.Logger;

public class TaskManager {

    /**
     * Every method here locks on this map before reading or changing it.
     */
    public final SparseArray<TaskWrapper> tasks;

    public TaskManager() {
        tasks = new SparseArray<>();
    }

    public int stopTask(int taskId) {
        TaskWrapper taskWrapper;

        synchronized (tasks) {
            taskWrapper = tasks.get(taskId);
            if (taskWrapper == null) {
                // An unknown id returns 0 and nothing is stopped. Otherwise the entry is removed
                // before StnLogic.stopTask, so later callbacks for that id find no wrapper.
                return 0;
            }
            tasks.remove(taskId);
        }

        StnLogic.stopTask(taskWrapper.taskCallback.retryCount);

        return taskWrapper.taskCallback.retryCount;
    }

    public int notifyTask(int taskId, Object src, int current, int total) {
        TaskWrapper taskWrapper;
        synchronized (tasks) {
            taskWrapper = tasks.get(taskId);
        }

        if (taskWrapper != null) {
            taskWrapper.deliverProgress(src, current, total);
        }

        return 0;
    }

    public int bufToResponse(int taskId, Object src, byte[] data, int[] errCode, int connectStatus) {
        Logger.debug("TaskManager", "buf2Resp: taskid " + taskId);
        TaskWrapper taskWrapper;
        synchronized (tasks) {
            taskWrapper = tasks.get(taskId);
        }
        if (taskWrapper == null) {
            Logger.error("TaskManager", "buf2Resp: unknown taskid " + taskId);
            // An unknown id is answered with RESP_FAIL_HANDLE_TASK_END.
            return StnLogic.RESP_FAIL_HANDLE_TASK_END;
        } else {
            return taskWrapper.deliverResponse(data);
        }
    }

    public int addTask(LonglinkTask task) {
        synchronized (tasks) {
            TaskWrapper taskWrapper = new TaskWrapper(task);
            // The id from StnLogic.startTask is stored in the task's retryCount field, which from
            // here on serves as its key and return value. Starting and storing under one lock
            // means a lookup of the new id on another thread waits until the put.
            taskWrapper.taskCallback.retryCount = StnLogic.startTask(taskWrapper.stnTask);
            tasks.put(taskWrapper.taskCallback.retryCount, taskWrapper);
            Logger.debug("TaskManager", "sendTask: " + taskWrapper.taskCallback.retryCount);
            return taskWrapper.taskCallback.retryCount;
        }
    }

    public boolean requestToBuf(int taskId, Object userContext, ByteArrayOutputStream outBuffer, int[] errCode,
                                int reqResList_select) {

        TaskWrapper taskWrapper;
        synchronized (tasks) {
            taskWrapper = tasks.get(taskId);
        }
        Logger.debug("TaskManager", "req2Buf: task id " + taskId);
        // For an unknown id, no bytes are written and false is returned.
        if (taskWrapper == null) {
            Logger.error("TaskManager", "req2Buf: no taskWrapper found for task id " + taskId);
            return false;
        }
        return taskWrapper.writeRequest(userContext, outBuffer, errCode, reqResList_select);
    }

}
