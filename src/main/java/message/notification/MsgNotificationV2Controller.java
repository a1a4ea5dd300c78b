/*
 * Drives a paged notification list screen. On attach it sets the title and list, loads the first
 * page, and records page-view and impression tracking. Three streams feed it: scrolling near the
 * end of the list, taps on the footer item, and back clicks. The first two both call loadData, and
 * the last finishes the activity. Each load attaches a child router while it runs and detaches it
 * when the stream ends. Results reach afterLoadData on the main thread, which swaps the adapter's
 * items and applies the diff, while the repository's loading flag gates scroll paging.
 */
package message.notification;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.im.utils.track.NotificationTrackUtils;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import app.framework.BaseController;
import app.log.ErrorLogger;
import app.base.pager.RecyclerPager;
import app.ui.ObservableExtKt;
import app.notification.binder.EndItemBinder;
import app.notification.model.FooterState;
import app.message.notification.MsgNotificationPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public final class MsgNotificationV2Controller extends BaseController<MsgNotificationV2Presenter, MsgNotificationV2Controller, MsgNotificationV2Router> {
    /**
     * Shared with the router, which registers the notification item binder on it; afterLoadData
     * replaces its items on every result.
     */
    public MultiTypeAdapter adapter;
    /**
     * Compared with "sysNotification" to pick the title, and passed to both tracking calls and the
     * first-page request.
     */
    public String notificationType;
    /**
     * Sent only with the first-page request; later pages come from loadMoreNotifications, which
     * takes no page number.
     */
    public int page;

    /**
     * Renders FooterState items and supplies the click stream that requests another page.
     */
    public EndItemBinder loadMoreBinder;

    /**
     * Source of both kinds of load and owner of the loading flag read by CanLoadMoreLambda.
     */
    public MsgNotificationPresenter repository;

    public XhsActivity activity;


    public final XhsActivity getActivity() {
        return this.activity;
    }

    public final MultiTypeAdapter getAdapter() {
        return this.adapter;
    }

    public final MsgNotificationPresenter getRepository() {
        return this.repository;
    }

    /**
     * setupView runs first, so the title, footer binder, recycler view and all three subscriptions
     * are in place before loadInitialData raises the loading flag and requests the first page;
     * tracking comes last.
     */
    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        setupView();
        loadInitialData();
        NotificationTrackUtils.Companion companion = NotificationTrackUtils.Companion;
        companion.trackPageView(this.notificationType);
        NotificationTrackUtils.Companion companion2 = NotificationTrackUtils.Companion;
        companion2.trackPageImpression(this.activity, this.notificationType);
    }

    /**
     * Setting a null adapter on the recycler view makes it drop its reference to this controller's
     * adapter.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        ((MsgNotificationV2Presenter) getPresenter()).clearAdapter();
    }

    public final void setupView() {
        String notificationText;
        // equals is called on the literal, so a null notificationType takes the else branch
        // instead of throwing; each branch reads a different string resource.
        if ("sysNotification".equals(this.notificationType)) {
            notificationText = this.activity.getString(2131824227);
        } else {
            notificationText = this.activity.getString(2131824226);
        }
        ((MsgNotificationV2Presenter) getPresenter()).setTitle(notificationText);
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        KClass footerClass = Reflection.getOrCreateKotlinClass(FooterState.class);
        // Only the footer type is registered here; NotificationBean items are registered by the
        // router in its onAttach.
        multiTypeAdapter.register(footerClass, this.loadMoreBinder);
        ((MsgNotificationV2Presenter) getPresenter()).setBackIconColor();
        ((MsgNotificationV2Presenter) getPresenter()).setupRecyclerView(this.adapter);
        // Page further only while no load is running; the flag is raised before the next page is requested
        Observable<Unit> loadMoreObservable = RecyclerPager.loadMoreWhen(((MsgNotificationV2Presenter) getPresenter()).getRecyclerView(), 1, new CanLoadMoreLambda()).doOnNext(new Consumer<Unit>() {
            @Override
            public final void accept(Unit unit) {
                // compareAndSet leaves an already-true flag as it is, and loadData still runs for
                // every emission that reaches this point.
                MsgNotificationV2Controller.this.getRepository().getLoadingFlag().compareAndSet(false, true);
            }
        });
        // Each scroll emission calls loadData through LoadMoreScrollReference, and stream errors
        // go to ErrorLogger.logError.
        ObservableExtKt.subscribeWithProvider(loadMoreObservable, this, new LoadMoreScrollReference(this), new LoadMoreScrollErrorReference(ErrorLogger.INSTANCE));
        // getRefreshObservable yields the view's back-click stream, so each emission finishes the
        // activity through BackClickLambda.
        ObservableExtKt.subscribeWithProvider(((MsgNotificationV2Presenter) getPresenter()).getRefreshObservable(), this, new BackClickLambda(), new BackClickErrorReference(ErrorLogger.INSTANCE));
        // Footer taps are moved to the main thread before loadData runs. Unlike the scroll path,
        // this path does not raise the loading flag first.
        Observable<Unit> loadMoreClicks = this.loadMoreBinder.getClickSubject().observeOn(AndroidSchedulers.mainThread());
        ObservableExtKt.subscribeWithProvider(loadMoreClicks, this, new LoadMoreClickReference(this), new LoadMoreClickErrorReference(ErrorLogger.INSTANCE));
    }

    /**
     * Gate for scroll paging: it returns true only while the repository's loading flag is false,
     * so no page is requested while a load that raised the flag is running.
     */
    final class CanLoadMoreLambda extends Lambda<Boolean> implements Function0<Boolean> {
        CanLoadMoreLambda() {
            super(0);
        }

        @Override
        public Boolean invoke() {
            return !MsgNotificationV2Controller.this.getRepository().getLoadingFlag().get();
        }
    }

    /**
     * Adapts loadData to a Kotlin Function1: invoke casts the Unit argument and forwards it to the
     * receiver controller. getName, getOwner and getSignature describe that target for Kotlin
     * reflection.
     */
    public static final class LoadMoreScrollReference extends FunctionReference implements Function1 {
        public LoadMoreScrollReference(MsgNotificationV2Controller msgNotificationV2Controller) {
            super(1, msgNotificationV2Controller);
        }

        @Override
        public final String getName() {
            return "loadData";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(MsgNotificationV2Controller.class);
        }

        @Override
        public final String getSignature() {
            return "loadData(Lkotlin/Unit;)V";
        }

        @Override
        public Object invoke(Object p1) {
            ((MsgNotificationV2Controller) this.receiver).loadData((Unit) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Forwards a stream error to the static ErrorLogger.logError and returns Unit; the other error
     * references in this class follow the same pattern.
     */
    public static final class LoadMoreScrollErrorReference extends FunctionReference implements Function1 {
        public LoadMoreScrollErrorReference(ErrorLogger errorLogger) {
            super(1, errorLogger);
        }

        @Override
        public final String getName() {
            return "logError";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ErrorLogger.class);
        }

        @Override
        public final String getSignature() {
            return "logError(Ljava/lang/Throwable;)V";
        }

        @Override
        public Object invoke(Object p1) {
            ErrorLogger.logError((Throwable) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Ignores its Unit argument and finishes the host activity, which closes the screen.
     */
    final class BackClickLambda extends Lambda<Unit> implements Function1<Unit, Unit> {
        BackClickLambda() {
            super(1);
        }

        @Override
        public Unit invoke(Unit it) {
            MsgNotificationV2Controller.this.getActivity().finish();
            return Unit.INSTANCE;
        }
    }

    /**
     * Logs errors from the back-click stream.
     */
    public static final class BackClickErrorReference extends FunctionReference implements Function1 {
        public BackClickErrorReference(ErrorLogger errorLogger) {
            super(1, errorLogger);
        }

        @Override
        public final String getName() {
            return "logError";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ErrorLogger.class);
        }

        @Override
        public final String getSignature() {
            return "logError(Ljava/lang/Throwable;)V";
        }

        @Override
        public Object invoke(Object p1) {
            ErrorLogger.logError((Throwable) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same forwarding to loadData as LoadMoreScrollReference, used for footer taps.
     */
    public static final class LoadMoreClickReference extends FunctionReference implements Function1 {
        public LoadMoreClickReference(MsgNotificationV2Controller msgNotificationV2Controller) {
            super(1, msgNotificationV2Controller);
        }

        @Override
        public final String getName() {
            return "loadData";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(MsgNotificationV2Controller.class);
        }

        @Override
        public final String getSignature() {
            return "loadData(Lkotlin/Unit;)V";
        }

        @Override
        public Object invoke(Object p1) {
            ((MsgNotificationV2Controller) this.receiver).loadData((Unit) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Logs errors from the footer-tap stream.
     */
    public static final class LoadMoreClickErrorReference extends FunctionReference implements Function1 {
        public LoadMoreClickErrorReference(ErrorLogger errorLogger) {
            super(1, errorLogger);
        }

        @Override
        public final String getName() {
            return "logError";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ErrorLogger.class);
        }

        @Override
        public final String getSignature() {
            return "logError(Ljava/lang/Throwable;)V";
        }

        @Override
        public Object invoke(Object p1) {
            ErrorLogger.logError((Throwable) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Attaches the child router, raises the loading flag, then requests the given page of
     * notificationType. doFinally detaches the child router whether the stream completes, fails or
     * is disposed. Results are observed on the main thread before afterLoadData touches the
     * adapter.
     */
    public final void loadInitialData() {
        MsgNotificationV2Router msgNotificationV2Router = (MsgNotificationV2Router) getLinker();
        // getLinker can return null, in which case the child router step is skipped; every attach
        // and detach in this class makes the same check.
        if (msgNotificationV2Router != null) {
            msgNotificationV2Router.attachChildRouter();
        }
        // Raised before the request, so CanLoadMoreLambda blocks scroll paging while the first
        // page loads.
        this.repository.getLoadingFlag().compareAndSet(false, true);
        Observable<Pair<List<Object>, DiffUtil.DiffResult>> observableA = this.repository.loadNewMessages(this.notificationType, this.page).doFinally(new Action() {
            @Override
            public final void run() {
                MsgNotificationV2Router msgNotificationV2Router2 = (MsgNotificationV2Router) MsgNotificationV2Controller.this.getLinker();
                if (msgNotificationV2Router2 != null) {
                    msgNotificationV2Router2.detachChildRouter();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread());
        ObservableExtKt.subscribeWithProvider(observableA, this, new InitialLoadResultReference(this), new InitialLoadErrorReference(ErrorLogger.INSTANCE));
    }

    /**
     * Passes the loaded pair of items and diff to afterLoadData.
     */
    public static final class InitialLoadResultReference extends FunctionReference implements Function1 {
        public InitialLoadResultReference(MsgNotificationV2Controller msgNotificationV2Controller) {
            super(1, msgNotificationV2Controller);
        }

        @Override
        public final String getName() {
            return "afterLoadData";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(MsgNotificationV2Controller.class);
        }

        @Override
        public final String getSignature() {
            return "afterLoadData(Lkotlin/Pair;)V";
        }

        @Override
        public Object invoke(Object p1) {
            ((MsgNotificationV2Controller) this.receiver).afterLoadData((Pair) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Logs errors from the first-page load.
     */
    public static final class InitialLoadErrorReference extends FunctionReference implements Function1 {
        public InitialLoadErrorReference(ErrorLogger errorLogger) {
            super(1, errorLogger);
        }

        @Override
        public final String getName() {
            return "logError";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ErrorLogger.class);
        }

        @Override
        public final String getSignature() {
            return "logError(Ljava/lang/Throwable;)V";
        }

        @Override
        public Object invoke(Object p1) {
            ErrorLogger.logError((Throwable) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Called for every scroll or footer emission, and the Unit argument is not used. It follows
     * the same attach, doFinally-detach and main-thread pattern as loadInitialData, but calls
     * loadMoreNotifications with no type or page.
     */
    public final void loadData(Unit unit) {
        MsgNotificationV2Router msgNotificationV2Router = (MsgNotificationV2Router) getLinker();
        if (msgNotificationV2Router != null) {
            msgNotificationV2Router.attachChildRouter();
        }
        Observable<Pair<List<Object>, DiffUtil.DiffResult>> observableA = this.repository.loadMoreNotifications().doFinally(new Action() {
            @Override
            public final void run() {
                MsgNotificationV2Router msgNotificationV2Router2 = (MsgNotificationV2Router) MsgNotificationV2Controller.this.getLinker();
                if (msgNotificationV2Router2 != null) {
                    msgNotificationV2Router2.detachChildRouter();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread());
        ObservableExtKt.subscribeWithProvider(observableA, this, new LoadMoreResultReference(this), new LoadMoreErrorReference(ErrorLogger.INSTANCE));
    }

    /**
     * Passes each later page's items and diff to afterLoadData.
     */
    public static final class LoadMoreResultReference extends FunctionReference implements Function1 {
        public LoadMoreResultReference(MsgNotificationV2Controller msgNotificationV2Controller) {
            super(1, msgNotificationV2Controller);
        }

        @Override
        public final String getName() {
            return "afterLoadData";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(MsgNotificationV2Controller.class);
        }

        @Override
        public final String getSignature() {
            return "afterLoadData(Lkotlin/Pair;)V";
        }

        @Override
        public Object invoke(Object p1) {
            ((MsgNotificationV2Controller) this.receiver).afterLoadData((Pair) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Logs errors from later-page loads.
     */
    public static final class LoadMoreErrorReference extends FunctionReference implements Function1 {
        public LoadMoreErrorReference(ErrorLogger errorLogger) {
            super(1, errorLogger);
        }

        @Override
        public final String getName() {
            return "logError";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ErrorLogger.class);
        }

        @Override
        public final String getSignature() {
            return "logError(Ljava/lang/Throwable;)V";
        }

        @Override
        public Object invoke(Object p1) {
            ErrorLogger.logError((Throwable) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Detaches the child router as soon as a result arrives. detachChildRouter nulls its field, so
     * a repeated call does nothing.
     */
    public final void afterLoadData(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> pair) {
        MsgNotificationV2Router msgNotificationV2Router = (MsgNotificationV2Router) getLinker();
        if (msgNotificationV2Router != null) {
            msgNotificationV2Router.detachChildRouter();
        }
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        List<? extends Object> listC = pair.getFirst();
        // The new list is set before the diff is dispatched, so the adapter's items already match
        // the positions that the notify calls describe.
        multiTypeAdapter.setItems(listC);
        DiffUtil.DiffResult diffResultD = pair.getSecond();
        diffResultD.dispatchUpdatesTo(this.adapter);
    }
}
