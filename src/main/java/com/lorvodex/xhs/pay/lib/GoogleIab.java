/*
 * Runs Google Play in-app purchases as RxJava pipelines. launchPay waits until the shared
 * clientInUse flag is false, then builds and connects a client and acks and consumes purchases
 * left on the device. It then queries the sku, launches the billing flow, and turns the result
 * into a PurchaseResultEvent for the reporters. handleLocalRemainedPurchases runs the
 * ack-and-consume part alone while holding clientInUse true. The instance methods wrap billing
 * callbacks as Observables on fixed schedulers, and the static helpers forward to INSTANCE so the
 * separate stage classes can call them.
 */
package com.lorvodex.xhs.pay.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.pay.lib.net.PayServices;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.log.AppLogger;
import pay.order.PayServicesKt;
import l.f0.u1.pay.ui.PayDialogListener;
import app.compat.PackageCompat;
import app.util.ChannelUtils;

public final class GoogleIab {
    public static final String TAG = "GoogleIab";

    /**
     * CODE_SUCCESS, CODE_USER_CANCELED and CODE_FAILED travel in PurchaseResultEvent to
     * PayResultReporter; CODE_QUERY_SKU_FAILED and CODE_CONNECT_ERROR are
     * InternalPayFlowFailedException codes read by PayErrorReporter.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_USER_CANCELED = 1;
    public static final int CODE_FAILED = 100;
    /**
     * Shares the value 1 with CODE_USER_CANCELED; the code here uses it only as an exception code,
     * never in a PurchaseResultEvent.
     */
    public static final int CODE_QUERY_SKU_FAILED = 1;
    public static final int CODE_CONNECT_ERROR = 2;

    /**
     * true if this google-iab instance is in use, false otherwise
     * if true, wait for {@link IsNotInUsePredicate} first to pass pay info
     */
    public static final BehaviorSubject<Boolean> clientInUse = BehaviorSubject.createDefault(false);

    public static final GoogleIab INSTANCE = new GoogleIab();

    /**
     * Static bridge: stage classes call it with INSTANCE and it forwards to the instance method;
     * the bridges below follow the same pattern, and the getters ignore their argument.
     */
    public static final BillingClient buildClient(GoogleIab iab, PublishSubject subject) {
        return iab.buildClient(subject);
    }

    public static final BehaviorSubject<Boolean> getClientInUse(GoogleIab iab) {
        return clientInUse;
    }

    public static final Observable<PurchasesUpdatedEvent> launchBillingFlow(GoogleIab iab, Activity context, String orderId,
            String productId, SkuDetails skuDetail, BillingClient client, PublishSubject subject) {
        return iab.launchBillingFlow(context, orderId, productId, skuDetail, client, subject);
    }

    public static final Observable<Boolean> ackPurchase(GoogleIab iab, Purchase purchase) {
        return iab.ackPurchase(purchase);
    }

    public static final Observable<BillingClient> connect3(GoogleIab iab, BillingClient client) {
        return iab.connect(client);
    }

    public static final Observable<Boolean> consumePurchase(GoogleIab iab, BillingClient client, Purchase purchase) {
        return iab.consumePurchase(client, purchase);
    }

    public static final Observable<SkuDetails> querySkuDetail(GoogleIab iab, BillingClient client, String productId) {
        return iab.querySkuDetail(client, productId);
    }

    public static final int getCodeUserCanceled(GoogleIab iab) {
        return CODE_USER_CANCELED;
    }

    public static final Observable<List<Purchase>> queryPurchases(GoogleIab iab, BillingClient client) {
        return iab.queryPurchases(client);
    }

    public static final int getCodeFailed(GoogleIab iab) {
        return CODE_FAILED;
    }

    public static final int getCodeSuccess(GoogleIab iab) {
        return CODE_SUCCESS;
    }

    public static final String getTag(GoogleIab iab) {
        return TAG;
    }

