/*
 * Runs Mars' STN API entirely in Java over one TCP socket, whereas Mars does this work in native
 * code. startTask hands each task to a worker thread. The worker asks req2Buf for the request
 * bytes, writes them as one frame over the long link and, unless the task is send-only, waits on a
 * queue keyed by the task id until the reader thread delivers the reply; buf2Resp and onTaskEnd
 * follow. ensureConnected opens the socket only when needed, under LINK_LOCK, and the reader fails
 * every waiter when the link drops. There is no short link and no retry, and the makesureAuthed
 * and identify-check callbacks are never invoked, though Mars uses them.
 */
package com.tencent.mars.stn;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in of Mars' STN (the long link), which no registry serves. It keeps Mars' Java API and
 * does the work over one TCP socket to the long-link server (setLonglinkSvrAddr): a task asks the
 * callback for its request bytes (req2Buf), sends them as one frame, waits for the answer frame
 * with the same sequence (unless the task is send-only), hands it to buf2Resp and ends with
 * onTaskEnd. Frames from the server without a sequence are pushes; the push listener of the
 * app's native side gets them first, else onPush.
 * <p>
 * Frame: int command, int sequence (0 for pushes), int length, then the bytes. The app's native
 * side uses negative commands for its own control messages (login, no-op, ...), see
 * {@link #sendControl}; tasks use their own command ids.
 */
public final class StnLogic {

    public static final int RESP_FAIL_HANDLE_NORMAL = 0;
    public static final int RESP_FAIL_HANDLE_DEFAULT = -1;
    public static final int RESP_FAIL_HANDLE_SESSION_TIMEOUT = -13;
    public static final int RESP_FAIL_HANDLE_TASK_END = -14;

    public static final int ECHECK_NOW = 0;
    public static final int ECHECK_NEXT = 1;
    public static final int ECHECK_NEVER = 2;

    public static final int ectOK = 0;
    public static final int ectFalse = 1;
    public static final int ectDial = 2;
    public static final int ectDns = 3;
    public static final int ectSocket = 4;
    public static final int ectHttp = 5;
    public static final int ectNetMsgXP = 6;
    public static final int ectEnDecode = 7;
    public static final int ectServer = 8;
    public static final int ectLocal = 9;

    /** Long-link states, as reportConnectInfo and the status listener give them. */
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;
    public static final int DISCONNECTED = 3;
    public static final int CONNECT_FAILED = 4;

    private static final int DEFAULT_TIMEOUT_MS = 15000;
    private static final int CONNECT_TIMEOUT_MS = 5000;
    /** Handed to what waits for an answer when the link closes. */
    private static final byte[] LINK_DOWN = new byte[0];

    public interface ICallBack {
        String[] requestNetCheckShortLinkHosts();

        boolean makesureAuthed();

        boolean isLogoned();

        int getLongLinkIdentifyCheckBuffer(ByteArrayOutputStream identifyReqBuf, ByteArrayOutputStream hashCodeBuffer, int[] reqRespCmdID);

        boolean onLongLinkIdentifyResp(byte[] buffer, byte[] hashCodeBuffer);

        void reportConnectInfo(int status, int longlinkstatus);

        void trafficData(int send, int recv);

        void reportTaskProfile(String taskString);

        void onPush(int cmdid, byte[] data);

        boolean req2Buf(int taskID, Object userContext, ByteArrayOutputStream reqBuffer, int[] errCode, int channelSelect);

        int buf2Resp(int taskID, Object userContext, byte[] respBuffer, int[] errCode, int channelSelect);

        void requestDoSync();

        int onTaskEnd(int taskID, Object userContext, int errType, int errCode);
    }

    /** Gets frames without a sequence before onPush does; true when it consumed the frame. */
    public interface PushListener {
        boolean onFrame(int cmd, byte[] data);
    }

    /** Told of every change of the long link's state (CONNECTING ... CONNECT_FAILED). */
    public interface StatusListener {
        void onStatus(int status);
    }

    public static class Task {
        public static final int EShort = 0x1;
        public static final int ELong = 0x2;
        public static final int EBoth = 0x3;

        private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

        public int taskID;
        public int cmdID;
        public int channelSelect;
        public String cgi;
        public ArrayList<String> shortLinkHostList;
        public boolean sendOnly;
        public boolean needAuthed;
        public boolean limitFlow;
        public boolean limitFrequency;
        public boolean networkStatusSensitive;
        public int channelStrategy;
        public int priority;
        public int retryCount = -1;
        public int serverProcessCost = -1;
        public int totalTimeout = -1;
        public Object userContext;
        public String reportArg;

        public Task() {
            this.taskID = NEXT_ID.getAndIncrement();
        }

        public Task(int channelSelect, int cmdID, String cgi, ArrayList<String> shortLinkHostList) {
            this();
            this.channelSelect = channelSelect;
            this.cmdID = cmdID;
            this.cgi = cgi;
            this.shortLinkHostList = shortLinkHostList;
        }
    }

    private static volatile ICallBack callBack;
    private static volatile String host;
    private static volatile int port;
    private static volatile int clientVersion;
    private static final CopyOnWriteArrayList<PushListener> PUSH_LISTENERS = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<StatusListener> STATUS_LISTENERS = new CopyOnWriteArrayList<>();
    private static final Map<Integer, SynchronousQueue<byte[]>> WAITING = new ConcurrentHashMap<>();
    private static final Map<Integer, Task> RUNNING = new ConcurrentHashMap<>();
    private static final AtomicInteger CONTROL_SEQUENCE = new AtomicInteger(1_000_000);
    private static final Object LINK_LOCK = new Object();
    private static volatile ExecutorService workers = newWorkers();
    private static Socket socket;
    private static DataOutputStream out;

    private StnLogic() {
    }

    public static void setCallBack(ICallBack newCallBack) {
        callBack = newCallBack;
    }

    public static void setLonglinkSvrAddr(String newHost, int[] ports, String debugIp) {
        host = debugIp != null && !debugIp.isEmpty() ? debugIp : newHost;
        port = ports == null || ports.length == 0 ? 0 : ports[0];
        // An address written as host:port names its own port.
        int colon = host == null ? -1 : host.lastIndexOf(':');
        if (colon > 0 && host.indexOf(':') == colon) {
            port = Integer.parseInt(host.substring(colon + 1));
            host = host.substring(0, colon);
        }
    }

    /**
     * Stored but never read in this class, whereas Mars writes the client version into its
     * long-link packet headers.
     */
    public static void setClientVersion(int version) {
        clientVersion = version;
    }

    /**
     * The push and status listeners, like sendControl, have no counterpart in Mars' StnLogic.
     */
    public static void addPushListener(PushListener listener) {
        PUSH_LISTENERS.add(listener);
    }

    public static void addStatusListener(StatusListener listener) {
        STATUS_LISTENERS.add(listener);
    }

    /** Connects now when the link is down. */
    public static void makesureLongLinkConnected() {
        workers.execute(() -> {
            try {
                ensureConnected();
            } catch (IOException e) {
                // Reported through the status listeners; the next task tries again.
            }
        });
    }

    /** Closes the link (it reconnects on the next task or makesureLongLinkConnected). */
    public static void redoTasks() {
        disconnect();
    }

    /** Queues the task; returns its id. */
    public static int startTask(final Task task) {
        // The task's channelSelect, shortLinkHostList, cgi, priority, retryCount and limit flags
        // are ignored here: each task goes once over the long-link socket. Mars instead picks the
        // short HTTP link or the long link by channelSelect and retries failed tasks.
        RUNNING.put(task.taskID, task);
        workers.execute(() -> run(task));
        return task.taskID;
    }

    public static void stopTask(int taskID) {
        Task task = RUNNING.remove(taskID);
        if (task != null) {
            SynchronousQueue<byte[]> waiting = WAITING.remove(taskID);
            if (waiting != null) {
                waiting.offer(new byte[0]);
            }
        }
    }

    public static boolean hasTask(int taskID) {
        return RUNNING.containsKey(taskID);
    }

    /** Closes the link and drops every task; used when Mars goes away. */
    public static void reset() {
        RUNNING.clear();
        disconnect();
        ExecutorService old = workers;
        workers = newWorkers();
        old.shutdownNow();
    }

    /**
     * Sends a control frame of the app's native side and waits for the answer (null when the
     * link is down or no answer came in time).
     */
    public static byte[] sendControl(int cmd, byte[] body, long timeoutMs) {
        int sequence = CONTROL_SEQUENCE.getAndIncrement();
        SynchronousQueue<byte[]> answer = new SynchronousQueue<>();
        WAITING.put(sequence, answer);
        try {
            ensureConnected();
            write(cmd, sequence, body);
            byte[] reply = answer.poll(timeoutMs, TimeUnit.MILLISECONDS);
            return reply == LINK_DOWN ? null : reply;
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } finally {
            WAITING.remove(sequence);
        }
    }

    private static void run(Task task) {
        ICallBack cb = callBack;
        if (cb == null || !RUNNING.containsKey(task.taskID)) {
            return;
        }
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        int[] errCode = new int[1];
        if (!cb.req2Buf(task.taskID, task.userContext, request, errCode, task.channelSelect)) {
            end(cb, task, ectLocal, errCode[0] != 0 ? errCode[0] : -1);
            return;
        }
        SynchronousQueue<byte[]> answer = task.sendOnly ? null : new SynchronousQueue<>();
        if (answer != null) {
            WAITING.put(task.taskID, answer);
        }
        try {
            ensureConnected();
            write(task.cmdID, task.taskID, request.toByteArray());
            cb.trafficData(request.size(), 0);
            if (answer == null) {
                end(cb, task, ectOK, 0);
                return;
            }
            int timeout = task.totalTimeout > 0 ? task.totalTimeout : DEFAULT_TIMEOUT_MS;
            byte[] response = answer.poll(timeout, TimeUnit.MILLISECONDS);
            if (!RUNNING.containsKey(task.taskID)) {
                return;
            }
            if (response == null) {
                end(cb, task, ectNetMsgXP, -1);
                return;
            }
            if (response == LINK_DOWN) {
                end(cb, task, ectSocket, -1);
                return;
            }
            cb.trafficData(0, response.length);
            int handled = cb.buf2Resp(task.taskID, task.userContext, response, errCode, task.channelSelect);
            end(cb, task, handled == RESP_FAIL_HANDLE_NORMAL ? ectOK : ectEnDecode, handled);
        } catch (IOException e) {
            end(cb, task, ectSocket, -1);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            WAITING.remove(task.taskID);
        }
    }

    private static void end(ICallBack cb, Task task, int errType, int errCode) {
        if (RUNNING.remove(task.taskID) != null) {
            cb.onTaskEnd(task.taskID, task.userContext, errType, errCode);
        }
    }

    private static void ensureConnected() throws IOException {
        synchronized (LINK_LOCK) {
            if (socket != null && !socket.isClosed()) {
                return;
            }
            if (host == null || port <= 0) {
                status(CONNECT_FAILED);
                throw new IOException("no long-link address");
            }
            status(CONNECTING);
            Socket newSocket = new Socket();
            try {
                newSocket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            } catch (IOException e) {
                status(CONNECT_FAILED);
                throw e;
            }
            socket = newSocket;
            out = new DataOutputStream(newSocket.getOutputStream());
            Thread reader = new Thread(() -> read(newSocket), "mars-longlink-reader");
            reader.setDaemon(true);
            reader.start();
            status(CONNECTED);
        }
    }

    private static void write(int cmd, int sequence, byte[] body) throws IOException {
        synchronized (LINK_LOCK) {
            if (out == null) {
                throw new IOException("long link is down");
            }
            out.writeInt(cmd);
            out.writeInt(sequence);
            out.writeInt(body.length);
            out.write(body);
            out.flush();
        }
    }

    private static void read(Socket from) {
        try {
            DataInputStream in = new DataInputStream(from.getInputStream());
            while (true) {
                int cmd = in.readInt();
                int sequence = in.readInt();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                if (sequence != 0) {
                    SynchronousQueue<byte[]> waiting = WAITING.get(sequence);
                    if (waiting != null) {
                        waiting.offer(body, 1, TimeUnit.SECONDS);
                    }
                    continue;
                }
                boolean consumed = false;
                for (PushListener listener : PUSH_LISTENERS) {
                    consumed |= listener.onFrame(cmd, body);
                }
                ICallBack cb = callBack;
                if (!consumed && cb != null) {
                    cb.onPush(cmd, body);
                }
            }
        } catch (IOException e) {
            // The link closed.
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            synchronized (LINK_LOCK) {
                if (socket == from) {
                    socket = null;
                    out = null;
                    // what waits for an answer on this link fails now rather than at its timeout
                    for (SynchronousQueue<byte[]> waiting : WAITING.values()) {
                        waiting.offer(LINK_DOWN);
                    }
                    status(DISCONNECTED);
                }
            }
        }
    }

    private static void disconnect() {
        synchronized (LINK_LOCK) {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    // Already closed.
                }
            }
        }
    }

    private static void status(int status) {
        ICallBack cb = callBack;
        if (cb != null) {
            // The same value fills both arguments, while Mars reports the network state and the
            // long-link state separately.
            cb.reportConnectInfo(status, status);
        }
        for (StatusListener listener : STATUS_LISTENERS) {
            listener.onStatus(status);
        }
    }

    private static ExecutorService newWorkers() {
        return Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "mars-stn");
            thread.setDaemon(true);
            return thread;
        });
    }
}
