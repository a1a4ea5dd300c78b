/*
 * Pairs a LonglinkTask with the StnLogic.Task built from its properties. It turns StnLogic's
 * request, progress and response callbacks into calls on the LonglinkTask.
 */
package longlink;

import com.tencent.mars.stn.StnLogic;

import java.io.ByteArrayOutputStream;

public class TaskWrapper {

    public LonglinkTask taskCallback;

    public StnLogic.Task stnTask;

    public TaskWrapper(LonglinkTask callback) {
        taskCallback = callback;
        // Property values are copied onto the StnLogic task once, here. totalTimeout and
        // serverProcessCost both get timeoutMs, and later property changes are not seen.
        stnTask = new StnLogic.Task(2, taskCallback.properties.taskType, "", null);
        stnTask.sendOnly = taskCallback.properties.longLink;
        stnTask.totalTimeout = stnTask.serverProcessCost = taskCallback.properties.timeoutMs;
        stnTask.needAuthed = taskCallback.properties.allowRetry;
        stnTask.networkStatusSensitive = taskCallback.properties.persistent;
        stnTask.retryCount = taskCallback.properties.retryCount;
    }

    /**
     * The response is handed to the task, and RESP_FAIL_HANDLE_NORMAL is always returned.
     */
    public int deliverResponse(byte[] data) {
        this.taskCallback.onReceive(data);
        return StnLogic.RESP_FAIL_HANDLE_NORMAL;
    }

    public void deliverProgress(Object src, int current, int total) {
        this.taskCallback.onProgress(current, total);
    }

    public boolean writeRequest(Object userContext, ByteArrayOutputStream outBuffer, int[] errCode,
                                int reqResList_select) {
        // A null payload returns false with nothing written, while an empty payload writes nothing
        // and returns true.
        byte[] data = taskCallback.getPayload();
        if (data != null) {
            try {
                outBuffer.write(data, 0, data.length);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

}
