/*
 * Binds to a separate NetcoreService, sends it login, task, foreground and logout requests through
 * a binder, and passes its callbacks (chat, push, connection and session status, profiles) back to
 * the app. All binder work goes through one background Handler thread. Public calls queue Action
 * objects in pendingActions and post message 2, and the handler will not process messages 1 to 4
 * until netcoreService is set: it rebinds and reposts them every 500 ms instead. Message 5 carries
 * the binder from onServiceConnected and calls init with the configs stored by initialize, so
 * initialize must run first. Message 3 runs a 30-second liveness check, and message 4 kills the
 * ":longlink" process once task failures reach maxRetry. netcoreService is guarded by serviceLock,
 * and the action queue and topic map are each guarded by their own monitor.
 */
package longlink.client

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.os.RemoteException
import android.os.SystemClock
import app.task.remote.LonglinkCallback
import app.task.remote.NetcoreService
import app.task.remote.TaskWrapper
import com.google.protobuf.InvalidProtocolBufferException
import com.lorvodex.xynetcore.common.AccountInfo
import com.lorvodex.xynetcore.common.DeviceInfo
import com.lorvodex.xynetcore.common.LogConfig
import com.lorvodex.xynetcore.common.LonglinkConfig
import com.lorvodex.xynetcore.common.NetworkDetectConfig
import java.util.LinkedList
import proto.push.PushEnvelope
import proto.push.PushPacket
import longlink.client.task.NetcoreTask
import longlink.core.ErrorCode
import longlink.logging.Logger
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * 长连接主类
 *
 */
object LonglinkClient {

    private const val TAG = "XyLonglink"

    /**
     * 和长连接进程通讯用的binder
     */
    private var netcoreService: NetcoreService? = null
    /**
     * Receives status, profile, kick, DNS and login requests from the service side; set by
     * initialize and read by netcoreCallback without a lock.
     */
    private var clientCallback: ClientCallback? = null
    /**
     * Monitor held for every read and write of netcoreService, so no binder call overlaps the
     * reference being swapped by message 5 or cleared by onServiceDisconnected.
     */
    private val serviceLock = "serviceLock";

    /**
     * 主handler,不要BLOCK，耗时逻辑要放入pendingRunnables等待绑定成功后执行
     */
    private val workingHandler: Handler by lazy {
        // Built on first access, so the first initialize or enqueue starts the thread; every
        // message code below runs on this one looper in posting order.
        LonglinkLogger.instance.info(TAG, "init workingHandler")
        val handlerThread = HandlerThread("XyLonglink_workingThread")
        handlerThread.start()
        Handler(handlerThread.looper, handlerCallback)
    }

    /**
     * 外部请求队列(task/login)，当未绑定长连成功时，先放入队列等待处理
     */
    private val pendingActions = LinkedList<Action>()
    /**
     * Holds the application context from initialize; while it is null, the bind step is skipped
     * and only the 500 ms repost happens.
     */
    private var appContext: Context? = null
    /**
     * These three configs are passed to netcoreService.init each time message 5 delivers a binder,
     * so a reconnect configures the service with the same values.
     */
    private var longlinkConfig: LonglinkConfig? = null
    private var logConfig: LogConfig? = null
    private var networkDetectConfig: NetworkDetectConfig? = null
    /**
     * Counts task failures from SendTaskAction; reset to 0 by a successful updateTask or when
     * message 4 reaches maxRetry.
     */
    private var failureCount = 0//当前失败次数

    /**
     * Guarded by the LonglinkClient object monitor: setChatCallback locks this, and
     * netcoreCallback locks LonglinkClient, which is the same object.
     */
    private var chatCallback: ChatCallback? = null

    /**
     * Maps each topic to one push listener; put replaces any earlier listener for the same topic,
     * and every access locks the map itself.
     */
    private val topicCallbacks = LinkedHashMap<String, PushCallback>()

