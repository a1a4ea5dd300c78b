/*
 * Keeps exceptions thrown while the main thread's ActivityThread handler processes messages from
 * crashing the app when every stack frame, including each cause's frames, comes from framework
 * packages or from this class. installHook reads the current ActivityThread and its mH handler by
 * reflection and puts a new instance wrapping mH in mH's mCallback, replacing any callback already
 * there without calling it. From then on, each message goes to handleMessage, which records its
 * what code in a bounded queue shared by all instances and then runs mH.handleMessage. Such
 * framework exceptions are sent to Sentry and logged, and all others are rethrown.
 */
package com.lorvodex.xhs.crash.handler

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import io.sentry.core.Sentry
import app.log.AppLogger
import java.lang.reflect.Field

/**
 * 使用代理劫持ActivityThread的Callback来捕获主线程的异常
 */
@SuppressLint("PrivateApi")
class XYActivityThreadCallback(private val mPreHandler: Handler) : Handler.Callback {

    /**
     * Wraps each exception that is not rethrown, so Sentry reports them under this type with the
     * real exception as the cause.
     */
    class ActivityThreadCallbackException(t: Throwable) : Exception(t)

    companion object {
        /**
         * Prefixes are matched against frame class names. The entry for this class's name also
         * matches its nested classes, such as the companion, so the hook's own frames count as
         * system frames.
         */
        private val ignoredPrefixes =
                arrayListOf("java.", "android.", "androidx.", "dalvik.", "com.android.", XYActivityThreadCallback::class.java.name)

        fun installHook() {
            try {
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val sCurrentActivityThread: Any? = getFieldValue(activityThreadClass, null, "sCurrentActivityThread")
                // sCurrentActivityThread is static, so it is read with a null receiver. mH is an
                // instance field, so it is read from that object.
                val mH = getDeclaredField(activityThreadClass, "mH").get(sCurrentActivityThread) as Handler
                // 在ActivityThread初始化之后用代理替换mCallback，第一时间捕获异常
                setFieldValue(Handler::class.java, mH, "mCallback", XYActivityThreadCallback(mH))
            } catch (t: Throwable) {
                print("activityThread handler proxy hook failed $t")
            }
        }

        /**
         * The last messages that mH handled through this callback, oldest first: their what codes.
         */
        private const val MAX_RECORDS = 20
        /**
         * Holds at most MAX_RECORDS codes. Both methods that touch it are synchronized on the
         * companion.
         */
        private val records = ArrayDeque<Int>()

        @Synchronized
        private fun record(what: Int) {
            // When the queue is full, the oldest code is dropped first. For example, the 21st
            // message removes the first code, so the size stays at 20.
            if (records.size == MAX_RECORDS) {
                records.removeFirst()
            }
            records.addLast(what)
        }

        /**
         * The recent message codes as one line ("159,110,..."), for crash reports.
         */
        @Synchronized
        fun getRecords(): String = records.joinToString(",")

        fun findCallbackClassName(): String {
            try {
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val sCurrentActivityThread = getFieldValue(activityThreadClass, null, "sCurrentActivityThread")
                val mH = getDeclaredField(activityThreadClass, "mH").get(sCurrentActivityThread) as Handler
                // Returns "unknown" when mH has no callback, and also when any reflection step
                // throws.
                val mCallback = getFieldValue(Handler::class.java, mH, "mCallback") ?: return "unknown"
                return mCallback.javaClass.name
            } catch (t: Throwable) {
            }

            return "unknown"
        }

        private fun getFieldValue(clazz: Class<*>, obj: Any?, name: String?): Any? {
            val field = clazz.getDeclaredField(name!!)
            field.isAccessible = true
            return field.get(obj)
        }

        private fun setFieldValue(clazz: Class<*>, obj: Any?, name: String?, value: Any?) {
            val field = clazz.getDeclaredField(name!!)
            field.isAccessible = true
            field.set(obj, value)
        }

        private fun getDeclaredField(clazz: Class<*>, name: String?): Field {
            val field = clazz.getDeclaredField(name!!)
            field.isAccessible = true
            return field
        }

        private fun isSystemFrame(frameElement: StackTraceElement) =
                ignoredPrefixes.any { frameElement.className.startsWith(it) }

        /**
         * The check recurses down the cause chain and ends with true at a null cause. An exception
         * with an empty stack trace also passes, because all() on an empty array is true. An
         * exception with one app frame, such as a frame from com.lorvodex code, is rethrown.
         */
        private fun isSystemThrowable(t: Throwable?): Boolean {
            return if (t == null) {
                true
            } else {
                t.stackTrace.all(::isSystemFrame) && isSystemThrowable(t.cause)
            }
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        // The code is recorded before dispatch, so the message being handled when a crash happens
        // is already in getRecords.
        record(msg.what)
        try {
            mPreHandler.handleMessage(msg)
        } catch (throwable: Exception) {
            if (isSystemThrowable(throwable)) {
                Sentry.captureException(ActivityThreadCallbackException(throwable))
                AppLogger.error("xhs", "activityThread handle message error $throwable")
            } else {
                throw throwable
            }
        }
        // 消息已由mPreHandler处理，拦截以免重复处理
        return true
    }
}
