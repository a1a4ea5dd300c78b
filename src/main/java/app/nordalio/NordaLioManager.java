/*
 * A singleton that subscribes to "dialog" pushes from the long-link client, parses their JSON
 * payloads and shows dialogs after a short delay. DialogPayloadHandler calls back into parseDialog
 * and scheduleDialog through the static bridge methods. DialogShower and the handler share the
 * current dialog through the static dialog field. No push is handled until subscribeDialogs is
 * called, and each call adds another subscription.
 */
package app.nordalio;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;

import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.android.xhscomm.event.Event;

import java.util.concurrent.TimeUnit;

import lib.core.comm.bus.ServiceLocator;
import longlink.client.LonglinkClient;
import app.log.AppLogger;
import app.core.model.DialogData;
import app.core.notice.dialog.DialogSpec;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class NordaLioManager {

    public static final NordaLioManager INSTANCE = new NordaLioManager();

    /**
     * getDialog and setDialog ignore the manager argument and use the static field; the other two
     * bridges delegate to the given instance.
     */
    public static final Dialog getDialog(NordaLioManager manager) {
        return dialog;
    }

    public static final DialogData parseDialog(NordaLioManager manager, String payload) {
        return manager.parseDialog(payload);
    }

    public static final void setDialog(NordaLioManager manager, Dialog dialog) {
        NordaLioManager.dialog = dialog;
    }

    public static final void scheduleDialog(NordaLioManager manager, DialogSpec dialogSpec, DialogData data) {
        manager.scheduleDialog(dialogSpec, data);
    }

    /**
     * Any Gson failure, such as malformed JSON, is caught and yields null, as does a null payload;
     * the handler treats null as a push to ignore.
     */
    public final DialogData parseDialog(String payload) {
        if (payload == null) {
            return null;
        }
        try {
            Gson gson = new Gson();
            DialogData model = gson.fromJson(payload, DialogData.class);
            return model;
        } catch (Exception e) {
        }
        return null;
    }

    public final void subscribeDialogs(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        // With the UNBOUND scope, the subscription lasts until the stream ends or errors. An error
        // goes to ErrorLogger and ends the subscription.
        Observable needToDo = LonglinkClient.INSTANCE.observePush("dialog");
        ScopeProvider provider = ScopeProvider.UNBOUND;
        Intrinsics.checkExpressionValueIsNotNull(provider, "ScopeProvider.UNBOUND");
        Object proxy = needToDo.as(AutoDispose.autoDisposable(provider));
        Intrinsics.checkExpressionValueIsNotNull(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        Consumer finalNeedToDo = new DialogPayloadHandler(context);
        Consumer<Throwable> it1 = ErrorLogger.INSTANCE;
        ((ObservableSubscribeProxy) proxy).subscribe(finalNeedToDo, it1);
    }

    /**
     * Shows the dialog on the main thread after a short delay.
     */
    @SuppressLint("CheckResult")
    public final void scheduleDialog(DialogSpec dialogSpec, DialogData data) {
        // The clear-top event is posted before the 300 ms delay, so it goes out before
        // DialogShower reads the current activity.
        Event event = new Event("event_bus_clear_top_finish");
        ServiceLocator.post(event);
        Observable event2 = Observable.just(1)
                .delay(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());

        Intrinsics.checkExpressionValueIsNotNull(event2, "Observable.just(1)\n     \u2026dSchedulers.mainThread())");
        ScopeProvider provider = ScopeProvider.UNBOUND;
        Intrinsics.checkExpressionValueIsNotNull(provider, "ScopeProvider.UNBOUND");
        Object proxy = event2.as(AutoDispose.autoDisposable(provider));
        Intrinsics.checkExpressionValueIsNotNull(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");

        ((ObservableSubscribeProxy) proxy).subscribe(new DialogShower(dialogSpec, data), new FunctionConsumer(new LogErrorRef(AppLogger.INSTANCE)));
    }

    /**
     * Holds the dialog most recently set by DialogShower. DialogShower and DialogPayloadHandler
     * both dismiss it before opening something new.
     */
    public static Dialog dialog;

}
