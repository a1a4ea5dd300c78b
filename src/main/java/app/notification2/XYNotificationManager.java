/*
 * Queues notifications and shows them one at a time as XYNotificationTipsView popups over the
 * activity that was last resumed. Builder.show() stores its builder in the static pendingBuilder
 * and returns the singleton. showPendingNotification() then copies that builder into a
 * NotificationBean, queues it and starts a 100 ms interval. Each tick runs showNext on the main
 * thread, which keeps the current popup until its showTime has passed, then dismisses it and shows
 * the next queued bean. register() must be called first, because only the lifecycle callbacks set
 * the host activity; without it showNext stops the timer on its first tick.
 */
package app.notification2;

import android.app.Activity;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.lorvodex.widgets.R;
import com.lorvodex.widgets.tips.XYNotificationTipsView;

import app.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class XYNotificationManager {

    /**
     * 定时器使用的线程池
     */
    public static final Executor executor = Executors.newFixedThreadPool(2, new ThreadFactory() {

        // Starts at 1, so the pool's two threads are named with #1 and #2.
        public AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "XYNotification-pool-AsyncTask #"
                    + threadCount.getAndIncrement());
        }
    });
    /**
     * 单例实例
     */
    public static XYNotificationManager instance;
    /**
     * 最近一次设置的通知配置
     */
    public static Builder pendingBuilder;
    /**
     * FIFO queue. showNext polls the head, and stopAndClear, onError and handleError empty it.
     */
    public final ConcurrentLinkedQueue<NotificationBean> pendingNotifications = new ConcurrentLinkedQueue<>();
    /**
     * 控制定时的类
     */
    public Disposable timerDisposable;
    /**
     * The popup currently built, or null when none is shown or the activity was paused.
     */
    public XYNotificationTipsView tipsView;
    /**
     * Set just before each popup is shown. It drives both the show-time hold in showNext and the
     * 200 ms re-queue check in onActivityStarted.
     */
    public long lastShownTime = 0;
    /**
     * Last bean polled by showNext. It stays set after its popup goes away.
     */
    public NotificationBean currentNotification;
    /**
     * Weak, so that the static singleton does not keep a finished activity from being collected.
     */
    public WeakReference<Activity> activityRef;
    public ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

            // Disposes the running timer and drops the queue, but the queue is dropped only if a
            // timer existed.
            stopAndClear();
            long time = System.currentTimeMillis() - lastShownTime;
            // A popup shown under 200 ms before another activity started is queued again to show
            // there. Example: shown at 1000, started at 1150, gives 150 < 200, so it is re-queued.
            if (time < 200)
                pendingNotifications.add(currentNotification);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The resumed activity becomes the host for new popups, and startTimer does nothing if
            // a live interval already runs.
            activityRef = new WeakReference<>(activity);
            startTimer();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (tipsView != null) {
                tipsView.hide();
                tipsView.dismiss();
                // Clearing the view also ends the show-time hold in showNext, since that check
                // needs a non-null tipsView.
                tipsView = null;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * Get instance of {@link XYNotificationManager}.
     *
     * @return the instance.
     */
    public static XYNotificationManager getInstance() {
        // Lazy creation: the second null check inside the lock stops two threads that both saw
        // null from each building a manager.
        if (instance == null) {
            synchronized (XYNotificationManager.class) {
                if (instance == null) {
                    instance = new XYNotificationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Unlike stopTimer, this also discards queued notifications, but only when a timer was
     * running.
     */
    public final void stopAndClear() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
            pendingNotifications.clear();
        }
    }

    public void register(Application application) {
        // With no application, the callbacks are never registered, so activityRef stays null and
        // nothing is ever shown.
        if (application == null) {
            Log.e("XYNotification", "the context cannot be null.");
            return;
        }
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);

    }

    /**
     * 当定时器出发时的执行体
     */
    public void onTick(Long ignored) throws Exception {
        showNext();
    }

    /**
     * 显示动画
     */
    public final void showAnimation(String animFolder, String assetName) {
        // Either name being empty means no animation. A null value throws here.
        if (assetName.isEmpty())
            return;
        if (animFolder.isEmpty())
            return;

        // Goes through the static instance and needs tipsView to be a FrameLayout that is already
        // built and holds a LottieAnimationView with this id, which showNext ensures by calling
        // this right after build().
        FrameLayout frameLayout = (FrameLayout) instance.tipsView;
        LottieAnimationView imageView = frameLayout.findViewById(R.id.notification_icon_Decoration);
        imageView.setImageAssetsFolder(animFolder);
        imageView.setAnimation(assetName);
        //动画重复
        imageView.setRepeatCount(LottieDrawable.INFINITE);
        imageView.playAnimation();
        imageView.setVisibility(View.VISIBLE);


    }

    public void onError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // Queued notifications are dropped after a timer error. The failed subscription reports
        // itself disposed, so startTimer's isDisposed check lets a later call subscribe again.
        pendingNotifications.clear();
    }

    /**
     * Leaves the queue intact, so waiting notifications are shown once an activity resumes and
     * restarts the timer.
     */
    public final void stopTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * 当定时器出发时的执行体
     */
    public void onTimerTick(Long ignored) throws Exception {
        // Entry point for the interval started by showPendingNotification, and it behaves the same
        // as onTick.
        showNext();
    }

    /**
     * 定时器出错时的处理
     */
    public void handleError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // Same handling as onError, for the second subscription.
        pendingNotifications.clear();
    }

    /**
     * 显示通知信息
     */
    public final void showNext() {
        // An empty queue ends the timer, so ticks run only while something waits. The popup on
        // screen then relies on its own duration.
        if (pendingNotifications.isEmpty() || !AppUtils.isMainProcess()) {
            stopAndClear();

            return;
        }
        if (activityRef == null || activityRef.get() == null) {
            // No live activity: pause ticking but keep the queue for the next resume.
            stopTimer();
            return;
        }
        // The current notification stays until its show time has passed.
        if (tipsView != null && currentNotification != null
                && System.currentTimeMillis() - lastShownTime < currentNotification.getShowTime()) {
            // Example: with showTime 3000 shown at 10000, a tick at 12900 gives 2900 < 3000 and
            // returns, while the tick at 13000 moves on.
            return;
        }
        if (tipsView != null) {
            // The old popup is told to go after 200 ms, before its reference is overwritten below.
            tipsView.dismissAfter(200);
        }
        currentNotification = pendingNotifications.poll();
        // poll can still return null if the queue was cleared after the isEmpty check.
        if (currentNotification == null) {
            return;
        }

        // Every bean field is copied onto the popup builder, hosted by the resumed activity.
        XYNotificationTipsView.Builder builder = new XYNotificationTipsView.Builder(activityRef.get());
        builder.setContent(currentNotification.getContent());
        builder.setTitle(currentNotification.getTitle());
        builder.setIconRes(currentNotification.getIconId());
        builder.setIconUrl(currentNotification.getIconUrl());
        builder.setDuration(currentNotification.getShowTime());
        builder.setSwipeToDismiss(currentNotification.isCanDrag());
        builder.setClickListener(currentNotification.getClickListener());
        builder.setDismissListener(currentNotification.getDragListener());
        tipsView = builder.build();
        // 显示动画
        showAnimation(currentNotification.getAnimFolder(), currentNotification.getAssetName());
        // Stamped before show(), so the hold and the 200 ms re-queue window count from here.
        lastShownTime = System.currentTimeMillis();
        tipsView.show();
    }

    /**
     * 开始定时器开始通知
     */
    public final void startTimer() {
        // A new interval is made only when none is alive, so repeated resumes do not stack timers.
        // It fires first at 0 ms and then every 100 ms on the pool, with results handled on the
        // main thread, where the views are touched.
        if (timerDisposable == null || timerDisposable.isDisposed()) {
            timerDisposable = Observable
                    .interval(0L, 100L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.from(executor))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FirstTickConsumer(this), new PrimaryErrorConsumer(this));
        }

    }

    /**
     * 将待显示的通知加入队列并开始定时器
     */
    public void showPendingNotification() {
        // Reads the builder stored by Builder.show(). It is never cleared, so each further call
        // queues another copy of the same notification.
        Builder builder = XYNotificationManager.pendingBuilder;
        if (builder != null) {
            // TextUtils.isEmpty treats null like an empty title, and in both cases nothing is
            // queued.
            if (TextUtils.isEmpty(builder.title)) {
                return;
            }
            if (!AppUtils.isMainProcess()) {
                stopAndClear();
                return;
            }
            // Snapshots the builder's current values, so later setter calls do not change this
            // queued bean.
            NotificationBean bean = new NotificationBean(pendingBuilder.iconId, pendingBuilder.iconUrl,
                    pendingBuilder.title, pendingBuilder.content, pendingBuilder.canDrag, pendingBuilder.showTime,
                    pendingBuilder.animFolder, pendingBuilder.assetName, pendingBuilder.clickListener,
                    pendingBuilder.dragListener);
            pendingNotifications.add(bean);
            // Same guard as startTimer, so only one interval runs whichever path started it. Both
            // consumers end in showNext.
            if (timerDisposable == null || timerDisposable.isDisposed()) {
                timerDisposable = Observable
                        .interval(0L, 100L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.from(executor))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SecondTickConsumer(this), new SecondaryErrorConsumer(this));
            }
        }
    }

    /**
     * 建造实体
     */
    public static class Builder {
        /**
         * Defaults: a non-empty title, so an unset title still passes the check in
         * showPendingNotification; empty animation names, which skip the animation; and a 3000 ms
         * show time.
         */
        public int iconId = R.drawable.widgets_message_icon;
        public String iconUrl = "";
        public String title = "青禾客服:";
        public String content = "";
        public boolean canDrag = true;
        public int showTime = 3000;
        public String animFolder = "";
        public String assetName = "";
        public ViewClickListener clickListener = null;
        public ViewDragListener dragListener = null;

        /**
         * @param title notification title.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * @param animFolder animation folder name
         * @param jsonName animation json  name
         */
        public Builder setAnimation(String animFolder, String jsonName) {
            this.animFolder = animFolder;
            this.assetName = jsonName;
            return this;
        }

        /**
         * 设置点击监听器
         */
        public Builder setClickListener(ViewClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * @param  dragListener  drag listener
         */
        public Builder setDragListener(ViewDragListener dragListener) {
            this.dragListener = dragListener;
            return this;
        }

        /**
         * Milliseconds. The hold is checked on 100 ms ticks, so a show time of 250 keeps the popup
         * until the tick at about 300 when more notifications wait.
         */
        public Builder setShowTime(int time) {
            showTime = time;
            return this;
        }

        /**
         * @param content notification content.
         */
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        /**
         * Store this builder as the pending one and return the manager.
         */
        public XYNotificationManager show() {
            // Only one builder is kept: a second show() before showPendingNotification replaces
            // this one. Nothing is queued or displayed until showPendingNotification is called on
            // the returned manager.
            XYNotificationManager.pendingBuilder = this;
            return XYNotificationManager.getInstance();
        }
    }
}
