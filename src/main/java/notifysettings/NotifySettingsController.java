/*
 * Drives the notification settings screen once the component has filled its activity, adapter,
 * repository and progress subject fields. onAttach binds the list adapter and subscribes to the
 * back icon, the two switches and the progress subject. It then loads the settings list into the
 * adapter through a diff and listens to the activity lifecycle, so both switches resync on each
 * resume. Every subscription goes through AutoDispose with this controller as its scope, so it
 * ends with the controller. A failed settings load shows a toast and is logged, while the other
 * streams use subscribeWithCrash.
 */
package notifysettings;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import app.core.framework.arch.base.Controller;
import app.notification.NotificationHelper;
import app.lifecycle.ActivityLifecycle;
import app.log.ErrorLogger;
import tracking.PageTracker;
import app.setting.LambdaConsumer;
import app.ui.ObservableExtKt;
import app.ui.ViewExtKt;
import app.notification.style.ToastUtils;
import app.search.widget.SearchWidgetManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotifySettingsController extends Controller<NotifySettingsViewHolder, NotifySettingsController, NotifySettingsPresenter> {
    public XhsActivity activity;
    public MultiTypeAdapter adapter;
    public NotifySettingsRepository notifySettingsRepository;
    public io.reactivex.subjects.PublishSubject<Boolean> progressSubject;

    /**
     * Shared stateless handler for a failed settings load. It shows a toast from a fixed string
     * resource and passes the throwable to ErrorLogger.
     */
    public static final class ErrorHandler<T> implements Consumer<Throwable> {
        public static final ErrorHandler INSTANCE = new ErrorHandler();

        @Override
        public final void accept(Throwable throwable) {
            ToastUtils.show(2131824550);
            ErrorLogger.logError(throwable);
        }
    }

    // Entry points for the callbacks below to reach the instance methods.
    public static final void forwardDiffResult(NotifySettingsController controller, Pair pair) {
        controller.applyDiffResult(pair);
    }

    public static final void forwardNotifyEnabled(NotifySettingsController controller, boolean enabled) {
        controller.setNotifyEnabled(enabled);
    }

    /**
     * Returns the injected activity, or throws UninitializedPropertyAccessException naming the
     * field when injection has not run yet.
     */
    public final XhsActivity getActivity() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            return xhsActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        // This line is never reached, because the call above always throws. It only satisfies
        // Java's rule that the method must return or throw.
        throw null;
    }

    public final MultiTypeAdapter getAdapter() {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            return multiTypeAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final NotifySettingsRepository getNotifySettingsRepository() {
        NotifySettingsRepository repository = this.notifySettingsRepository;
        if (repository != null) {
            return repository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notifySettingsRepository");
        throw null;
    }

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        NotifySettingsViewHolder notifySettingsViewHolder = (NotifySettingsViewHolder) getPresenter();
        // The fields are read directly. Each nested null check ends in the same exception as the
        // getters, so a missing injection stops onAttach before any later subscription is made.
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            notifySettingsViewHolder.setupRecyclerView(multiTypeAdapter);
            // A back-icon click finishes the activity through FinishAction. AutoDispose disposes
            // the subscription when the controller's scope ends.
            Object backClicks = ((NotifySettingsViewHolder) getPresenter()).headerLeftIconClicks().as(AutoDispose.autoDisposable(this));
            Intrinsics.checkExpressionValueIsNotNull(backClicks, "this.`as`(AutoDispose.autoDisposable(provider))");
            ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) backClicks, new FinishAction(this));
            // Main switch toggles are tracked, and turning the switch on opens the app's system
            // settings through NotifyMainAction.
            Object mainSwitch = ((NotifySettingsViewHolder) getPresenter()).mainSwitchChanges().as(AutoDispose.autoDisposable(this));
            Intrinsics.checkExpressionValueIsNotNull(mainSwitch, "this.`as`(AutoDispose.autoDisposable(provider))");
            ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) mainSwitch, new NotifyMainAction(this));
            // Widget switch toggles show or stop the search widget through NotifyWidgetAction.
            Object widgetSwitch = ((NotifySettingsViewHolder) getPresenter()).widgetSwitchChanges().as(AutoDispose.autoDisposable(this));
            Intrinsics.checkExpressionValueIsNotNull(widgetSwitch, "this.`as`(AutoDispose.autoDisposable(provider))");
            ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) widgetSwitch, new NotifyWidgetAction(this));
            // The subject is a PublishSubject, so values emitted before this subscription are not
            // replayed to it.
            Observable<Boolean> subject = this.progressSubject;
            if (subject != null) {
                Object progress = subject.as(AutoDispose.autoDisposable(this));
                Intrinsics.checkExpressionValueIsNotNull(progress, "this.`as`(AutoDispose.autoDisposable(provider))");
                ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) progress, new ProgressAction(this));
                NotifySettingsRepository repository = this.notifySettingsRepository;
                if (repository != null) {
                    // Unlike the streams above, this one is subscribed with ErrorHandler as an
                    // explicit error consumer instead of subscribeWithCrash.
                    Object items = repository.loadSettings().as(AutoDispose.autoDisposable(this));
                    Intrinsics.checkExpressionValueIsNotNull(items, "this.`as`(AutoDispose.autoDisposable(provider))");
                    ((ObservableSubscribeProxy) items).subscribe(new Consumer<List<Object>>() {
                        @Override
                        public final void accept(List<Object> list) {
                            NotifySettingsController notifySettingsController = NotifySettingsController.this;
                            NotifySettingsRepository notifySettingsRepository = notifySettingsController.getNotifySettingsRepository();
                            Intrinsics.checkExpressionValueIsNotNull((Object) list, "it");
                            // calculateDiff returns the new list paired with its DiffResult, and
                            // applyDiffResult pushes that pair into the adapter.
                            NotifySettingsController.forwardDiffResult(notifySettingsController, NotifySettingsRepository.calculateDiff$default(notifySettingsRepository, list, false, 2, null));
                        }
                    }, (Consumer<? super Throwable>) ErrorHandler.INSTANCE);
                    // The lifecycle binding comes last, after every field has passed its check.
                    bindLifecycle();
                    return;
                }
                // Reached only when the repository field is null. The outer branches handle
                // progressSubject and adapter the same way.
                Intrinsics.throwUninitializedPropertyAccessException("notifySettingsRepository");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("progressSubject");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final void bindLifecycle() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            // Every lifecycle event reaches LifecycleAction, which acts only on ON_RESUME. The
            // subscription is disposed with the controller's scope.
            Object lifecycle = xhsActivity.lifecycle().as(AutoDispose.autoDisposable(this));
            Intrinsics.checkExpressionValueIsNotNull(lifecycle, "this.`as`(AutoDispose.autoDisposable(provider))");
            ((ObservableSubscribeProxy) lifecycle).subscribe(new LambdaConsumer(new LifecycleAction(this)));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    /**
     * setItems runs before dispatchUpdatesTo, so the adapter already holds the new list when
     * DiffUtil sends its insert, remove and change notifications, and bound rows read new data.
     * For example, an old list of 3 and a new list of 4 with one item inserted at index 1 produce
     * a single notifyItemRangeInserted(1, 1) against an adapter that already holds 4 items.
     */
    public final void applyDiffResult(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> pair) {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            multiTypeAdapter.setItems(pair.getFirst());
            DiffUtil.DiffResult diffResult = pair.getSecond();
            MultiTypeAdapter multiTypeAdapter2 = this.adapter;
            if (multiTypeAdapter2 != null) {
                diffResult.dispatchUpdatesTo(multiTypeAdapter2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * A true value from the progress subject shows the loading view. A false value sets it to
     * gone, so it also takes no layout space.
     */
    public final void setNotifyEnabled(boolean enabled) {
        if (enabled) {
            ViewExtKt.setVisible(((NotifySettingsViewHolder) getPresenter()).getLoadingView());
        } else {
            ViewExtKt.setGone(((NotifySettingsViewHolder) getPresenter()).getLoadingView());
        }
    }

    /**
     * Back-icon handler that finishes the hosting activity. The Object overload unwraps the Unit
     * and returns Unit, as Function1 requires.
     */
    static final class FinishAction extends Lambda implements Function1 {
        final NotifySettingsController controller;

        FinishAction(NotifySettingsController controller) {
            super(1);
            this.controller = controller;
        }

        @Override
        public Object invoke(Object o) {
            invoke((Unit) o);
            return Unit.INSTANCE;
        }

        public final void invoke(Unit it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            controller.getActivity().finish();
        }
    }

    /**
     * Main switch handler. It records the new state with PageTracker under the main-switch label
     * string, and when the switch is enabled it opens the app's settings page through
     * NotificationHelper. Disabling only tracks the change.
     */
    static final class NotifyMainAction extends Lambda implements Function1 {
        final NotifySettingsController controller;

        NotifyMainAction(NotifySettingsController controller) {
            super(1);
            this.controller = controller;
        }

        @Override
        public Object invoke(Object o) {
            invoke(((Boolean) o).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean enabled) {
            XhsActivity activity = controller.getActivity();
            String string = controller.getActivity().getString(2131824551);
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "activity.getString(R.string.setting_notify_main)");
            PageTracker.setNotificationEnabled(activity, string, enabled);
            if (enabled) {
                NotificationHelper.openAppSettings(controller.getActivity());
            }
        }
    }

    /**
     * Widget switch handler. It tracks the state under the widget label, then shows the search
     * widget when the switch is enabled or stops it when the switch is disabled.
     */
    static final class NotifyWidgetAction extends Lambda implements Function1 {
        final NotifySettingsController controller;

        NotifyWidgetAction(NotifySettingsController controller) {
            super(1);
            this.controller = controller;
        }

        @Override
        public Object invoke(Object o) {
            invoke(((Boolean) o).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean enabled) {
            XhsActivity activity = controller.getActivity();
            String string = controller.getActivity().getString(2131824552);
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "activity.getString(R.string.setting_notify_widget)");
            PageTracker.setNotificationEnabled(activity, string, enabled);
            if (enabled) {
                SearchWidgetManager.showWidget(controller.getActivity(), "", true);
                return;
            }
            SearchWidgetManager.stopWidget(controller.getActivity(), true);
        }
    }

    /**
     * Progress handler. It rejects a null value, then forwards the unboxed flag to
     * setNotifyEnabled.
     */
    static final class ProgressAction extends Lambda implements Function1 {
        final NotifySettingsController controller;

        ProgressAction(NotifySettingsController controller) {
            super(1);
            this.controller = controller;
        }

        public final void invoke(Boolean it) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            NotifySettingsController.forwardNotifyEnabled(controller, it.booleanValue());
        }

        @Override
        public Object invoke(Object o) {
            invoke((Boolean) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Lifecycle handler. It ignores null events and looks the event up in this package's
     * LifecycleSwitchMap. For ON_RESUME, the only slot set to 1, it resyncs the main switch and
     * then the widget switch from the view holder.
     */
    static final class LifecycleAction extends Lambda implements Function1 {
        final NotifySettingsController controller;

        LifecycleAction(NotifySettingsController controller) {
            super(1);
            this.controller = controller;
        }

        @Override
        public Object invoke(Object o) {
            invoke((ActivityLifecycle.Event2) o);
            return Unit.INSTANCE;
        }

        public final void invoke(ActivityLifecycle.Event2 event) {
            if (event == null) {
                return;
            }
            // Any event other than ON_RESUME reads the default 0 and returns here, so pausing or
            // other events leave the switches untouched.
            if (LifecycleSwitchMap.$SwitchMap$app$core$theme$arch$lifecycle$ActivityEvent[event.ordinal()] != 1) {
                return;
            }
            ((NotifySettingsViewHolder) controller.getPresenter()).syncMainSwitch();
            ((NotifySettingsViewHolder) controller.getPresenter()).syncWidgetSwitch();
        }
    }
}