    private val handlerCallback: Handler.Callback = MessageHandlerCallback

    private fun addTopicCallback(topic: String, pushCallback: PushCallback) {
        synchronized(topicCallbacks) {
            topicCallbacks.put(topic, pushCallback)
        }
    }

    /**
     * Also called when an observePush stream is disposed, and it removes whichever listener is
     * registered for the topic at that moment.
     */
    fun removeTopicCallback(topic: String) {
        synchronized(topicCallbacks) {
            topicCallbacks.remove(topic)
        }
    }

    /**
     * 调用者要传进来
     */
    fun initialize(
            appContext: Context,
            appVersion: String,
            deviceId: String,
            deviceName: String,
            fingerPrint: String,
            config: LonglinkConfig,
            networkDetectConfig: NetworkDetectConfig,
            logConfig: LogConfig,
            callback: ClientCallback
    ) {
        // The logger is told this is the main process when the configured process name equals the
        // app's package name.
        LonglinkLogger.instance.setMainProcess(config.getProcessName() == appContext.packageName)
        LonglinkLogger.instance.info(TAG, "init: $appVersion, $deviceId, $deviceName, $fingerPrint")
        this.appContext = appContext.applicationContext
        this.longlinkConfig = config
        this.logConfig = logConfig
        this.networkDetectConfig = networkDetectConfig
        // The handler reads the fields set above, so they are assigned before message 1 (bind
        // loop) and message 3 (periodic liveness check) are posted.
        this.clientCallback = callback

        /**
         * 绑定远程service
         */
        workingHandler.obtainMessage(1).sendToTarget()
        /**
         * 开启服务检测定时器
         */
        workingHandler.obtainMessage(3).sendToTarget()
    }

    /**
     * Returns an empty string when no binder is connected yet and null only when the remote call
     * throws, so a caller can tell the two cases apart.
     */
    fun getChatToken(): String? {
        return synchronized(serviceLock) {
            try {
                netcoreService?.chatToken ?: ""
            } catch (e: RemoteException) {
                e.printStackTrace()
                LonglinkLogger.instance.error(TAG, "netcoreService?.chatToken", e)
                null
            }
        }
    }

    /**
     * The action name, for example login42-abc for uid 42 and sid abc, appears only in the timing
     * log; the login waits in the queue until the service is bound.
     */
    fun updateAccountInfo(accountInfo: AccountInfo, deviceInfo: DeviceInfo) {
        val actionName = "login${accountInfo.uid}-${accountInfo.sid}"
        enqueueAction(LoginTask(accountInfo, deviceInfo, actionName))
    }

    /**
     * Falls back to the local wall clock both when unbound and when the call fails; a failure also
     * posts message 3, which checks liveness and may rebind.
     */
    fun serverTime(): Long {
        return synchronized(serviceLock) {
            try {
                netcoreService?.serverTime ?: System.currentTimeMillis()
            } catch (e: RemoteException) {
                workingHandler.obtainMessage(3).sendToTarget()
                e.printStackTrace()
                LonglinkLogger.instance.error(TAG, "calling netcoreService?.serverTime", e)
                System.currentTimeMillis()
            }
        }
    }

    /**
     * Replaces the single chat listener, and null stops delivery; observeChat calls this too, so
     * the last caller wins.
     */
    fun setChatCallback(chatCallback: ChatCallback?) {
        synchronized(this) {
            this.chatCallback = chatCallback
        }
    }

    /**
     * Removing any pending message 2 before posting keeps at most one drain queued; a single drain
     * empties the whole list, so no action is skipped.
     */
    private fun enqueueAction(action: Action) {
        synchronized(pendingActions) {
            pendingActions.add(action)
        }
        workingHandler.removeMessages(2)
        workingHandler.obtainMessage(2).sendToTarget()
    }


