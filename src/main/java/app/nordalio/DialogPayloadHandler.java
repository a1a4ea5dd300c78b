/*
 * Handles each push from the "dialog" channel by parsing its JSON payload into DialogData, logging
 * the raw payload, and then acting on its type. Type 0 looks up a registered dialog spec by
 * business name and hands it to NordaLioManager to show. Type 1 opens the decoded URL in a web
 * view on the main thread and first closes any dialog the manager holds. Payloads that fail to
 * parse, and other types, are ignored.
 */
package app.nordalio;

import android.app.Dialog;
import android.content.Context;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.matrix.followfeed.RedPacketWebViewActivity;
import com.lorvodex.utils.XYUtilsCenter;

import java.net.URLDecoder;

import longlink.client.PushCallback.PushData;
import app.log.AppLogger;
import app.core.model.DialogData;
import app.core.notice.dialog.DialogRegistry;
import app.core.notice.dialog.DialogSpec;
import app.core.notice.log.DialogLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class DialogPayloadHandler<T> implements Consumer<PushData> {

    /**
     * This is the context passed to subscribeDialogs, used to start the web view for type 1
     * pushes.
     */
    public final Context context;

    @Override
    public final void accept(PushData pushData) {
        // parseDialog returns null for a null or malformed payload, which skips everything below,
        // including the log.
        DialogData data = NordaLioManager.parseDialog(NordaLioManager.INSTANCE, pushData.getPayload());
        if (data != null) {
            DialogLogger logger = DialogLogger.INSTANCE;
            StringBuilder sb = new StringBuilder();
            sb.append("NordaLio: \n");
            sb.append("payload:");
            sb.append(pushData.getPayload());
            logger.log(sb.toString());


            int type = data.getType();
            switch (type) {
                case 0: //类型为0的时候不用跳转url
                    // An unknown business name yields no spec, and the push is dropped.
                    DialogSpec spec = DialogRegistry.INSTANCE.findByBizName(data.getBizName());
                    if (spec != null) {
                        NordaLioManager.scheduleDialog(NordaLioManager.INSTANCE, spec, data);
                    }
                    break;

                case 1: //类型为1的时候跳转url
                    // While the app is in the background, a URL push is dropped, not queued.
                    if (!XYUtilsCenter.isForeground()) {
                        break;
                    }
                    // Emitting one item observed on the main thread moves the dismiss and the
                    // activity start onto the UI thread. The UNBOUND scope ties the subscription
                    // to no lifecycle.
                    Observable obs1 = Observable.just(1)
                            .observeOn(AndroidSchedulers.mainThread());
                    Intrinsics.checkExpressionValueIsNotNull(obs1, "Observable.just(1)\n     \u2026dSchedulers.mainThread())");
                    ScopeProvider provider = ScopeProvider.UNBOUND;
                    Intrinsics.checkExpressionValueIsNotNull(provider, "ScopeProvider.UNBOUND");
                    Object proxy = obs1.as(AutoDispose.autoDisposable(provider));
                    Intrinsics.checkExpressionValueIsNotNull(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");

                    Consumer<Integer> doCheckout = new Consumer<Integer>() {
                        @Override
                        public final void accept(Integer it) throws Exception {
                            final String url = URLDecoder.decode(data.getUrl(), "utf-8");
                            if (url.length() > 0) {
                                Dialog dialog = NordaLioManager.getDialog(NordaLioManager.INSTANCE);
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                RedPacketWebViewActivity.Companion.start(DialogPayloadHandler.this.context, url, true, true);
                                return;
                            }

                        }
                    };
                    // Errors thrown while handling the item, including decode failures, reach
                    // AppLogger.logError through the function-reference adapter.
                    Consumer<Throwable> consumer = new FunctionConsumer(new PayloadLogErrorRef(AppLogger.INSTANCE));
                    ((ObservableSubscribeProxy) proxy).subscribe(doCheckout, consumer);
                    break;
            }
        }
    }

    public DialogPayloadHandler(Context context) {
        this.context = context;
    }

}
