/*
 * Keeps a single floating button, built by reflection from a configured class, attached to the
 * content frame of each resumed activity and detached when that activity pauses. After init
 * registers the lifecycle callbacks, the setters or setParams supply the class, click action,
 * condition, text and vertical offset. showFloatButtonIfValid checks the condition, turns on the
 * enabled flag, rebuilds the view if the weak reference is empty and records the host activity's
 * hash code. destroyFloatingButton detaches the view only from recorded activities, and destroy
 * turns the flag off so later resumes show nothing.
 */
package com.lorvodex.xhs.view.floatingview

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.util.ScreenUtils
import app.common.utils.core.lifecycle.ActivityLifecycleAdapter
import app.log.AppLogger
import com.lorvodex.xhs.activity.SplashActivity
import com.lorvodex.xhs.routers.RouterPageActivity
import com.lorvodex.xhstheme.arch.BaseActivity
import java.lang.ref.WeakReference
import kotlin.math.min

object FloatActionButtonManager {
    const val TAG = "FloatActionButtonManager"
    /**
     * Weak, so a detached view may be collected; the next show then builds a fresh instance.
     */
    private var mViewReference: WeakReference<AbstractFloatActionButton>? = null
    private var mClazz: Class<out AbstractFloatActionButton>? = null
    private var enable = false
    private var condition: () -> Boolean = { false }
    private var onClick: (() -> Unit) = {  }
    private var interceptFinish = false
    /**
     * Default offset is 83% of screen height, e.g. 2000 px gives 1660.
     */
    private var transY = ScreenUtils.getScreenHeight() * 83 / 100
    private var content: String = ""
    /**
     * Holds hash codes rather than activities, so no activity is kept alive; only activities
     * listed here lose the view on pause.
     */
    private val savedActivityList = arrayListOf<Int>()

    private val activityLifecycleCallbacks by lazy {
        object : ActivityLifecycleAdapter() {
            override fun onActivityPaused(activity: Activity) {
                AppLogger.log(TAG, "onActivityPaused - activity = $activity")
                // Until a show succeeds, pausing never touches any view.
                if (!enable) return
                destroyFloatingButton(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                AppLogger.log(TAG, "onActivityResumed - activity = $activity")
                // Splash and router pages never receive the button.
                if (activity is SplashActivity) return
                if (activity is RouterPageActivity) return
                showFloatButtonIfValid(activity)
            }
        }
    }

    @JvmStatic
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    @JvmStatic
    fun setEvokeSource(clazz: Class<out AbstractFloatActionButton>) {
        mClazz = clazz
    }

    fun setParams(transY: Int, evokeSource: Class<out AbstractFloatActionButton>, onClick: () -> Unit, condition: () -> Boolean, content: String = "", interceptFinish: Boolean = false) {
        this.transY = transY
        setOnclickAction(onClick)
        setEvokeSource(evokeSource)
        setEvokeCondition(condition)
        this.interceptFinish = interceptFinish
        // A blank value keeps the previously set text.
        if (content.isNotBlank()) setContent(content)
    }

    @JvmStatic
    fun setOnclickAction(onClick: () -> Unit) {
        this.onClick = onClick
    }

    @JvmStatic
    fun setContent(content: String) {
        this.content = content
    }

    @JvmStatic
    fun setEvokeCondition(condition: () -> Boolean) {
        this.condition = condition
    }

    private fun setFinishIntercept(activity: Activity) {
        if (!interceptFinish) return
        val baseActivity = (activity as? BaseActivity) ?: return
        // While the button is active, finishing the activity runs the click action first
        baseActivity.setFinishInterceptor {
            // While disabled the interceptor returns false and the normal finish proceeds;
            // otherwise it clears itself before calling finish so that second finish is not
            // intercepted again.
            if (!enable) return@setFinishInterceptor false
            onClick()
            (it as BaseActivity).setFinishInterceptor(null)
            it.finish()
            return@setFinishInterceptor true
        }
    }

    private fun initView(context: Context, onClick: () -> Unit): AbstractFloatActionButton? {
        try {
            // The class needs a public constructor taking only a Context; any failure is logged
            // and leaves the reference as it was.
            val view = mClazz?.getConstructor(Context::class.java)?.newInstance(context)
            view?.let {
                it.setOnButtonClickListener { onClick() }
                // Clamped to screen height, e.g. 3000 on a 2400 px screen gives 2400.
                it.translationY = min(ScreenUtils.getScreenHeight(), transY).toFloat()
                it.setContent(content)
                mViewReference = WeakReference(it)
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        return mViewReference?.get()
    }

    @JvmStatic
    fun showFloatButtonIfValid(activity: Activity): FloatActionButtonManager {
        if (!condition()) return this
        // The interceptor is installed only when switching from disabled to enabled, so only that
        // first activity gets it.
        if (!enable) {
            setFinishIntercept(activity)
        }
        enable = true
        val rootView = activity.window?.decorView?.rootView ?: return this
        val parent = rootView.findViewById<View>(android.R.id.content) as FrameLayout

        // One view instance, built on the application context, is reused across activities.
        if (mViewReference?.get() == null) {
            initView(activity.applicationContext, onClick)
        }
        if (mViewReference != null) {
            // Added only when unattached; the paused activity has already removed it, so the next
            // resumed one can take it.
            if (mViewReference?.get()?.parent == null) {
                parent.addView(mViewReference?.get())
                if (!savedActivityList.contains(activity.hashCode())) {
                    savedActivityList.add(activity.hashCode())
                }
            }
        }
        return this
    }

    @JvmStatic
    fun destroyFloatingButton(activity: Activity?): FloatActionButtonManager {
        mViewReference?.get() ?: return this
        // A null activity detaches the view from any parent and forgets every recorded activity.
        if (activity == null) {
            savedActivityList.clear()
            (mViewReference?.get()?.parent as? ViewGroup)?.removeView(mViewReference?.get())
            return this
        }
        if (savedActivityList.contains(activity.hashCode())) {
            savedActivityList.remove(activity.hashCode())
            (mViewReference?.get()?.parent as? ViewGroup)?.removeView(mViewReference?.get())
        }
        return this
    }

    @JvmStatic
    fun destroy() {
        if (!enable) return
        enable = false
        destroyFloatingButton(null)
        // With the condition reset, later resumes return early until a new condition is set.
        setEvokeCondition { false }
    }
}
