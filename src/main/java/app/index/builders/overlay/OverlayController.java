package app.index.builders.overlay;

import app.framework.BaseController;

import app.index.builders.overlay.OverlayController.OverlayAction;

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

/**
 * Holds the overlay config and the two subjects it shares with the tab bar. OverlayComponentImpl
 * fills all three through field injection.
 */
public class OverlayController extends BaseController<ContentOverlayPresenter, OverlayRouter, OverlayComponent> {


    public TabBarOverlayConfig mConfig;

    public PublishSubject<Integer> mVisibilitySubject;
    public PublishSubject<OverlayAction> mOverlayActionSubject;

    /**
     * Kotlin reference to showOverlay, which takes no arguments. invoke calls it on the controller
     * passed to the constructor. The name and signature strings must stay in step with that
     * method.
     */
    public static final class ShowOverlayRef extends FunctionReference implements Function0<Unit> {

        public ShowOverlayRef(OverlayController controller) {
            super(0, controller);
        }

        @Override
        public Unit invoke() {
            invokeShowOverlay();
            return Unit.INSTANCE;
        }

        public final void invokeShowOverlay() {
            ((OverlayController) receiver).showOverlay();
        }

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
     * Same as ShowOverlayRef, but for hideOverlay. Keep the name and signature strings matching
     * that method.
     */
    public static final class HideOverlayRef extends FunctionReference implements Function0<Unit> {

        public HideOverlayRef(OverlayController controller) {
            super(0, controller);
        }

        @Override
        public Unit invoke() {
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
     * Keeps a config only if its id is non-zero and now comes before its end time. An end time
     * equal to now already fails.
     */
    public static final class ActiveOverlayFilter implements Predicate<TabBarOverlayConfig> {

        private final long now;

        public ActiveOverlayFilter(long now) {
            this.now = now;
        }

        @Override
        public final boolean test(@NotNull TabBarOverlayConfig it) {
            return it.getId() != 0 && now < it.getEndTime();
        }
    }

    public static final class LaunchDelayMapper implements Function<TabBarOverlayConfig, TabBarOverlayConfig> {

        private final long now;

        public LaunchDelayMapper(long now) {
            this.now = now;
        }

        @NotNull
        public final TabBarOverlayConfig adjustLaunchDelay(@NotNull TabBarOverlayConfig it) {

            long newLaunchDelay;
            // Before the start time, the wait until start is added to the configured delay. For
            // example, start 10000, now 4000 and delay 500 give 6500. All times share the unit of
            // now.
            if (now < it.getStartTime()) {
                // 未到开始时间，拉长用户配置的启动延迟
                newLaunchDelay = it.getStartTime() - now + it.getLaunchDelay();
            } else {
                newLaunchDelay = it.getLaunchDelay();
            }

            // The same instance is changed and returned, so anyone holding this config sees the
            // new delay.
            it.setLaunchDelay(newLaunchDelay);
            return it;
        }

        @Override
        public TabBarOverlayConfig apply(TabBarOverlayConfig o) {
            return adjustLaunchDelay(o);
        }
    }

    /**
     * An action sent on the shared overlay subject, paired with a url.
     */
    public static final class OverlayAction {

        public final Action action;

        public final String url;

        public OverlayAction(Action action, String url) {
            this.action = action;
            this.url = url;
        }

        public enum Action {
            SHOW_OVERLAY,
            HIDE_OVERLAY,
            FORCE_HIDE_OVERLAY
        }

    }

}
