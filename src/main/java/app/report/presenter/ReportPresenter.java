/*
 * Drives a report screen: it reads the report target and type from an incoming Intent, turns the
 * type into a key and a title, loads the reason list for that key and hands it to the
 * ReportListView. bindPayload is the entry point, routing intent, option-click and activity-result
 * events to loadIntentArgs, reportItem and onActivityResult. loadIntentArgs must run before
 * reportItem, because reportItem builds its request from the oid, content, source, key and title
 * fields that loadIntentArgs fills. A chosen reason either opens a detail screen or submits the
 * report through the activity-scoped ReportViewModel, with Rx subscriptions bound to this
 * presenter through AutoDispose.
 */
package app.report.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import app.device.UuidProvider;
import app.lifecycle.LifecyclePresenter;
import app.lifecycle.PayloadHolder;
import lib.core.model.ApiResult;
import app.core.model.ReportItem;
import app.notification.style.ToastUtils;
import app.push.dispatch.ThreadManager;
import app.report.ReportHelper;
import app.report.ReportListView;
import app.task.priority.PriorityTask;

import com.lorvodex.entities.ReportBean;
import com.lorvodex.skynet.utils.ServerError;
import com.lorvodex.xhs.report.activity.ReportDetailActivity;
import com.lorvodex.xhs.report.bean.ReportType;
import com.lorvodex.xhs.report.model.ReportViewModel;