    /**
     * launch google play purchase flow
     *
     * @param context     App context
     * @param orderId     order id
     * @param productId   product id
     * @param businessType channel for business
     */
    public final void launchPay(final Activity context,
                          final String orderId,
                          final String productId,
                          final String businessType,
                          final String bizData,
                          final PayDialogListener dialogListener) {
        // The chain waits for the first false on clientInUse, with take(1) reacting only once. It
        // builds and connects a client on the main thread. On computation threads it then handles
        // leftover purchases, queries the sku, launches billing and handles the result. Results
        // are observed on the main thread, and EndConnectionAction2 cleans up on completion or
        // error.
        AppLogger.logInfo(TAG, "launchPay: orderId=" + orderId + ", productId=" + productId + ", businessType=" + businessType);

        // pay event subject for google pay flow , wait for it to accept which result came from google iap service
        final PublishSubject<PurchasesUpdatedEvent> purchaseUpdates = PublishSubject.create();
        // Holds this flow's client so that stages created before it exists can read it later;
        // ClientInUseMapper fills it.
        final Ref.ObjectRef</*@Nullable*/BillingClient> clientRef = new Ref.ObjectRef<>();
        clientRef.element = null;
        // disposable ref for release the subscription at last
        final Ref.ObjectRef</*@Nullable*/Disposable> disposableRef = new Ref.ObjectRef<>();
        // Set from subscribe's return value below; EndConnectionAction2 reads it when the flow
        // ends and skips disposal while it is null.
        disposableRef.element = null;
        // observable end to end
        //noinspection unchecked
        final Observable<PurchaseResultEvent> observable = clientInUse
                .filter(IsNotInUsePredicate.INSTANCE)
                .take(1)
                // here is mainthread
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ClientInUseMapper(clientRef, purchaseUpdates))
                .flatMap(ClientConnector.INSTANCE)
                // use computation schedulers for internal work, query local pending purchases and check server side for ack
                .observeOn(Schedulers.computation())
                .flatMap(PurchaseQueryMapper.INSTANCE)
                .flatMap(new LocalPurchasesHandler(clientRef))
                .flatMap(new SkuDetailsQuerier(productId))
                .flatMap(new PurchaseFlowStarter(context, orderId, productId, clientRef, purchaseUpdates))
                .flatMap(new PurchaseResultHandler(clientRef))
                // schedulers back to UI thread
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new EndConnectionAction2(clientRef, disposableRef));

        //noinspection unchecked
        disposableRef.element =
                observable.as(AutoDispose.<PurchaseResultEvent>autoDisposable(ScopeProvider.UNBOUND))
                        .subscribe(
                                new PayResultReporter(orderId, businessType, bizData, context, dialogListener),
                                new PayErrorReporter(context, dialogListener, orderId, businessType, bizData)
                        );
    }

    /**
     * handle local remained purchases after app start
     */
    public final void handleLocalRemainedPurchases() {
        // only try to build client when play store available on device
        if (!isPlayStoreAvailable()) {
            // Other channels, or devices without the billing service, skip the background pass and
            // leave clientInUse untouched.
            return;
        }

        // only one instance of google-iap at one time
        //noinspection unchecked
        if (Intrinsics.areEqual(clientInUse.getValue(), true)) {
            // A pass already holding the flag makes this call return rather than build a second
            // client.
            return;
        }

        // lock pay client of google iap
        clientInUse.onNext(true);
        // clientInUse was just set true, so a launchPay started now waits in its filter until
        // EndConnectionAction publishes false.
        AppLogger.logInfo(TAG, "handleLocalRemainedPurchases");

        // build a background pay client
        final BillingClient client = buildClient(null);

        final Ref.ObjectRef</*@Nullable*/Disposable> disposableRef = new Ref.ObjectRef<>();
        disposableRef.element = null;

        // The client has no subject, so purchase updates it receives are only logged. The pass
        // connects, queries, acks and consumes, and EndConnectionAction releases the lock on
        // completion or error.
        final Observable<Boolean> observable = connect(client)
                .flatMap(QueryPurchasesMapper.INSTANCE)
                .flatMap(new RemainedPurchasesHandler(client))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new EndConnectionAction(client, disposableRef));

        //noinspection unchecked
        disposableRef.element = observable
                .as(AutoDispose.<Boolean>autoDisposable(ScopeProvider.UNBOUND))
                .subscribe(RemainedOverLogger.INSTANCE, RemainedErrorLogger.INSTANCE);
    }

    /**
     * Builds a client on the application context whose purchase updates go through a
     * PurchasesUpdateForwarder to subject; with a null subject they are only logged. The billing
     * library rejects build without enablePendingPurchases.
     */
    public final BillingClient buildClient(/*@Nullable*/PublishSubject<PurchasesUpdatedEvent> subject) {
        BillingClient.Builder builder = BillingClient.newBuilder(XYUtilsCenter.getApp());
        builder.setListener(new PurchasesUpdateForwarder(subject));
        builder.enablePendingPurchases();
        BillingClient client = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(client, "BillingClient.newBuilder…\n                .build()");
        return client;
    }

    /**
     * Returns the flow's update subject, with the billing screen launched from doOnSubscribe on
     * the main thread. The screen therefore opens only when the pipeline subscribes to the subject
     * that later carries its result, which a PublishSubject does not replay.
     */
    public final Observable<PurchasesUpdatedEvent> launchBillingFlow(
            final Activity context,
            final String orderId,
            final String productId,
            SkuDetails skuDetail,
            BillingClient client,
            PublishSubject<PurchasesUpdatedEvent> subject) {

        AppLogger.logInfo(TAG, "launchBillingFlow: orderId=" + orderId + ", productId=" + productId + ", skuDetail=" + skuDetail);

        return subject.doOnSubscribe(new PurchaseFlowLauncher(skuDetail, client, context))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * ack purchase by notifying our server and checking for right response
     */
    public final Observable<Boolean> ackPurchase(final Purchase purchase) {
        // The first sku becomes the product id sent to the server, with a null entry sent as an
        // empty string.
        String productId = purchase.getSkus().get(0) == null ? "" : purchase.getSkus().get(0);
        // 1 is the billing library's PURCHASED state; a pending or unspecified purchase yields
        // false without calling the server, so callers do not consume it.
        if (purchase.getPurchaseState() != 1) {
            AppLogger.logError(TAG, "ackPurchase: not purchased!!! purchase: " + purchase);
            return Observable.just(false);
        }
        // A purchase already acknowledged counts as acked without a server call, so callers go
        // straight to consume.
        if (purchase.isAcknowledged()) {
            AppLogger.logError(TAG, "ackPurchase: already acked!!! purchase: " + purchase);
            return Observable.just(true);
        }
        AppLogger.logWarn(TAG, "not ack for purchase: sku: " + productId + ", call server notify/iap");

        // start evaluate cost time for calling server
        final long start = SystemClock.elapsedRealtime();
        // The start time lets AckPurchaseMapper report the round-trip cost. The result is true
        // only when the server lists this purchase's order id. A null token is sent as an empty
        // string.
        PayServices services = PayServicesKt.getPayServices();
        return services.notifyIap("wallet", purchase.getPurchaseToken() == null ? "" : purchase.getPurchaseToken(), productId, 6)
                .map(new AckPurchaseMapper(start, purchase));
    }

    /**
     * Cold Observable: each subscription calls startConnection on the main thread and emits the
     * connected client once setup reports OK.
     */
    public final Observable<BillingClient> connect(final BillingClient client) {
        return Observable.create(
                new BillingConnectionSubscriber(client))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Consumes on an io thread and emits one Boolean, true only for response code 0; a non-OK
     * billing result is not an error.
     */
    public final Observable<Boolean> consumePurchase(final BillingClient client, final Purchase purchase) {
        AppLogger.logInfo(TAG, "consumePurchase: " + purchase);

        return Observable.create(new ConsumePurchaseSubscriber(client, purchase))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Emits the first matching in-app SkuDetails on an io thread, or errors with
     * CODE_QUERY_SKU_FAILED when none is returned.
     */
    public final Observable<SkuDetails> querySkuDetail(final BillingClient client, final String productId) {
        AppLogger.logInfo(TAG, "querySkuDetail: " + productId);

        return Observable.create(new SkuDetailsSubscriber(client, productId))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Emits one list of the client's in-app purchases, which is empty when there are none; the
     * synchronous query runs on an io thread.
     */
    public final Observable<List<Purchase>> queryPurchases(final BillingClient client) {
        return Observable.create(new PurchaseQuerySubscriber(client))
                .subscribeOn(Schedulers.io());
    }

    /**
     * check if this is a GooglePlay build and the play store billing service can be resolved.
     */
    public final boolean isPlayStoreAvailable() {
        // Only the GooglePlay channel uses this billing; other channels return false without
        // touching the package manager.
        if (!Intrinsics.areEqual("GooglePlay", ChannelUtils.getChannel(XYUtilsCenter.getApp()))) {
            // fast return
            return false;
        }
        // Resolves the Play Store's in-app billing bind intent to see whether that service is
        // installed.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND")
                .setPackage("com.android.vending");
        Intrinsics.checkExpressionValueIsNotNull(intent, "Intent(\"com.android.vend…ge(\"com.android.vending\")");
        Application application = XYUtilsCenter.getApp();
        Intrinsics.checkExpressionValueIsNotNull(application, "XYUtilsCenter.getApp()");
        final List<ResolveInfo> list = PackageCompat.queryIntentServices(application.getPackageManager(), intent, 0);
        // A null or empty result means no matching service was found.
        if (list == null || list.isEmpty()) {
            return false;
        }
        // Only the first match is checked, and one without serviceInfo counts as unavailable.
        return list.get(0).serviceInfo != null;
    }

    /**
     * Carries a connect or sku-query code through the pipeline to PayErrorReporter, which picks a
     * report name from getCode(). The message embeds the code; for example, code 2 with msg "x"
     * gives "InternalPayFlowFailedException: 2, x".
     */
    public static final class InternalPayFlowFailedException extends RuntimeException {
        public final int code;

        public InternalPayFlowFailedException(int c, String msg) {
            super(buildMessage(c, msg));
            code = c;
        }

        public final int getCode() {
            return code;
        }

        private static String buildMessage(int code, String msg) {
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            return "InternalPayFlowFailedException: " + code + ", " + msg;
        }
    }

    /**
     * Value pair of a billing result and its possibly null purchase list. It passes from
     * PurchasesUpdateForwarder through the flow's subject to PurchaseResultHandler. Equality and
     * hash cover both fields.
     */
    public static final class PurchasesUpdatedEvent {
        public final BillingResult billingResult;
        public final List<Purchase> purchases;

        public PurchasesUpdatedEvent(BillingResult result, List<Purchase> p) {
            Intrinsics.checkParameterIsNotNull(result, "billingResult");
            billingResult = result;
            purchases = p;
        }

        public final BillingResult getBillingResult() {
            return billingResult;
        }

        public final List<Purchase> getPurchases() {
            return purchases;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PurchasesUpdatedEvent) {
                    PurchasesUpdatedEvent p = (PurchasesUpdatedEvent) other;
                    if (Intrinsics.areEqual(billingResult, p.billingResult) && Intrinsics.areEqual(purchases, p.purchases)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            return (billingResult != null ? billingResult.hashCode() : 0) * 31 + (purchases != null ? purchases.hashCode() : 0);
        }

        public String toString() {
            return "PurchasesUpdatedEvent(billingResult=" + billingResult + ", purchases=" + purchases + ")";
        }
    }

    /**
     * Final outcome of launchPay: a result code plus a non-null sku. Every shown construction
     * passes an empty sku.
     */
    public static final class PurchaseResultEvent {
        public final int code;
        public final String sku;

        public PurchaseResultEvent(int c, String s) {
            Intrinsics.checkParameterIsNotNull(s, "sku");
            code = c;
            sku = s;
        }

        public final int getCode() {
            return code;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PurchaseResultEvent) {
                    PurchaseResultEvent p = (PurchaseResultEvent) other;
                    if (code == p.code && Intrinsics.areEqual(sku, p.sku)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            return code * 31 + (sku != null ? sku.hashCode() : 0);
        }

        public String toString() {
            return "PurchaseResultEvent(code=" + code + ", sku=" + sku + ")";
        }
    }

    public final int getCODE_QUERY_SKU_FAILED() {
        return CODE_QUERY_SKU_FAILED;
    }

    public final int getCODE_CONNECT_ERROR() {
        return CODE_CONNECT_ERROR;
    }
}
