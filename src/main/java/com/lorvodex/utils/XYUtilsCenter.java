/*
 * Keeps a process-wide handle on the Application and tracks its activities through lifecycle
 * callbacks, so any code can ask for the current context, the top activity or whether the app is
 * in the foreground. setApplication registers the shared ActivityTracker with the Application.
 * From then on the tracker keeps an ordered list of live activities, a started-activity count that
 * decides foreground and background, and per-activity destroy listeners. When nothing has been
 * set, the getters read the Application or activity records from the hidden ActivityThread class
 * by reflection. The FileProvider subclass lets the platform start initialization when it creates
 * providers.
 */
package com.lorvodex.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import app.notification.ChannelConfig;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class XYUtilsCenter {
    /**
     * Single tracker shared by every static accessor; its lists stay empty until setApplication
     * registers it with an Application.
     */
    public static final ActivityTracker tracker   = new ActivityTracker();
    /**
     * Bound to the main looper, so tasks posted through it run on the UI thread whichever thread
     * posts them.
     */
    public static final Handler         mainHandler = new Handler(Looper.getMainLooper());
    public static        ChannelConfig   callback    = null;
    public static        boolean         debug;
    /**
     * Only set through setApplication; once held, it is replaced only by an Application of a
     * different class.
     */
    @SuppressLint("StaticFieldLeak")
    public static        Application     application;

    public static ActivityTracker getTracker() {
        return tracker;
    }

    /**
     * On the first call, a null argument falls back to the reflective lookup, which throws
     * NullPointerException if it finds nothing. Later, a null argument is ignored, and so is one
     * of the same class even if it is another instance. A different class unregisters the tracker
     * from the old Application, clears its tracked activities and registers it with the new one.
     */
    public static void setApplication(Application app) {
        if (application == null) {
            if (app == null) {
                application = getApplicationReflectively();
            } else {
                application = app;
            }

            application.registerActivityLifecycleCallbacks(tracker);
        } else {
            if (app != null) {
                if (app.getClass() != application.getClass()) {
                    application.unregisterActivityLifecycleCallbacks(tracker);
                    tracker.activities.clear();
                    application = app;
                    application.registerActivityLifecycleCallbacks(tracker);
                }
            }
        }
    }

    public static void initFromContext(Context context) {
        if (context == null) {
            setApplication(getApplicationReflectively());
        } else {
            // Casts the application context, so a context whose application context is not an
            // Application throws ClassCastException.
            setApplication((Application) context.getApplicationContext());
        }
    }

    public static void runOnMainThread(Runnable task) {
        // Runs inline when already on the main thread, so the task finishes before this returns;
        // otherwise it is queued to run later.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else mainHandler.post(task);
    }

    public static void runOnMainThreadDelayed(Runnable task, long delayMillis) {
        // Always posts, even from the main thread, so the task never runs before this method
        // returns.
        mainHandler.postDelayed(task, delayMillis);
    }

    public static void setCallback(ChannelConfig callback) {
        XYUtilsCenter.callback = callback;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static LinkedList<Activity> getActivities() {
        // Returns the tracker's live list itself, so callers see later changes and any change they
        // make alters tracking.
        return tracker.activities;
    }

    public static Application getApp() {
        return getApplication();
    }

    public static Application getApplication() {
        // A null field triggers the reflective lookup, and passing its result to setApplication
        // also registers the tracker on this first get.
        Application app = application;
        if (app != null) return app;
        Application app2 = getApplicationReflectively();
        setApplication(app2);
        return app2;
    }

    public static Application getApplicationReflectively() {
        try {
            // ActivityThread is a hidden platform class; currentActivityThread is static, hence
            // the null receiver, and getApplication is then called on the returned instance.
            @SuppressLint("PrivateApi")
            Class<?>    activityThread = Class.forName("android.app.ActivityThread");
            Method      currentMethod  = activityThread.getMethod("currentActivityThread");
            Object      activityObject = currentMethod.invoke(null);
            Method      getAppMethod   = activityThread.getMethod("getApplication");
            Application application    = (Application) getAppMethod.invoke(activityObject);
            if (application == null) {
                throw new NullPointerException("u should init first");
            }
            return application;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }

    public static Context getCurrentContext() {
        if (isForeground()) {
            Activity topActivity = tracker.getTopActivity();
            return topActivity != null ? topActivity : XYUtilsCenter.getApplication();
        }
        return XYUtilsCenter.getApplication();
    }

    public static Context getContext() {
        return getCurrentContext();
    }

    public static Activity getTopActivity() {
        return tracker.getTopActivity();
    }

    public static boolean isForeground() {
        return !tracker.isBackground();
    }

    public interface ActivityDestroyListener {
        void onActivityDestroyed(Activity activity);
    }

    /**
     * Lifecycle callback that keeps activities ordered with the most recently tracked one last,
     * and counts started activities to tell foreground from background.
     */
    public static class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        public final         LinkedList<Activity>                                 activities         = new LinkedList<Activity>();
        /**
         * Keyed by a caller-chosen owner object, so adding under an existing key replaces that
         * listener and removeListener needs the same key.
         */
        public final         ConcurrentHashMap<Object, ForegroundListener>        listeners          = new ConcurrentHashMap<Object, ForegroundListener>();
        /**
         * Destroy listeners per activity; an entry is dropped once its activity is destroyed and
         * its listeners have run.
         */
        public final         ConcurrentHashMap<Activity, Set<ActivityDestroyListener>> destroyListeners  = new ConcurrentHashMap<Activity, Set<ActivityDestroyListener>>();
        /**
         * Starts minus stops, leaving out configuration changes; reaching zero or below marks the
         * app as in the background.
         */
        public               int                                                  startedCount       = 0;
        // Goes negative while an activity is stopped for a configuration change, so its restart is not counted again
        public               int                                                  configChangingCount = 0;
        /**
         * Starts true, so the first onActivityStarted reports a change to foreground.
         */
        public               boolean                                              background         = true;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            trackActivity(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removed before listeners run, so a listener calling getTopActivity no longer gets
            // the destroyed activity from the list.
            activities.remove(activity);
            notifyActivityDestroyed(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            trackActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // While in the background the activity is not reordered here; onActivityCreated and
            // onActivityResumed track it instead.
            if (!this.background) trackActivity(activity);
            // Worked example: A starts, startedCount 1. Rotating stops A with
            // isChangingConfigurations true, so configChangingCount becomes -1 and startedCount
            // stays 1. The recreated A's start brings configChangingCount back to 0 without
            // counting again, so no background or foreground change is sent.
            if (this.configChangingCount < 0) ++this.configChangingCount;
            else ++this.startedCount;
            // Only the change from background dispatches, so a second activity starting while in
            // the foreground sends nothing.
            if (this.background) {
                this.background = false;
                dispatchForegroundChange(true, activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity.isChangingConfigurations()) --this.configChangingCount;
            else {
                --this.startedCount;
                // Any count at or below zero counts as background, not just an exact zero.
                if (this.startedCount <= 0) {
                    this.background = true;
                    dispatchForegroundChange(false, activity);
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public Activity getTopActivity() {
            // Prefers the last tracked activity; only an empty list leads to the reflective scan,
            // whose result is tracked so later calls find it in the list.
            if (!this.activities.isEmpty()) {
                Activity topActivity = this.activities.getLast();
                if (topActivity != null) return topActivity;
            }
            Activity topActivity = getActivityByReflect();
            if (topActivity != null) trackActivity(topActivity);
            return topActivity;
        }

        public boolean isBackground() {
            return this.background;
        }

        public void removeListener(Object object) {
            this.listeners.remove(object);
        }

        public void addListener(Object object, ForegroundListener listener) {
            this.listeners.put(object, listener);
        }

        public void notifyActivityDestroyed(Activity activity) {
            // Keys are matched by identity. After an activity's listeners run, its entry is
            // removed, so each fires at most once. ConcurrentHashMap iterators allow that removal
            // during the loop without ConcurrentModificationException.
            for (Map.Entry<Activity, Set<ActivityDestroyListener>> entry : destroyListeners.entrySet()) {
                if (entry.getKey() == activity) {
                    for (ActivityDestroyListener listener : entry.getValue()) {
                        listener.onActivityDestroyed(activity);
                    }
                    removeDestroyListeners(activity);
                }
            }
        }

        public void addActivityDestroyListener(Activity activity, ActivityDestroyListener listener) {
            // A null activity or listener is ignored, and a listener already registered for the
            // activity is not added twice.
            if (activity == null || listener == null) {
                return;
            }

            Set<ActivityDestroyListener> listeners;
            if (!destroyListeners.containsKey(activity)) {
                listeners = new HashSet<ActivityDestroyListener>();
                destroyListeners.put(activity, listeners);
            } else {
                listeners = destroyListeners.get(activity);
                if (listeners.contains(listener)) {
                    return;
                }
            }

            listeners.add(listener);
        }

        public void dispatchForegroundChange(boolean foreground, Activity activity) {
            if (listeners.isEmpty()) return;
            // ConcurrentHashMap gives no defined order, so which listener is called first is not
            // fixed.
            for (ForegroundListener listener : listeners.values()) {
                if (listener == null) {
                    return;
                } else if (foreground) {
                    listener.onForeground(activity);
                } else {
                    listener.onBackground();
                }
            }
        }

        // Returns the first non-paused activity from ActivityThread's internal activity records
        public Activity getActivityByReflect() {
            // A missing class, method or field is printed and yields null. Records are visited in
            // the map's iteration order, so with several unpaused records the one returned depends
            // on that order.
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Method    method        = activityThread.getMethod("currentActivityThread");
                Object    currentThread = method.invoke(null);
                Field     mActivityList = activityThread.getDeclaredField("mActivityList");
                mActivityList.setAccessible(true);
                Map<?, ?> map = (Map<?, ?>) mActivityList.get(currentThread);
                if (map == null) return null;
                for (Object record : map.values()) {
                    Class<?> activityClazz   = record.getClass();
                    Field    pausedField     = activityClazz.getDeclaredField("paused");
                    pausedField.setAccessible(true);
                    if (pausedField.getBoolean(record)) {
                        continue;
                    }
                    Field    activityField   = activityClazz.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(record);
                }
                return null;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return null;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                return null;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return null;
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                return null;
            }
        }

        public void removeDestroyListeners(Activity activity) {
            if (activity == null) return;
            destroyListeners.remove(activity);
        }

        public void trackActivity(Activity activity) {
            // Activities of this class never enter the list, so they are never returned from it as
            // the top activity.
            if ("com.lorvodex.utils.core.PermissionUtils$PermissionActivity".equals(activity.getClass().getName())) {
                return;
            }
            // Moves a tracked activity to the end: with [A, B], tracking A gives [B, A], tracking
            // B leaves it as it is, and a new C is appended.
            if (this.activities.contains(activity)) {
                if (!this.activities.getLast().equals(activity)) {
                    this.activities.remove(activity);
                    this.activities.addLast(activity);
                }
            } else {
                this.activities.addLast(activity);
            }
        }
    }

    public static interface ForegroundListener {
        public void onForeground(Activity activity);

        public void onBackground();
    }

    public static final class FileProvider4UtilCode extends FileProvider {
        @Override
        public boolean onCreate() {
            // The platform creates content providers before Application.onCreate runs, so
            // declaring this provider initializes the center early with no explicit setup call.
            initFromContext(this.getContext());
            return true;
        }
    }
}