    /**
     * The task's properties.taskId is filled in later by SendTaskAction from the id the service
     * returns.
     */
    fun sendTask(task: NetcoreTask) {
        val taskName = "sendTask:buzi:${task.properties.taskType}"
        enqueueAction(SendTaskAction(task, taskName))
    }

    /**
     * Runs in queue order with the other actions, so a foreground change queued after a login
     * reaches the service after the login.
     */
    fun notifyForeground(isForeground: Boolean) {
        val actionName = "onForeground:${isForeground}"
        enqueueAction(ForegroundTask(isForeground, actionName))
    }


    /**
     * Also the work for message 3. It cancels queued checks and asks the service whether it is
     * alive; the answer is false when unbound or on RemoteException. It then schedules the next
     * check 30 s later and posts message 1 to rebind when the answer is false. Because pending
     * checks are removed first, repeated calls leave one scheduled check.
     */
    fun checkServiceAlive() {
        workingHandler.removeMessages(3)
        val isServiceAlive = synchronized(serviceLock) {
            try {
                netcoreService?.isServiceAlive ?: false
            } catch (e: RemoteException) {
                false
            }
        }
        Logger.log(TAG, "checkingServiceAlive: $isServiceAlive")

        workingHandler.sendEmptyMessageDelayed(3, 30 * 1000)

        if (!isServiceAlive) {
            workingHandler.obtainMessage(1).sendToTarget()
        }
    }

    /**
     * Implemented by the app and called from netcoreCallback, which adds readable state names and
     * supplies defaults when no callback is set.
     */
    interface ClientCallback {
        fun requestLogin(accountInfo: AccountInfo, deviceInfo: DeviceInfo): Boolean

        fun reportTaskProfile(profile: ByteArray?)

        fun reportConnectProfile(profile: ByteArray?)

        fun reportDnsProfile(profile: ByteArray?)

        fun reportNoopProfile(profile: ByteArray?)

        fun reportNetworkDetectResult(success: Boolean)

        fun onKicked(reason: String?)

        fun onLongLinkStatusChange(status: Int, desc: String?)

        fun onSessionStatusChanged(status: Int, desc: String?)

        fun isAppForeground(): Boolean

        fun onNewDns(host: String?): Array<String>?
    }

