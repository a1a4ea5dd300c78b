/*
 * Sets up and drives one process-wide long connection on the Mars native stack, with static entry
 * points that forward to XhsLogic and StnLogic. initLonglink must run first: it stores the
 * application context, creates the TaskManager and opens xlog. It then calls initStnLogic, which
 * loads the native library, registers the three callback objects plus the caller's
 * LonglinkCallback, and starts Mars and network monitoring; a connection is then requested. Native
 * code calls back into stnCallback, which hands request packing, response unpacking and task
 * completion to the shared engine, and into appCallback, which reads the stored context. The task,
 * session and query methods check the static inited flag first and return a fallback while setup
 * has not succeeded.
 */
package longlink;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import app.task.remote.LonglinkCallback;

import com.tencent.mars.BaseEvent;
import com.tencent.mars.Mars;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.sdt.SdtLogic;
import com.tencent.mars.stn.StnLogic;
import com.tencent.mars.xlog.Xlog;
import com.lorvodex.xynetcore.XhsLogic;
import com.lorvodex.xynetcore.common.LogConfig;
import com.lorvodex.xynetcore.common.LonglinkConfig;
import com.lorvodex.xynetcore.common.NetworkDetectConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.LinkedList;

import soloader.SoLoader2;

import longlink.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 长链接管理类
 */
public class LonglinkManager {

    /**
     * 初始化标志位
     */
    public static boolean inited = false;

    /**
     * xlog 打开标志位
     */
    public static boolean xlogOpened = false;

    /**
     * 数据引擎
     */
    public static TaskManager engine;

    /**
     * 全局 context
     */
    public static Context appContext;

    /**
     * 长链接回调接口
     */
    public static StnLogic.ICallBack stnCallback = new StnLogic.ICallBack() {

        @Override
        public String[] requestNetCheckShortLinkHosts() {
            return null;
        }

        @Override
        public boolean makesureAuthed() {
            return false;
        }

        @Override
        public boolean isLogoned() {
            return false;
        }

        @Override
        public int getLongLinkIdentifyCheckBuffer(ByteArrayOutputStream identifyReqBuf, ByteArrayOutputStream hashCodeBuffer, int[] reqRespCmdID) {
            Logger.debug("Longlink", "getLongLinkIdentifyCheckBuffer");
            // Returns ECHECK_NEVER, so both buffers and the command id are left untouched.
            return StnLogic.ECHECK_NEVER;
        }

        @Override
        public boolean onLongLinkIdentifyResp(byte[] buffer, byte[] hashCodeBuffer) {
            Logger.debug("Longlink", "onLongLinkIdentifyResp");
            return false;
        }

        @Override
        public void reportConnectInfo(int status, int longlinkstatus) {
        }

        @Override
        public void trafficData(int send, int recv) {
        }


        @Override
        public void reportTaskProfile(String taskProfile) {
            StringBuilder sb = new StringBuilder();
            sb.append("reportTaskProfile: ");
            sb.append(taskProfile);
            Logger.debug("Longlink", sb.toString());
        }

        // Pushed messages are dropped here, so nothing pushed by the server reaches the engine or
        // the caller's LonglinkCallback.
        @Override
        public void onPush(int cmdid, byte[] data) {
        }


        // Packs the request for taskID into reqBuffer through the engine; getEngine does not
        // create one, so this relies on initLonglink having run before the native side starts
        // tasks.
        @Override
        public boolean req2Buf(int taskID, Object userContext, ByteArrayOutputStream reqBuffer, int[] errCode, int channelSelect) {
            return getEngine().requestToBuf(taskID, userContext, reqBuffer, errCode, channelSelect);
        }

        // Unpacks respBuffer for taskID through the same engine, and its int result is handed back
        // to the native side unchanged.
        @Override
        public int buf2Resp(int taskID, Object userContext, byte[] respBuffer, int[] errCode, int channelSelect) {
            return getEngine().bufToResponse(taskID, userContext, respBuffer, errCode, channelSelect);
        }

        @Override
        public void requestDoSync() {
        }




        // Hands the final error type and code of a finished task to the engine, whose result is
        // returned to the native side.
        @Override
        public int onTaskEnd(int taskID, Object userContext, int errType, int errCode) {
            return LonglinkManager.getEngine().notifyTask(taskID, userContext, errType, errCode);
        }
    };

