/*
 * Static helpers that turn a tab or view object into an Android View and run callbacks for it.
 * getTabView reads a Tab's mView field by reflection, and resolveView uses it for tabs and casts
 * anything else. subscribeDetach maps the object with ValueMapper on an IO thread and delivers it
 * to an ActionConsumer on the main thread. postWhenAttached defers an ActionRunnable until the
 * view is attached and removes it on detach. isContextAlive checks whether a Context leads to a
 * live Activity.
 */
package app.tab.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;

import app.widgets.WidgetsLogger;
import app.popup.listener.ViewListener;

import com.lorvodex.widgets.XYTabLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;

public abstract class TabViewHelper {
    /**
     * 拿到TabLayout Tab的View
     */
    public static View getTabView(XYTabLayout.Tab tab) {
        try {
            // getDeclaredField searches only the tab's runtime class, not its superclasses, so a
            // Tab subclass ends in NoSuchFieldException.
            Field mView = tab.getClass().getDeclaredField("mView");
            mView.setAccessible(true);
            return (View) mView.get(tab);
        } catch (NoSuchFieldException e) {
            WidgetsLogger.logException(e);
        } catch (IllegalAccessException e) {
            WidgetsLogger.logException(e);
        }
        // Both reflection failures are logged and reported as null instead of thrown, so callers
        // must handle a null View.
        return null;
    }

    public static View resolveView(Object obj) throws Exception {
        if (obj instanceof XYTabLayout.Tab) {
            return getTabView((XYTabLayout.Tab) obj);
        } else {
            // A non-Tab object is cast directly, so an object that is not a View throws
            // ClassCastException.
            return (View) obj;
        }
    }

    public static void bindDismiss(Object obj, Object customObj,
                            ViewListener callback) {
        // The custom object and the callback are wrapped in one ActionClickListener, which becomes
        // the callback for the asynchronous chain.
        subscribeDetach(obj, new ActionClickListener(customObj, callback));
    }

    @SuppressLint("CheckResult")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void subscribeDetach(Object obj,
                                        ViewListener callback) {
        // The returned Disposable is not kept, which is why the CheckResult lint warning is
        // suppressed.
        Observable.just(obj)
                //在IO线程中执行
                .subscribeOn(Schedulers.io())
                .map(ValueMapper.INSTANCE)
                //主线程监听处理
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer(callback, obj));
    }

    public static void bindWithView(Object obj, ViewListener callback, View view) {
        subscribeDetach(obj, callback);
    }

    /**
     * Calls the callback synchronously on the caller's thread, unlike the scheduled path in
     * subscribeDetach.
     */
    public static void notifyView(ViewListener callback, View view) {
        callback.onView(view);
    }

    public static void postWhenAttached(ViewListener listener, Object obj, View view) throws Exception {
        ActionRunnable runnable = new ActionRunnable(listener, view);

        // With no view the runnable is never posted; for a Tab the log line includes its custom
        // view, otherwise it says null.
        if (view == null) {
            View mV = obj instanceof XYTabLayout.Tab
                    ? ((XYTabLayout.Tab) obj).getCustomView()
                    : null;
            StringBuilder sb = new StringBuilder();
            sb.append("tab: mView反射失败 customView: ");
            sb.append(mV != null ? mV.toString() : "null");

            WidgetsLogger.log(sb.toString());
            return;
        }

        //判断view在Window中是否已经attach
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && view.isAttachedToWindow())
                ||
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && view.getWindowToken() != null)) {
            //如果View随Activity销毁，则删除runnable
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                // Nothing is needed on attach, because the runnable is posted right away below.
                public void onViewAttachedToWindow(View v) {
                }

                public void onViewDetachedFromWindow(View v) {
                    v.removeCallbacks(runnable);
                }
            });
            //竞争队列中排到最后一条
            view.post(runnable);
        } else {
            // 等待视图attach后再执行，只执行一次
            final boolean[] hasRun = new boolean[1];
            // The one-element array lets the anonymous listener set the flag; once the first
            // attach has posted, later attaches post nothing, so a detach before the runnable
            // executes cancels it for good.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (hasRun[0]) {
                        return;
                    }
                    hasRun[0] = true;
                    v.post(runnable);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeCallbacks(runnable);
                }
            });
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @SuppressLint("ObsoleteSdkInt")
    public static boolean isActivityAlive(Activity activity) {
        // A finishing Activity counts as dead even before it is destroyed.
        if (activity.isFinishing()) {
            return false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !activity.isDestroyed();
        } else {
            // isDestroyed is only available from API 17, so on older versions any non-finishing
            // Activity is treated as alive.
            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @SuppressLint("ObsoleteSdkInt")
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        //是否是ContextThemeWrapper
        if (context instanceof ContextThemeWrapper) {
            // An Activity is itself a ContextThemeWrapper and reaches this branch; its base
            // context is normally not an Activity, so it falls through to the direct check below.
            ContextThemeWrapper contextWrapper = (ContextThemeWrapper) context;
            //base context是否Activity
            if (contextWrapper.getBaseContext() instanceof Activity) {
                return isActivityAlive((Activity) contextWrapper.getBaseContext());
            }
        }

        // Any other context, such as an Application or a wrapper not directly around an Activity,
        // reports false.
        if (!(context instanceof Activity)) {
            return false;
        }
        return isActivityAlive((Activity) context);
    }
}
