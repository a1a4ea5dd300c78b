/*
 * Keeps one process-wide list of subscribed plugins in the companion object, shared by every
 * instance. invoke() on any instance routes an ArgModel to the first listed plugin whose
 * HorizonSubscriber has the method. A plugin's subscriber exists only between addSubscriber() and
 * removeSubscriber(). getInstance() lets a subclass redirect both calls to another object.
 */
package com.lorvodex.bridgecore

import android.content.Intent
import app.horizon.model.ArgModel
import app.horizon.model.HorizonResult
import app.horizon.model.HorizonStatus
import app.horizon.subscriber.HorizonSubscriber
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Core of the JS bridge. A plugin subclass registers its methods in horizonSubscriberRegister();
 * addSubscriber() makes them reachable, removeSubscriber() takes them away. Any instance can run a
 * call: invoke() finds the subscribed plugin that offers the method, most recently added first.
 */
open class XYHorizonInstance {

    var horizonSubscriber: HorizonSubscriber? = null
        private set

    open fun getInstance(): XYHorizonInstance {
        return this
    }

    /**
     * Registers this plugin's methods on horizonSubscriber; a plain instance offers none.
     */
    open fun horizonSubscriberRegister() {
    }

    fun addSubscriber() {
        val instance = getInstance()
        // A second add does nothing, so a plugin is never listed twice and its methods are not
        // registered a second time.
        if (instance.horizonSubscriber != null) {
            return
        }
        // The subscriber must exist before horizonSubscriberRegister() runs, because the plugin
        // registers its methods onto it.
        instance.horizonSubscriber = HorizonSubscriber(instance)
        instance.horizonSubscriberRegister()
        // Inserting at index 0 gives the newest plugin priority. If plugins A and then B both
        // offer a method, invoke() picks B until B is removed.
        subscribed.add(0, instance)
    }

    fun removeSubscriber() {
        val instance = getInstance()
        subscribed.remove(instance)
        instance.horizonSubscriber = null
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    open fun onDestroy() {
    }

    /**
     * Runs one call. A handler's HorizonResult goes to the call's callback at once; an asynchronous
     * handler answers through that callback itself. An unknown method or a failing handler is
     * answered with ERROR_CODE.
     */
    fun invoke(argModel: ArgModel) {
        // firstOrNull walks a snapshot of the copy-on-write list, so plugins added or removed
        // during the search do not disturb it.
        val subscriber = subscribed.firstOrNull { it.horizonSubscriber?.has(argModel.method) == true }?.horizonSubscriber
        if (subscriber == null) {
            argModel.callback?.onResult(
                HorizonResult(HorizonStatus.ResultCode.ERROR_CODE.code, "method not supported: ${argModel.method}", null))
            return
        }
        val result = try {
            subscriber.handle(argModel)
        } catch (e: Exception) {
            // The exception's message becomes the result text, or its toString() when the message
            // is null.
            HorizonResult(HorizonStatus.ResultCode.ERROR_CODE.code, e.message ?: e.toString(), null)
        }
        // Any other return value, including null, sends nothing here, and the handler stays
        // responsible for answering.
        if (result is HorizonResult) {
            argModel.callback?.onResult(result)
        }
    }

    companion object {
        private val subscribed = CopyOnWriteArrayList<XYHorizonInstance>()
        private val methodWhiteList: MutableList<String> = CopyOnWriteArrayList()

        /**
         * Hands an activity result to every subscribed plugin.
         */
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            subscribed.forEach { it.onActivityResult(requestCode, resultCode, data) }
        }

        fun getMethodWhiteList(): MutableList<String> {
            return methodWhiteList
        }
    }
}