    /**
     * app相关回调
     */
    public static AppLogic.ICallBack appCallback = new AppLogic.ICallBack() {
        // Resolves to a xynetcore folder under the app's files directory, creating it with any
        // missing parents on first use; the mkdirs result is not checked, so the path is returned
        // even if creation failed.
        @Override
        public String getAppFilePath() {
            // 文件路径
            String absolutePath = new File(LonglinkManager.getAppContext().getFilesDir(), "xynetcore").getAbsolutePath();
            File file = new File(absolutePath);
            if (file.exists()) {
                return absolutePath;
            }
            file.mkdirs();
            return absolutePath;
        }

        @Override
        public int getClientVersion() {
            return 1;
        }

        @Override
        public AppLogic.AccountInfo getAccountInfo() {
            return null;
        }

        // For manufacturer M and model X on SDK 30 this gives the pair "M-X" and "android-30".
        @Override
        public AppLogic.DeviceInfo getDeviceType() {
            return new AppLogic.DeviceInfo(Build.MANUFACTURER + "-" + Build.MODEL, "android-" + Build.VERSION.SDK_INT);
        }
    };

    /**
     * sdt 相关回调
     */
    public static SdtLogic.ICallBack sdtCallback = new SdtLogic.ICallBack() {
        @Override
        public void reportSignalDetectResults(String signalResultStr) {
            // Null or empty reports are ignored without logging.
            if (signalResultStr == null || signalResultStr.isEmpty()) {
                return;
            }
            // A parse failure leaves json null and the report is dropped silently.
            JSONObject json = null;
            try {
                json = new JSONObject(signalResultStr);
            } catch (JSONException unused) {
            }
            if (json == null) {
                return;
            }
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("reportSignalDetectResults: ");
                // toString(4) pretty-prints with four-space indentation and declares
                // JSONException, hence the second try.
                sb.append(json.toString(4));
                Logger.debug("Longlink", sb.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 获取引擎
     */
    public static TaskManager getEngine() {
        // Returns null until initLonglink has run.
        return engine;
    }

    /**
     * Opens the xlog appender at most once per process, since later calls return after logging
     * while xlogOpened is true. Setup goes ahead only when consoleLogEnabled is set. An
     * UnsatisfiedLinkError while loading the library or opening the appender leaves xlogOpened
     * false, so a later call may try again.
     */
    public static void initXlog(Context context, LogConfig config, String processName) {
        StringBuilder sb = new StringBuilder();
        sb.append("initXLog: enableXLog=");
        sb.append(config.consoleLogEnabled);
        sb.append(", showToLogcat=");
        sb.append(config.fileLogEnabled);
        sb.append(", processName=");
        sb.append(processName);
        Logger.debug("Longlink", sb.toString());
        if (xlogOpened) {
            return;
        }
        if (!config.consoleLogEnabled) {
            return;
        }
        try {
            SoLoader2.loadLibrary(context, "marsxlog");
        } catch (UnsatisfiedLinkError unused) {
            Logger.error("Longlink", "UnsatisfiedLinkError while loading lib marsxlog");
            xlogOpened = false;
            return;
        }
        // An empty process name falls back to package name plus pid, for example
        // com.example.app_1234; otherwise colons become underscores, so com.example.app:push
        // becomes com.example.app_push.
        final String namePrefix = TextUtils.isEmpty(processName) ? context.getPackageName() + "_" + android.os.Process.myPid() : processName.replace(':', '_');
        File logDir = Logger.getLogDir(context);
        StringBuilder sb2 = new StringBuilder();
        sb2.append(namePrefix);
        sb2.append("_longlink_log_cache");
        // Cache and saved directories sit side by side under Logger's log directory, for example
        // app_push_longlink_log_cache and app_push_longlink_log.
        File file = new File(logDir, sb2.toString());
        String cachePath = file.getAbsolutePath();
        StringBuilder sb3 = new StringBuilder();
        sb3.append("cachePath=");
        sb3.append(cachePath);
        Logger.debug("Longlink", sb3.toString());
        StringBuilder sb4 = new StringBuilder();
        sb4.append(namePrefix);
        sb4.append("_longlink_log");
        String savedPath = new File(logDir, sb4.toString()).getAbsolutePath();
        StringBuilder sb5 = new StringBuilder();
        sb5.append("savedPath=");
        sb5.append(savedPath);
        Logger.debug("Longlink", sb5.toString());
        try {
            // fileLogEnabled picks the first two arguments: 0 and 1 when true, 1 and 0 when false;
            // console output follows the same flag.
            Xlog.appenderOpen(config.fileLogEnabled ? 0 : 1, config.fileLogEnabled ? 1 : 0, cachePath, savedPath, namePrefix, 7, "1f321d052112b9abde943dc17550fc5643ff3fa94edc8dd87c2c2ceaf65db818c5d7fcae17a392911e5375dd3348d1c1fbb44fa4ceffbb111036d55f3abebe93");
            Xlog.setConsoleLogOpen(config.fileLogEnabled);
            xlogOpened = true;
        } catch (UnsatisfiedLinkError unused2) {
            xlogOpened = false;
            Logger.error("Longlink", "UnsatisfiedLinkError while calling xlog appender open");
        }
    }

    /**
     * 初始化长链接
     */
    public static void initLonglink(Context context, LonglinkConfig config, NetworkDetectConfig detectConfig, LogConfig logConfig, LonglinkCallback callback) {
        // Repeat calls after a successful setup only log a warning. inited becomes true only
        // inside initStnLogic, so after a failed setup a new call starts over with a fresh engine.
        StringBuilder sb = new StringBuilder();
        sb.append("init: caller = ");
        sb.append(config.getProcessName());
        Logger.debug("Longlink", sb.toString());
        if (inited) {
            Logger.warn("Longlink", "already inited !!!");
            return;
        }
        // Stored before any callback is registered, because appCallback.getAppFilePath reads it
        // through getAppContext.
        appContext = context.getApplicationContext();
        // Must exist before initStnLogic registers stnCallback, whose req2Buf, buf2Resp and
        // onTaskEnd dereference it.
        engine = new TaskManager();
        // Uses the process name from Logger; config.getProcessName() is only logged.
        initXlog(context, logConfig, Logger.getProcessName(context));
        initStnLogic(context, config, detectConfig, callback);
        // Does nothing when initStnLogic failed, since it checks inited.
        ensureLonglinkConnected();
    }

    /**
     * 初始化 stn
     */
    public static void initStnLogic(Context context, LonglinkConfig config, NetworkDetectConfig detectConfig, LonglinkCallback callback) {
        // Can be called on its own, but the callbacks it registers expect engine and appContext to
        // be set already.
        StringBuilder sb = new StringBuilder();
        sb.append("initStn: caller = ");
        sb.append(config.getProcessName());
        sb.append(", callback = ");
        sb.append(callback);
        Logger.debug("Longlink", sb.toString());
        // A failed load leaves inited false, and every public method then stays a no-op.
        try {
            SoLoader2.loadLibrary(context, "xhslonglink");
        } catch (UnsatisfiedLinkError unused) {
            Logger.error("Longlink", "UnsatisfiedLinkError while loading lib xhslonglink");
            inited = false;
            return;
        }
        // All four callbacks are registered before Mars.init and Mars.onCreate run.
        AppLogic.setCallBack(appCallback);
        StnLogic.setCallBack(stnCallback);
        SdtLogic.setCallBack(sdtCallback);
        XhsLogic.setCallback(callback);

        try {
            // init mars
            Mars.init(context.getApplicationContext(), new android.os.Handler(Looper.getMainLooper()));
            String[] dns;
            // A null host gives an empty array, while a host string with no usable entries makes
            // parseHostList return null, which is then passed on as is.
            if (config.host != null) {
                dns = parseHostList(config.host);
            } else {
                dns = new String[0];
            }
            // set dns
            XhsLogic.setLonglinkAddrAndIP(config.appId, new int[]{config.port}, dns, null);
            // The single configured port is wrapped in a one-element array above.
            XhsLogic.setClientVersion(config.timeout);
            XhsLogic.setNetworkDetectingConfig(
                    detectConfig.enabled,
                    detectConfig.minInterval,
                    detectConfig.dnsCheckingHost,
                    detectConfig.dnsCheckingTimeout,
                    detectConfig.pingCheckingHost,
                    detectConfig.pingCheckingTimeout);
            Logger.debug("Longlink", "initStn: call Mars.onCreate(true)...");
            // inited turns true only once Mars.onCreate returns. An UnsatisfiedLinkError from any
            // step in this block leaves it false, while other exceptions reach the caller.
            Mars.onCreate(true);
            inited = true;
        } catch (UnsatisfiedLinkError unused) {
            inited = false;
        }
        // Network monitoring and detection start only after a successful setup, and every
        // connectivity change is forwarded to XhsLogic.
        if (inited) {
            NetworkMonitor.startNetworkMonitor(context, new NetworkMonitor.ConnectivityListener() {
                /*
                 *
                 * 网络状态变化
                 */
                @Override
                public void onConnectivityChanged(boolean connected) {
                    XhsLogic.onNetworkConnectivityChanged();
                }
            });
            // 网络探测
            XhsLogic.requestNetworkDetecting();
        }
    }

    /**
     * 登录
     *
     * 配置用户信息
     * 配置 device 信息
     */
    public static void login(XhsLogic.AccountInfo accountInfo, XhsLogic.DeviceInfo deviceInfo) {
        // Before setup the login is dropped and the caller gets no signal.
        if (!inited) {
            return;
        }
        ensureInited();
        XhsLogic.login(accountInfo, deviceInfo);
    }

    public static void ensureInited() {
        return;
    }

    /**
     * 前台/后台切换
     */
    public static void onForeground(boolean foreground) {
        if (!inited) {
            return;
        }
        XhsLogic.onForeground(foreground);
    }

    /**
     * 发送task
     */
    public static int sendTask(LonglinkTask longlinkTask) {
        // Before setup the task hears about it at once through onProgress(9, -3) and -1 is
        // returned; otherwise addTask's result is returned.
        if (!inited) {
            longlinkTask.onProgress(9, -3);
            return -1;
        }
        ensureInited();
        return engine.addTask(longlinkTask);
    }

    /**
     * Returns -1 before setup, otherwise the engine's result for taskId.
     */
    public static long stopTask(int taskId) {
        if (!inited) {
            return -1L;
        }
        ensureInited();
        return engine.stopTask(taskId);
    }

    /**
     * 解析dns地址
     */
    public static String[] parseHostList(String host) {
        // Reads host as a JSON array of strings and keeps its non-empty entries in order:
        // "[\"a.com\",\"\",\"b.com\"]" gives {"a.com","b.com"}. Input that is not a JSON array
        // returns null.
        try {
            JSONArray array = new JSONArray(host);
            LinkedList linkedList = new LinkedList();
            for (int i = 0; i < array.length(); i++) {
                String entry = array.optString(i);
                if (entry != null && !entry.isEmpty()) {
                    linkedList.add(entry);
                }
            }
            // An array with no usable entries, such as "[]", also yields null rather than an empty
            // array.
            String[] hosts = null;
            if (!linkedList.isEmpty()) {
                hosts = new String[linkedList.size()];
                linkedList.toArray(hosts);
            }
            return hosts;
        } catch (Exception unused) {
            return null;
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 网络变化 告诉 stn 层
     */
    public static void onNetworkChanged() {
        if (!inited) {
            return;
        }
        XhsLogic.onNetworkConnectivityChanged();
    }

    /**
     * stop
     */
    public static void deinit() {
        // Only the first call after a successful setup tears down; later calls just log.
        StringBuilder sb = new StringBuilder();
        sb.append("deinit: inited = ");
        sb.append(inited);
        Logger.warn("Longlink", sb.toString());
        if (!inited) {
            return;
        }
        // Cleared before BaseEvent.onDestroy, so calls arriving during teardown take their
        // not-inited paths. engine, appContext and xlogOpened are left as they are, and
        // initLonglink may run again afterwards.
        inited = false;
        BaseEvent.onDestroy();
    }

    /**
     * Gives an empty string before setup.
     */
    public static String getChatToken() {
        if (!inited) {
            return "";
        }
        return XhsLogic.getChatToken();
    }

    /**
     * 获取服务器时间
     */
    public static long getServerTimestamp() {
        // Before setup this falls back to the device clock in milliseconds, so callers always get
        // a usable time.
        if (!inited) {
            return System.currentTimeMillis();
        }
        return XhsLogic.getServerTimestamp();
    }

    public static void logout() {
        if (!inited) {
            return;
        }
        ensureInited();
        XhsLogic.logout();
    }


    /**
     *  确保长链已经打开
     */
    public static void ensureLonglinkConnected() {
        // Asks the native layer to open the long connection, or does nothing if setup has not
        // succeeded.
        if (!inited) {
            return;
        }
        StnLogic.makesureLongLinkConnected();
    }
}
