/*
 * Shows a timed image overlay above one tab of the bottom bar. onAttach checks the injected config
 * against the current time, then subscribes, within the controller's AutoDispose scope, to three
 * sources. A timer shows the overlay after the adjusted launch delay, actions for the target tab
 * hide it, and bar clicks push the target tab onto the visibility subject and hide it. showOverlay
 * may start one more timer that hides the overlay after the animation duration.
 * ActiveOverlayFilter and LaunchDelayMapper hold the time rules, and the two Ref classes wrap show
 * and hide as Kotlin function references.
 */
package app.index.builders.overlay;

import android.os.Bundle;

import com.uber.autodispose.AutoDispose;

import java.util.concurrent.TimeUnit;

import app.framework.BaseController;

import app.index.builders.overlay.OverlayController.OverlayAction;
import app.index.tab.controller.TabIndexMapper;
import app.log.ErrorLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import org.jetbrains.annotations.NotNull;
import tabbar.overlay.model.TabBarOverlayConfig;

public class OverlayController extends BaseController<ContentOverlayPresenter, OverlayController, OverlayRouter> {


    /**
     * Set by OverlayControllerMembersInjector from the config store; a null value makes onAttach
     * return before subscribing to anything.
     */
    public TabBarOverlayConfig mConfig;

    /**
     * Taken from OverlayDependencies.getTabIndexEvents(); bar clicks push the mapped target index
     * onto it.
     */
    public PublishSubject<Integer> mVisibilitySubject;
    /**
     * Taken from OverlayDependencies.actionSubject(); onAttach hides the overlay on any action
     * whose tabIndex equals the target index.
     */
    public PublishSubject<OverlayAction> mOverlayActionSubject;