    /**
     * Runs on the working thread. Message 5 is handled first because it is what sets
     * netcoreService. Every other code must pass the null check below, so work posted before the
     * bind completes waits instead of running against a missing binder.
     */
    private object MessageHandlerCallback : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                5 -> {
                    val processName = appContext?.packageName
                    LonglinkLogger.instance.info(TAG, "onServiceConnected: pid: ${android.os.Process.myPid()}, packageName: $processName")
                    synchronized(serviceLock) {
                        // asInterface turns the raw binder into the service proxy; init runs under
                        // serviceLock, so no queued action can reach the service before it is
                        // configured.
                        netcoreService = NetcoreService.NetcoreStubBase.asInterface(msg.obj as IBinder)
                        try {
                            val nowTime = SystemClock.elapsedRealtime()
                            // If init throws, netcoreService stays set, so later actions still go
                            // to this binder.
                            netcoreService?.init(longlinkConfig, networkDetectConfig, logConfig, netcoreCallback)
                            LonglinkLogger.instance.info(TAG, "netcoreService?.init costs:${SystemClock.elapsedRealtime() - nowTime}")
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                            LonglinkLogger.instance.error(TAG, "RemoteException while calling netcoreService?.init", e)
                        } catch (e: SecurityException) {
                            e.printStackTrace()
                            LonglinkLogger.instance.error(TAG, "SecurityException while calling netcoreService?.init", e)
                        }
                    }
                    return true
                }
            }

            // While unbound, any message from 1 to 4 triggers a bindService attempt and is
            // reposted with the same code after 500 ms, forming a retry loop that ends once
            // message 5 sets the binder.
            synchronized(serviceLock) {
                if (netcoreService == null) {
                    LonglinkLogger.instance.warn(TAG, "handleMessage: netcoreService is null, bind service now")
                    appContext?.let {
                        try {
                            val serviceIntent = Intent()
                            // Targets an explicit component in the app's own package, created if
                            // needed through BIND_AUTO_CREATE; an exception is logged and the 500
                            // ms retry still happens.
                            serviceIntent.setClassName(it.packageName ?: "", "com.lorvodex.xynetcore.NetcoreService")
                            it.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            LonglinkLogger.instance.error(TAG, "Exception while sAppContext.bindService", e)
                        }
                    }
                    workingHandler.sendMessageDelayed(workingHandler.obtainMessage(msg.what), 500)
                    return true
                }
            }

            // Message 1 has no branch here, so once the service is bound it does nothing.
            when (msg.what) {
                2 -> {
                    LonglinkLogger.instance.info(TAG, "handleMessage: handle pending runnables")
                    // Copies and clears the queue under the lock, then runs the actions outside
                    // it, so actions enqueued meanwhile go to the next drain and enqueueAction
                    // never waits on a running action.
                    val handlingRunnables = LinkedList<Action>()
                    synchronized(pendingActions) {
                        handlingRunnables.addAll(pendingActions)
                        pendingActions.clear()
                    }

                    handlingRunnables.forEach {
                        it.execute()
                    }
                }
                3 -> {
                    LonglinkLogger.instance.info(TAG, "handleMessage: checkingServiceAlive")
                    checkServiceAlive()
                }
                4 -> {
                    // A maxRetry of 0 or less, including no config, disables the kill. Example:
                    // with maxRetry 3, the third failure brings failureCount to 3, and this branch
                    // resets it to 0 and kills the matching process.
                    val maxRetry = longlinkConfig?.maxRetry ?: 0

                    if (maxRetry > 0 && failureCount >= maxRetry) {
                        failureCount = 0
                        try {
                            // If appContext is null, the cast throws and the catch below absorbs
                            // it, as it does any error from the process lookup or the kill.
                            val am = appContext?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                            val runningAppProcessInfo = am.runningAppProcesses
                            val mainPkgName = appContext?.packageName
                            val longlinkProcesses = ArrayList<ActivityManager.RunningAppProcessInfo>()
                            runningAppProcessInfo.forEach {
                                // Matches only the process named with the package name followed by
                                // ":longlink".
                                if (it.processName == "$mainPkgName:longlink") {
                                    longlinkProcesses.add(it)
                                }
                            }

                            longlinkProcesses.forEach {
                                LonglinkLogger.instance.info(TAG, "handleMessage: kill longlink process")
                                android.os.Process.killProcess(it.pid)
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            return true
        }

    }

    /**
     * onServiceConnected runs on the main thread; it forwards the binder as message 5, so init and
     * all service calls stay on the working thread.
     */
    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            workingHandler.obtainMessage(5, service).sendToTarget()
        }

        // Clears the binder under the lock so queued work goes back to waiting, then posts message
        // 1 to restart the bind loop.
        override fun onServiceDisconnected(name: ComponentName) {
            LonglinkLogger.instance.error(TAG, "onServiceDisconnected: $name")
            synchronized(serviceLock) {
                netcoreService = null
            }
            //服务挂了，尝试重连
            workingHandler.obtainMessage(1).sendToTarget()
        }
    }

    /**
     * Passed to netcoreService.init; the service calls these methods to deliver data and events,
     * and most of them forward to clientCallback with defaults when it is null.
     */
    private val netcoreCallback = object : LonglinkCallback.NetcoreCallback() {

        // Signals go to the same chat listener as chat messages, but this returns a literal 0
        // rather than ErrorCode.EOK.
        override fun onSignal(bytes: ByteArray?): Int {
            val callback = synchronized(LonglinkClient) { chatCallback }
            LonglinkLogger.instance.info(TAG, "onSignal recvd, chatCallback= $callback")
            callback?.onChat(bytes)
            return 0
        }

        override fun onChat(bytes: ByteArray?): Int {
            val callback = synchronized(LonglinkClient) { chatCallback }
            LonglinkLogger.instance.info(TAG, "onChat recvd, chatCallback= $callback")
            callback?.onChat(bytes)
            return ErrorCode.EOK.value()
        }

        // Parses the envelope and drops it without notice when parsing fails, the packet is
        // missing, or topic or payload is blank. Otherwise it passes timestamp, pushId and payload
        // to the topic's listener. Always returns 0.
        override fun onPush(bytes: ByteArray?): Int {
            LonglinkLogger.instance.info(TAG, "onPush recvd")
            bytes?.let {
                val pushEnvelope: PushEnvelope? = try {
                    PushEnvelope.parseFrom(bytes)
                } catch (e: InvalidProtocolBufferException) {
                    null
                }
                val pushPacket: PushPacket? = pushEnvelope?.getPacket()
                pushPacket?.let {
                    LonglinkLogger.instance.info(TAG, "recvd push: ${pushPacket.topic}, ${pushPacket.payload}")
                    if (pushPacket.topic.isNullOrBlank() || pushPacket.payload.isNullOrBlank()) {
                        return@let
                    } else {
                        // Listeners are copied out under the lock and called after it is released;
                        // map keys are unique, so at most one listener matches.
                        val callbacks = mutableListOf<PushCallback>()
                        synchronized(topicCallbacks) {
                            for ((key, value) in topicCallbacks) {
                                if (key == pushPacket.topic) {
                                    callbacks.add(value)
                                }
                            }
                        }
                        if (callbacks.isEmpty()) {
                            LonglinkLogger.instance.error(TAG, "no callback for topic:${pushPacket.topic}")
                        }
                        val pushData = PushCallback.PushData(pushPacket.timestamp, pushPacket.pushId, pushPacket.payload)
                        LonglinkLogger.instance.info(TAG, "pushData: ts:${pushPacket.timestamp}, pushId:${pushPacket.pushId}, payload:${pushPacket.payload}")
                        for (callback in callbacks) {
                            LonglinkLogger.instance.info(TAG, "callback push: callback= $callback")
                            callback.onPush(pushData)
                        }
                    }
                }
            }
            return 0
        }

        override fun isAppForeground(): Boolean {
            return clientCallback?.isAppForeground() ?: false
        }

        override fun onKicked(reason: String?) {
            LonglinkLogger.instance.info(TAG, "onKicked: $reason")
            clientCallback?.onKicked(reason)
        }

        // Maps the numeric state to a name, for example 2 becomes kConnected; values outside 0 to
        // 4 are still passed on with the name unknown.
        override fun onLongLinkStatusChange(status: Int) {
            var stateStr = "unknown"
            when (status) {
                0 -> {
                    stateStr = "kConnectIdle"
                }
                1 -> {
                    stateStr = "kConnecting"
                }
                2 -> {
                    stateStr = "kConnected"
                }
                3 -> {
                    stateStr = "kDisConnected"
                }
                4 -> {
                    stateStr = "kConnectFailed"
                }
            }
            LonglinkLogger.instance.info(TAG, "onLongLinkStatusChange: $status")
            clientCallback?.onLongLinkStatusChange(status, stateStr)
        }

        // Returns an empty array when there is no client callback or it returns null; the time the
        // lookup took is logged.
        override fun onNewDns(host: String?): Array<String> {
            val start = SystemClock.elapsedRealtime()
            val result = clientCallback?.onNewDns(host) ?: emptyArray()
            val costs = SystemClock.elapsedRealtime() - start
            val ipStr = result.joinToString(prefix = "[", postfix = "]")
            LonglinkLogger.instance.info(TAG, "onNewDns: $host: $ipStr, costs:$costs")
            return result
        }

        // Session states use negative codes, for example -3 is reported as ELoggedIn; any other
        // value is named unknown.
        override fun onSessionStatusChanged(status: Int) {
            var stateStr = "unknown"

            when (status) {
                -1 -> {
                    stateStr = "EIdle"
                }
                -2 -> {
                    stateStr = "ELoggingIn"
                }
                -3 -> {
                    stateStr = "ELoggedIn"
                }
                -4 -> {
                    stateStr = "ELoggingOut"
                }
                -5 -> {
                    stateStr = "EEnd"
                }
            }
            LonglinkLogger.instance.info(TAG, "onSessionStatusChanged: $status")
            clientCallback?.onSessionStatusChanged(status, stateStr)
        }

        override fun reportTaskProfile(profile: ByteArray?) {
            clientCallback?.reportTaskProfile(profile)
        }

        override fun reportConnectProfile(profile: ByteArray?) {
            clientCallback?.reportConnectProfile(profile)
        }

        override fun reportDnsProfile(profile: ByteArray?) {
            clientCallback?.reportDnsProfile(profile)
        }

        override fun reportNoopProfile(profile: ByteArray?) {
            clientCallback?.reportNoopProfile(profile)
        }

        override fun reportNetworkDetectResult(success: Boolean) {
            clientCallback?.reportNetworkDetectResult(success)
        }

        // Returns false when no client callback is registered.
        override fun requestLogin(accountInfo: AccountInfo, deviceInfo: DeviceInfo): Boolean {
            LonglinkLogger.instance.info(TAG, "requestLogin: clientCallback = $clientCallback")
            return clientCallback?.requestLogin(accountInfo, deviceInfo) ?: false

        }
    }

    /**
     * A unit of queued work that message 2 runs on the working thread; execute logs the elapsed
     * time around run and does not catch exceptions from it.
     */
    abstract class Action(val name: String) {

        abstract fun run()

        fun execute() {
            val startTime = SystemClock.elapsedRealtime()

            run()

            val costs = SystemClock.elapsedRealtime() - startTime

            LonglinkLogger.instance.info(TAG, "Action:[$name] costs: $costs")
        }
    }

    /**
     * A RemoteException posts message 3 so the liveness check can rebind; the login itself is not
     * queued again.
     */
    class LoginTask(private val accountInfo: AccountInfo, private val deviceInfo: DeviceInfo, actionName: String) : Action(actionName) {
        override fun run() {

            LonglinkLogger.instance.info(TAG, "call netcoreService?.login: ${accountInfo.app}: ${accountInfo.app}, ${accountInfo.sid}")
            synchronized(serviceLock) {
                try {
                    netcoreService?.login(accountInfo, deviceInfo)
                } catch (e: RemoteException) {
                    workingHandler.obtainMessage(3).sendToTarget()
                    e.printStackTrace()
                    LonglinkLogger.instance.error(TAG, "RemoteException while calling netcoreService?.login: " +
                            "${accountInfo.app}: ${accountInfo.app}, ${accountInfo.sid}", e)
                }
            }
        }
    }

    /**
     * Sends one task and routes its status and response back through a TaskWrapper stub, which
     * also feeds the failure counter that drives message 4.
     */
    class SendTaskAction(private val task: NetcoreTask, actionName: String) : Action(actionName) {
        override fun run() {
            LonglinkLogger.instance.info(TAG, "call netcoreService?.sendTask: buziId: ${task.properties.taskType}")
            val taskWrapper = object : TaskWrapper.Stub() {

                // The task's onStatus always runs first. With maxRetry 0 or less, nothing is
                // counted. Otherwise status 0 resets failureCount, and any other status increments
                // it and posts message 4.
                override fun updateTask(totalLengthOrStatus: Int, status: Int) {
                    task.onStatus(totalLengthOrStatus, status)
                    val maxRetry = longlinkConfig?.maxRetry ?: 0
                    when {
                        maxRetry <= 0 //外面不控制重连容错
                        -> return
                        status != 0 -> {
                            failureCount += 1
                            workingHandler.obtainMessage(4).sendToTarget()
                        }

                        else -> failureCount = 0
                    }
                }

                override fun getData(): ByteArray? {
                    return task.request
                }

                override fun sendData(response: ByteArray?) {
                    task.onResponse(response)
                }
            }
            try {
                synchronized(serviceLock) {
                    netcoreService?.let {
                        val properties = task.properties
                        // The id returned by the service is written into the task's own properties
                        // object, so the task sees its id afterwards.
                        properties.taskId = it.sendTask(taskWrapper, properties)
                        LonglinkLogger.instance.info(TAG, "call netcoreService?.sendTask: buziId: ${task.properties.taskType}, taskid:${task.properties.taskId}")
                    } ?: let {
                        workingHandler.obtainMessage(3).sendToTarget()
                        LonglinkLogger.instance.error(TAG, "call netcoreService?.sendTask: netcoreService is null")
                        task.onStatus(100, 101)
                        failureCount += 1
                        workingHandler.obtainMessage(4).sendToTarget()
                    }
                }
            } catch (e: RemoteException) {
                // A failed sendTask gives the task onStatus(100, 102) and counts a failure,
                // whatever maxRetry is.
                e.printStackTrace()
                LonglinkLogger.instance.error(TAG, "call netcoreService?.sendTask", e)
                task.onStatus(100, 102)
                failureCount += 1
                workingHandler.obtainMessage(4).sendToTarget()
            }
        }
    }

    /**
     * Passes the app's foreground state to the service; a RemoteException posts message 3.
     */
    class ForegroundTask(private val isForeground: Boolean, actionName: String) : Action(actionName) {
        override fun run() {
            LonglinkLogger.instance.info(TAG, "call netcoreService?.onForeground: $isForeground")
            synchronized(serviceLock) {
                try {
                    netcoreService?.onForeground(isForeground)
                } catch (e: RemoteException) {
                    workingHandler.obtainMessage(3).sendToTarget()
                    e.printStackTrace()
                    LonglinkLogger.instance.error(TAG, "RemoteException while calling netcoreService?.onForeground: $isForeground", e)
                }
            }
        }

    }

    /**
     * Calls logout and only prints errors; only simulateNetworkChange queues it.
     */
    class LogoutTask(actionName: String) : Action(actionName) {
        override fun run() {
            synchronized(serviceLock) {
                try {
                    netcoreService?.logout()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Each call registers a new listener, replacing any earlier one for the same topic, and
     * returns a stream with no replay, so pushes before subscription are lost. Disposing removes
     * the topic entry, and observers run on the computation scheduler.
     */
    fun observePush(topic: String): Observable<PushCallback.PushData> {
        val publish = PublishSubject.create<PushCallback.PushData>()
        addTopicCallback(topic, object : PushCallback {
            override fun onPush(pushData: PushCallback.PushData) {
                LonglinkLogger.instance.info(TAG, "publish push: $topic")
                publish.onNext(pushData)
            }

        })

        return publish.doOnDispose {
            removeTopicCallback(topic)
        }.observeOn(Schedulers.computation())
    }

    /**
     * Each call replaces the single chat listener, null payloads are skipped, and disposing the
     * stream does not unregister the listener.
     */
    fun observeChat(): Observable<ByteArray> {
        val publish = PublishSubject.create<ByteArray>()
        setChatCallback(object : ChatCallback {
            override fun onChat(bytes: ByteArray?) {
                LonglinkLogger.instance.info(TAG, "publish onChat")
                bytes?.let {
                    publish.onNext(it)
                }
            }
        })

        return publish.observeOn(Schedulers.computation())
    }

    //仅供测试使用
    fun simulateNetworkChange() {
        // Queued like any other action, so it waits for the bind before the logout reaches the
        // service.
        enqueueAction(LogoutTask("debugNetworkChange"))
    }
}