import java.util.ArrayList;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class ReportPresenter extends LifecyclePresenter {
    /**
     * Kotlin property metadata for the lazy model delegate, filled once in the static initializer
     * with the single "model" entry that getModel indexes.
     */
    public static final KProperty[] propertyDelegates;
    public static final String sourceKey = "source";
    public static final String idKey = "id";
    public static final String toastAlwaysLightKey = "toastAlwaysLight";
    public static final String channelTabIndexKey = "channel_tab_index";
    public static final Companion Companion;
    /**
     * Lazy holder that runs ModelProvider on first read, so the view model is not created until
     * getModel is first called.
     */
    public final Lazy modelDelegate;
    /**
     * Intent extra names: typeKeyAlt is tried before typeKey for the type, the static idKey value
     * before oidKey for the target id, and contentKey is read only for message reports.
     */
    public final String typeKey;
    public final String oidKey;
    public final String typeKeyAlt;
    public final String contentKey;
    /**
     * Report state, all starting empty and overwritten by loadIntentArgs; reportTypeKey keeps its
     * previous value when the incoming type matches no known case.
     */
    public String reportType;
    public String oid;
    public String content;
    public String source;
    public String reportTypeText;
    public boolean alwaysLight;
    public String reportTypeKey;
    /**
     * Reason list shown in the view; each successful load clears and refills it, so it mirrors the
     * last result.
     */
    public final ArrayList<ReportItem> items;
    /**
     * Device id fetched once at construction and sent with note-report logging and detail-screen
     * launches.
     */
    public final String uuid;
    /**
     * Starts at 1, the same fallback loadIntentArgs uses when the extra is absent.
     */
    public int channelTabIndex;
    public final ReportListView reportView;

    // Lazily resolves the ReportViewModel scoped to the host activity.
    final class ModelProvider extends Lambda<ReportViewModel> implements Function0<ReportViewModel> {
        public ModelProvider() {
            super(0);
        }

        @Override
        public final ReportViewModel invoke() {
            // Resolving against the view's activity yields one ViewModel per activity, so
            // presenters sharing that activity share the model; the activity must exist by the
            // first getModel call.
            return (ReportViewModel) ViewModelProviders.of(ReportPresenter.getReportView$p(ReportPresenter.this).getActivity()).get(ReportViewModel.class);
        }
    }

    /**
     * Exposes two of the intent-extra key constants so callers can build matching intents.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getChannelTabIndexKey() {
            return ReportPresenter.channelTabIndexKey;
        }

        public final String getToastAlwaysLightKey() {
            return ReportPresenter.toastAlwaysLightKey;
        }
    }

    public ReportPresenter(ReportListView reportListView) {
        Intrinsics.checkParameterIsNotNull(reportListView, "reportView");
        this.reportView = reportListView;
        this.modelDelegate = LazyKt.lazy(new ModelProvider());
        this.typeKey = "key_type";
        this.oidKey = "key_oid";
        this.typeKeyAlt = "type";
        this.contentKey = "content";
        this.reportType = "";
        this.oid = "";
        this.content = "";
        this.source = "";
        this.reportTypeText = "";
        this.reportTypeKey = "";
        this.items = new ArrayList();
        this.uuid = UuidProvider.getUuid();
        this.channelTabIndex = 1;
    }

    /**
     * Static accessors used by the anonymous subscriber and task classes below to reach this
     * presenter's members through the outer instance.
     */
    public static final ArrayList access$getItems$p(ReportPresenter reportPresenter) {
        return reportPresenter.items;
    }

    public static final void access$showToastByMode(ReportPresenter reportPresenter, int i) {
        reportPresenter.showToastByMode(i);
    }

    public static final void access$showToastText(ReportPresenter reportPresenter, String str) {
        reportPresenter.showToastText(str);
    }

    public static final ReportListView getReportView$p(ReportPresenter reportPresenter) {
        return reportPresenter.reportView;
    }

    public static final String access$getChannelTabIndexKey$cp() {
        return channelTabIndexKey;
    }

    public static final String access$getToastAlwaysLightKey$cp() {
        return toastAlwaysLightKey;
    }

    /**
     * Dismisses the view only when all three hold: result code -1, request code 123 and a true
     * is_Success extra; any other combination, or a null intent, leaves the view open.
     */
    public final void onActivityResult(int i, int i2, Intent intent) {
        if (i2 != -1) {
            return;
        }
        if (i != 123) {
            return;
        }
        if (intent != null && intent.getBooleanExtra("is_Success", false)) {
            this.reportView.dismiss();
        }
    }

    public final void loadIntentArgs(Intent intent) {
        int i;
        // Type lookup order is the "type" extra, then "key_type", then the empty string.
        String stringExtra = intent.getStringExtra(this.typeKeyAlt);
        if (stringExtra == null) {
            stringExtra = intent.getStringExtra(this.typeKey);
        }
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.reportType = stringExtra;
        String str2 = this.reportType;
        // Each known type sets the key sent with the report and the string resource id for the
        // title; for example a user type gives key "user" and leaves content untouched.
        if (Intrinsics.areEqual((Object) str2, (Object) ReportType.INSTANCE.getTYPE_MESSAGE())) {
            this.reportTypeKey = "message";
            // Only message reports read the content extra; for other types content keeps its
            // earlier value.
            String stringExtra2 = intent.getStringExtra(this.contentKey);
            if (stringExtra2 == null) {
                stringExtra2 = "";
            }
            this.content = stringExtra2;
            i = 2131824962;
        } else if (Intrinsics.areEqual((Object) str2, (Object) ReportType.INSTANCE.getTYPE_USER())) {
            this.reportTypeKey = "user";
            i = 2131824965;
        } else if (Intrinsics.areEqual((Object) str2, (Object) ReportType.INSTANCE.getTYPE_NOTE())) {
            this.reportTypeKey = "note";
            i = 2131824963;
        } else if (Intrinsics.areEqual((Object) str2, (Object) ReportType.INSTANCE.getTYPE_COMMENT())) {
            this.reportTypeKey = "comment";
            i = 2131824958;
        } else if (Intrinsics.areEqual((Object) str2, (Object) ReportType.INSTANCE.getTYPE_BOARD())) {
            this.reportTypeKey = "board";
            i = 2131824957;
        } else if (Intrinsics.areEqual((Object) str2, (Object) ReportType.INSTANCE.getTYPE_GROUP_CHAT())) {
            this.reportTypeKey = "group_chat";
            i = 2131824960;
        } else if (Intrinsics.areEqual((Object) str2, (Object) ReportType.INSTANCE.getTYPE_GROUP_CHAT_MESSAGE())) {
            this.reportTypeKey = "group_chat_message";
            i = 2131824961;
        } else if (Intrinsics.areEqual((Object) str2, (Object) ReportType.INSTANCE.getTYPE_DANMAKU())) {
            this.reportTypeKey = "danmaku";
            i = 2131824959;
        } else {
            // Unknown types fall back to the same title as messages.
            i = 2131824962;
        }
        // The title text is resolved through the view's activity and shown right away through the
        // view's showToast.
        Activity activity = this.reportView.getActivity();
        String string = activity.getString(i);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "reportView.getActivity().getString(textResId)");
        this.reportTypeText = string;
        this.reportView.showToast(this.reportTypeText);
        // Target id lookup order is "id", then "key_oid", then empty; for example an intent
        // carrying only key_oid=abc sets oid to abc.
        String stringExtra3 = intent.getStringExtra("id");
        if (stringExtra3 == null) {
            stringExtra3 = intent.getStringExtra(this.oidKey);
        }
        if (stringExtra3 == null) {
            stringExtra3 = "";
        }
        this.oid = stringExtra3;
        String stringExtra4 = intent.getStringExtra("source");
        if (stringExtra4 == null) {
            stringExtra4 = "";
        }
        this.source = stringExtra4;
        // Missing extras default to false and 1.
        this.alwaysLight = intent.getBooleanExtra(toastAlwaysLightKey, false);
        this.channelTabIndex = intent.getIntExtra(channelTabIndexKey, 1);
        // Reasons load last, after every field is set, using the key chosen above, which is empty
        // if the first type seen was unknown.
        loadReportItems(this.reportTypeKey);
    }

    @Override
    public <T> void bindPayload(PayloadHolder<T> payloadHolder) {
        // Payloads of any other type are ignored.
        Intrinsics.checkParameterIsNotNull(payloadHolder, "action");
        if (payloadHolder instanceof ReturnIntentEvent) {
            loadIntentArgs(((ReturnIntentEvent) payloadHolder).getIntent());
        } else if (payloadHolder instanceof ReportOptionEvent) {
            reportItem(((ReportOptionEvent) payloadHolder).getOption());
        } else if (payloadHolder instanceof ActivityResultEvent) {
            ActivityResultEvent activityResultEvent = (ActivityResultEvent) payloadHolder;
            onActivityResult(activityResultEvent.getRequestCode(), activityResultEvent.getResultCode(), activityResultEvent.getData());
        }
    }

    public final void reportItem(ReportItem reportItem) {
        // Note reports are logged with the reason name, device id, target id and tab index before
        // either branch below, so the log fires even when a detail screen opens.
        if (Intrinsics.areEqual((Object) this.reportTypeKey, (Object) "note")) {
            ReportHelper reportHelper = ReportHelper.INSTANCE;
            String name = reportItem.getName();
            String str = this.uuid;
            Intrinsics.checkExpressionValueIsNotNull((Object) str, "uuid");
            reportHelper.reportCommentWithReason(name, str, this.oid, this.channelTabIndex);
        }
        // Reasons with further steps go to the detail screen, carrying every field gathered by
        // loadIntentArgs plus the reason's own type, name and contents; nothing is submitted in
        // this case.
        if (reportItem.getHasNext()) {
            ReportDetailActivity.Companion companion = ReportDetailActivity.Companion;
            AppCompatActivity activity = this.reportView.getActivity();
            ReportBean reportBean = new ReportBean(this.oid, reportItem.getType(), reportItem.getName(), this.content, this.source, reportItem.getContents(), this.reportTypeText, this.reportTypeKey);
            String str2 = this.uuid;
            Intrinsics.checkExpressionValueIsNotNull((Object) str2, "uuid");
            companion.openReport(activity, reportBean, str2, this.alwaysLight, this.channelTabIndex);
            return;
        }
        // Otherwise the report is submitted directly, with empty strings in the fourth and fifth
        // argument positions, and the outcome is handled on the main thread.
        Observable submitReport = getModel().submitReport(this.oid, this.reportTypeKey, reportItem.getType(), "", "", this.content, this.source).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(submitReport, "model.report(oid, type, \u2026dSchedulers.mainThread())");
        // Binding to this presenter's AutoDispose scope disposes the request when that scope ends,
        // so neither callback runs afterwards.
        Object as = submitReport.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) as).subscribe(new Consumer<ApiResult>() {
            @Override
            public final void accept(ApiResult result) {
                // The delay before the toast is 300 ms, and the toast goes through showToastByMode
                // so alwaysLight still applies.
                ReportPresenter.getReportView$p(ReportPresenter.this).dismiss();
                // The success toast is posted shortly after the view is dismissed.
                ThreadManager.postDelayed(new PriorityTask("toast", null, 2, null) {
                    @Override
                    public void execute() {
                        ReportPresenter.access$showToastByMode(ReportPresenter.this, 2131824445);
                    }
                }, 300L);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                // Both paths show the throwable's message as a toast, and the view stays open on
                // failure.
                if (error instanceof ServerError && !TextUtils.isEmpty(error.getMessage())) {
                    ReportPresenter.access$showToastText(ReportPresenter.this, error.getMessage());
                    return;
                }
                ReportPresenter.access$showToastText(ReportPresenter.this, error.getMessage());
            }
        });
    }

    public final void showToastByMode(int i) {
        // alwaysLight, read from the intent, selects the light style for every toast this
        // presenter shows.
        if (this.alwaysLight) {
            ToastUtils.showLight(i);
        } else {
            ToastUtils.show(i);
        }
    }

    public final void loadReportItems(String str) {
        // Loading runs on ThreadManager's IO scheduler and delivers on the main thread, so items
        // and the view are touched only there.
        Observable observable = ReportViewModel.Companion.loadReportData(this.reportView.getActivity(), str).observeOn(AndroidSchedulers.mainThread()).subscribeOn(ThreadManager.ioScheduler());
        Intrinsics.checkExpressionValueIsNotNull(observable, "ReportViewModel.loadRepo\u2026ecutor.createScheduler())");
        Object as = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) as).subscribe(new Consumer<ArrayList<ReportItem>>() {
            @Override
            public final void accept(ArrayList<ReportItem> list) {
                // The list is replaced, not appended; a failed load goes to IgnoreErrorConsumer,
                // leaving the previous items on screen.
                ReportPresenter.access$getItems$p(ReportPresenter.this).clear();
                ReportPresenter.access$getItems$p(ReportPresenter.this).addAll(list);
                ReportPresenter.getReportView$p(ReportPresenter.this).showItems(ReportPresenter.access$getItems$p(ReportPresenter.this));
            }
        }, IgnoreErrorConsumer.INSTANCE);
    }

    public final void showToastText(String str) {
        if (this.alwaysLight) {
            ToastUtils.showLight(str);
        } else {
            ToastUtils.show(str);
        }
    }

    static {
        // Registers the "model" property reference and creates the Companion once, when the class
        // loads.
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReportPresenter.class), "model", "getModel()Lcom/lorvodex/xhs/report/model/ReportViewModel;");
        Reflection.property1(propertyReference);
        propertyDelegates = new KProperty[]{propertyReference};
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    /**
     * Returns the activity-scoped ReportViewModel, created through ModelProvider on the first call
     * and the same instance on later calls.
     */
    public final ReportViewModel getModel() {
        Lazy lazy = this.modelDelegate;
        KProperty property = propertyDelegates[0];
        return (ReportViewModel) lazy.getValue();
    }
}