    /**
     * Times of the config are in seconds, like the other tab bar configs. An active config shows
     * its images over the target tab after the launch delay; reaching the target tab hides them,
     * and tapping them opens the target tab.
     */
    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        final TabBarOverlayConfig config = this.mConfig;
        // Integer division drops the milliseconds, so now is in whole seconds.
        long now = System.currentTimeMillis() / 1000;
        // Inactive means id 0, or now at or past endTime. A config whose start is still ahead
        // passes this test, and its wait is added to the launch delay instead.
        if (config == null || !new ActiveOverlayFilter(now).test(config)) {
            return;
        }
        long configuredDelay = config.getLaunchDelay();
        // adjustLaunchDelay writes the adjusted delay into config itself, so the configured value
        // is saved on the line before and the result is read back from the same object.
        long launchDelay = new LaunchDelayMapper(now).adjustLaunchDelay(config).getLaunchDelay();
        // Puts the configured delay back. Otherwise a later adjustment of the same config object
        // would start from the already extended value and add the wait twice.
        config.setLaunchDelay(configuredDelay);
        // Fires once, launchDelay seconds after attach, and shows the overlay on the main thread.
        // Errors go to ErrorLogger, and the subscription ends with the controller's AutoDispose
        // scope.
        Observable.timer(launchDelay, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<Long>autoDisposable(this))
                .subscribe(tick -> new ShowOverlayRef(this).invoke(), ErrorLogger::logError);
        // Any action for the target slot hides the overlay, whatever its fromOverlay flag.
        this.mOverlayActionSubject
                .filter(action -> action.tabIndex == config.getTargetIndex())
                .as(AutoDispose.<OverlayAction>autoDisposable(this))
                .subscribe(action -> new HideOverlayRef(this).invoke(), ErrorLogger::logError);
        getPresenter().bottomBarClicks()
                .as(AutoDispose.<Unit>autoDisposable(this))
                .subscribe(click -> {
                    // Pushes mapForward of the target index before fading out; for example, target
                    // 2 is pushed as 5 and target 3 as 2.
                    this.mVisibilitySubject.onNext(TabIndexMapper.Companion.mapForward(config.getTargetIndex()));
                    hideOverlay();
                }, ErrorLogger::logError);
    }

    /**
     * Shows the bar image, and the arrow when the config has one, over the target tab; a config
     * with an animation duration hides them again after it.
     */
    public final void showOverlay() {
        // Reads mConfig without a null check, so the method relies on onAttach having found a
        // non-null config before it scheduled this call.
        TabBarOverlayConfig config = this.mConfig;
        getPresenter().loadBottomBarImage(config.getPicUrl(), config.getBottomDistance(), config.getWidthPercentage(), config.getTargetIndex());
        // An empty arrow URL skips the arrow image.
        if (config.getArrowUrl().length() > 0) {
            getPresenter().loadBottomArrowImage(config.getArrowUrl(), config.getTargetIndex());
        }
        // A zero or negative duration leaves the overlay up until a tab selection or bar click
        // hides it.
        if (config.getAnimDuration() > 0) {
            Observable.timer(config.getAnimDuration(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.<Long>autoDisposable(this))
                    .subscribe(tick -> new HideOverlayRef(this).invoke(), ErrorLogger::logError);
        }
    }

    public final void hideOverlay() {
        getPresenter().fadeOut();
    }

    /**
     * Kotlin function reference of arity 0, bound to a controller as its receiver; invoke calls
     * showOverlay on that receiver and returns Unit.INSTANCE.
     */
    public static final class ShowOverlayRef extends FunctionReference implements Function0 {

        public ShowOverlayRef(OverlayController controller) {
            super(0, controller);
        }

        @Override
        public Object invoke() {
            invokeShowOverlay();
            return Unit.INSTANCE;
        }

        public final void invokeShowOverlay() {
            ((OverlayController) receiver).showOverlay();
        }

        /**
         * getName, getOwner and getSignature give Kotlin reflection the name, declaring class and
         * JVM signature of showOverlay.
         */
        @NotNull
        @Override
        public String getName() {
            return "showOverlay";
        }

        @Override
        public KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(OverlayController.class);
        }

        @NotNull
        @Override
        public String getSignature() {
            return "showOverlay()V";
        }

    }

    /**
     * Same shape as ShowOverlayRef, but invoke calls hideOverlay on the bound controller.
     */
    public static final class HideOverlayRef extends FunctionReference implements Function0 {

        public HideOverlayRef(OverlayController controller) {
            super(0, controller);
        }

        @Override
        public Object invoke() {
            invokeHideOverlay();
            return Unit.INSTANCE;
        }

        public final void invokeHideOverlay() {
            ((OverlayController) receiver).hideOverlay();
        }

        @NotNull
        @Override
        public String getName() {
            return "hideOverlay";
        }

        @Override
        public KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(OverlayController.class);
        }

        @NotNull
        @Override
        public String getSignature() {
            return "hideOverlay()V";
        }

    }

    /**
     * Decides whether a config is scheduled at all, using a now fixed at construction, in seconds.
     */
    public static final class ActiveOverlayFilter implements Predicate<TabBarOverlayConfig> {

        private final long now;

        public ActiveOverlayFilter(long now) {
            this.now = now;
        }

        @Override
        public final boolean test(@NotNull TabBarOverlayConfig config) {
            // For example, with endTime 2000 a config passes at now 1999 and fails at now 2000; an
            // id of 0 always fails.
            return config.getId() != 0 && now < config.getEndTime();
        }
    }

    /**
     * Adds the wait until startTime to the launch delay, mutating the given config and returning
     * that same object.
     */
    public static final class LaunchDelayMapper implements Function<TabBarOverlayConfig, TabBarOverlayConfig> {

        private final long now;

        public LaunchDelayMapper(long now) {
            this.now = now;
        }

        @NotNull
        public final TabBarOverlayConfig adjustLaunchDelay(@NotNull TabBarOverlayConfig config) {

            long newLaunchDelay;
            // For example, startTime 1000, now 900 and launch delay 5 give 1000 - 900 + 5 = 105;
            // at now 1000 or later the delay stays 5.
            if (now < config.getStartTime()) {
                // 未到开始时间，拉长用户配置的启动延迟
                newLaunchDelay = config.getStartTime() - now + config.getLaunchDelay();
            } else {
                newLaunchDelay = config.getLaunchDelay();
            }

            config.setLaunchDelay(newLaunchDelay);
            return config;
        }

        /**
         * Lets the mapper serve as an RxJava Function; it delegates to adjustLaunchDelay and so
         * also mutates its input.
         */
        @Override
        public TabBarOverlayConfig apply(TabBarOverlayConfig config) {
            return adjustLaunchDelay(config);
        }
    }

    /**
     * A tab selection sent by the tab bar on the shared overlay subject.
     */
    public static final class OverlayAction {

        /**
         * The slot of the selected tab (TabIndexMapper.mapBackward of the tab index).
         */
        public final int tabIndex;

        /**
         * Travels with the action; the filter in onAttach ignores it and matches on tabIndex
         * alone.
         */
        public final boolean fromOverlay;

        public OverlayAction(int tabIndex, boolean fromOverlay) {
            this.tabIndex = tabIndex;
            this.fromOverlay = fromOverlay;
        }

    }

}
