/*
 * Reacts to events from notification items: link-button clicks, content clicks and item
 * impressions arrive as streams from the presenter. Each event is reported to NotificationTracker,
 * and clicks with a non-blank link open a route in the injected activity. The activity and
 * notification type must be set by BinderComponentImpl's injection before onAttach or any handler
 * runs, since their getters throw while the fields are null. Nested function-reference classes
 * adapt the handlers and ErrorLogger.logError to Function1 so they can be passed as subscription
 * callbacks.
 */
package app.notification.binder.component;

import android.os.Bundle;

import com.lorvodex.android.xhscomm.router.RouterBuilder;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import app.framework.BaseController;
import app.log.ErrorLogger;
import message.notification.NotificationTracker;
import app.notification.binder.component.MsgNotificationBinder.IncludePosBean;
import app.notification.binder.component.MsgNotificationBinder.LinkJumpBean;
import app.ui.ObservableExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.text.StringsKt;

public final class NotificationController extends BaseController<NotificationPresenter,
        NotificationController, NotificationItemResult> {
    /**
     * Set by ControllerInjector and read through getActivity, which refuses to return null.
     */
    public XhsActivity activity;
    public String notificationType;

    public XhsActivity getActivity() {
        XhsActivity activity = this.activity;
        if (activity != null) {
            return activity;
        } else {
            // That call always throws. The throw null after it only ensures the branch has no path
            // that ends without returning.
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    /**
     * Same as getActivity: a null type field throws rather than returning null.
     */
    public final String getNotificationType() {
        String type = this.notificationType;
        if (type != null) {
            return type;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("notificationType");
            throw null;
        }
    }

    @Override
    public void onAttach(Bundle savedViewState) {
        super.onAttach(savedViewState);
        // Each of the three presenter streams is subscribed with its handler and an error callback
        // that passes the throwable to ErrorLogger.logError. These subscriptions are made on every
        // onAttach, after super.onAttach.
        ObservableExtKt.subscribeWithProvider(getPresenter().getLinkClicks(), this, new NotificationController.LinkButtonClicks(this), new LogErrorForLinkClicks(ErrorLogger.INSTANCE));
        ObservableExtKt.subscribeWithProvider(getPresenter().getImageClicks(), this, new NotificationController.ImageClicks(this), new LogErrorForImageClicks(ErrorLogger.INSTANCE));
        ObservableExtKt.subscribeWithProvider(getPresenter().getItemImpressions(), this, new NotificationController.ItemImpression(this), new LogErrorForItemImpression(ErrorLogger.INSTANCE));
    }

    public final void handleLinkClick(LinkJumpBean link) {
        // Tracking runs before the link check, so a button with a blank link is still recorded as
        // a click but opens nothing.
        NotificationTracker.INSTANCE.trackLinkClick(link.getButton().getIndex(), link.getButton().getDesc(),
                link.getMsgNotificationBean().getId(), getNotificationType(), link.getMsgNotificationBean());
        // isBlank is true for an empty string and for whitespace only, so a link of two spaces
        // skips routing just like an empty one.
        if (!StringsKt.isBlank((CharSequence) link.getButton().getLink())) {
            RouterBuilder builder = Routers.build(link.getButton().getLink());
            XhsActivity activity = getActivity();
            builder.open(activity);
        }

    }

    public final void handleImageClick(IncludePosBean bean) {
        // Reports the click with the item's list position and the current notification type before
        // any navigation.
        NotificationTracker.INSTANCE.trackMessageClick(bean.getPostion(), getNotificationType(), bean.getItem());

        // Same rule as for buttons: the item's own link must contain a non-whitespace character
        // for the router to open it.
        if (!StringsKt.isBlank((CharSequence) bean.getItem().getLink())) {
            RouterBuilder builder = Routers.build(bean.getItem().getLink());
            XhsActivity activity = getActivity();
            builder.open(activity);
        }
    }

    public final void handleItemImpression(IncludePosBean bean) {
        // Impressions are only tracked; nothing is opened.
        NotificationTracker.INSTANCE.trackMessageImpression(bean.getPostion(), bean.getItem().getId(), getNotificationType(), bean.getItem());
    }

    /**
     * Static bridges that the function-reference classes call with their stored receiver; each
     * forwards to the matching handle method.
     */
    public static final void onLinkClicks(NotificationController receiver, LinkJumpBean p1) {
        receiver.handleLinkClick(p1);
    }

    public static final void onImageClicks(NotificationController receiver, IncludePosBean p1) {
        receiver.handleImageClick(p1);
    }

    public static final void onItemImpression(NotificationController receiver, IncludePosBean p1) {
        receiver.handleItemImpression(p1);
    }

    // Function references passed to subscribeWithProvider
    final class LinkButtonClicks extends FunctionReference implements Function1 {
        /**
         * Arity 1 with the controller as bound receiver; invoke later casts this.receiver back to
         * NotificationController.
         */
        LinkButtonClicks(NotificationController controller) {
            super(1, controller);
        }

        public final void invoke(LinkJumpBean p1) {
            NotificationController.onLinkClicks((NotificationController) this.receiver, p1);
        }

        @Override
        public final String getName() {
            // getName, getOwner and getSignature only describe the referenced function for Kotlin
            // reflection and toString; they do not change which method invoke calls.
            return "linkButtonClicks";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(NotificationController.class);
        }

        @Override
        public final String getSignature() {
            return "linkButtonClicks(Lcom/lorvodex/xhs/ui/message/notificationV2/itembinder/item/MsgNotificationItemBinder$LinkJumpBean;)V";
        }

        @Override
        public Object invoke(Object value) {
            // This is the generic Function1 entry point. The stream value is cast to LinkJumpBean,
            // so any other type throws ClassCastException, and Unit is returned because the
            // handler returns nothing.
            this.invoke((LinkJumpBean) value);
            return Unit.INSTANCE;
        }
    }

    final class ImageClicks extends FunctionReference implements Function1 {
        /**
         * Same pattern as LinkButtonClicks, but casts to IncludePosBean and routes to
         * handleImageClick.
         */
        ImageClicks(NotificationController controller) {
            super(1, controller);
        }

        public final void invoke(IncludePosBean p1) {
            NotificationController.onImageClicks((NotificationController) this.receiver, p1);
        }

        @Override
        public final String getName() {
            return "imageClicks";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(NotificationController.class);
        }

        @Override
        public final String getSignature() {
            return "imageClicks(Lcom/lorvodex/xhs/ui/message/notificationV2/itembinder/item/MsgNotificationItemBinder$IncludePosBean;)V";
        }

        @Override
        public Object invoke(Object value) {
            this.invoke((IncludePosBean) value);
            return Unit.INSTANCE;
        }
    }

    final class ItemImpression extends FunctionReference implements Function1 {
        /**
         * Same pattern again, routing IncludePosBean values to handleItemImpression.
         */
        ItemImpression(NotificationController controller) {
            super(1, controller);
        }

        public final void invoke(IncludePosBean p1) {
            NotificationController.onItemImpression((NotificationController) this.receiver, p1);
        }

        @Override
        public final String getName() {
            return "itemImpression";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(NotificationController.class);
        }

        @Override
        public final String getSignature() {
            return "itemImpression(Lcom/lorvodex/xhs/ui/message/notificationV2/itembinder/item/MsgNotificationItemBinder$IncludePosBean;)V";
        }

        @Override
        public Object invoke(Object value) {
            this.invoke((IncludePosBean) value);
            return Unit.INSTANCE;
        }
    }

    static final class LogErrorForLinkClicks extends FunctionReference implements Function1 {
        /**
         * The logger is kept only as the reference's receiver; invoke calls the static
         * ErrorLogger.logError and never reads it.
         */
        LogErrorForLinkClicks(ErrorLogger logger) {
            super(1, logger);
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
        public Object invoke(Object value) {
            // Values reaching this callback are treated as Throwable; the cast fails for anything
            // else.
            invoke((Throwable) value);
            return Unit.INSTANCE;
        }

        public final void invoke(Throwable p1) {
            ErrorLogger.logError(p1);
        }
    }

    static final class LogErrorForImageClicks extends FunctionReference implements Function1 {
        /**
         * Identical to LogErrorForLinkClicks; used as the error callback of the image-click
         * stream.
         */
        LogErrorForImageClicks(ErrorLogger logger) {
            super(1, logger);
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
        public Object invoke(Object value) {
            invoke((Throwable) value);
            return Unit.INSTANCE;
        }

        public final void invoke(Throwable p1) {
            ErrorLogger.logError(p1);
        }
    }

    static final class LogErrorForItemImpression extends FunctionReference implements Function1 {
        /**
         * Identical to LogErrorForLinkClicks; used as the error callback of the impression stream.
         */
        LogErrorForItemImpression(ErrorLogger logger) {
            super(1, logger);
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
        public Object invoke(Object value) {
            invoke((Throwable) value);
            return Unit.INSTANCE;
        }

        public final void invoke(Throwable p1) {
            ErrorLogger.logError(p1);
        }
    }
}
