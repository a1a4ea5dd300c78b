/*
 * Shows the detail step of a report flow and relays user input to a ReportDetailPresenter as event
 * objects passed through bindPayload. The launch intent chooses the layout. An infringement
 * complaint gets a contact section with a link and a mail address, each behind a button, and any
 * other report gets a list of reasons with a confirm button. The ReportView callbacks here refresh
 * the list, toggle a progress dialog and, through setRefreshing, return a result to the opener and
 * close. The companion either opens the screen directly or first looks up a report by a dislike's
 * name.
 */
package com.lorvodex.xhs.report.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.entities.ReportBean;
import com.lorvodex.entities.ReportContent;
import com.lorvodex.matrix.notedetail.r10.entities.DislikeBean;
import com.lorvodex.widgets.recyclerviewwidget.LoadMoreRecycleView;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.activity.base.BaseActivity;
import com.lorvodex.xhs.report.adapter.ReportAdapter;
import com.lorvodex.xhs.report.model.ReportViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.ui.ViewExtKt;
import app.report.presenter.EmptyObjectEvent;
import app.report.presenter.EmptyStringEvent;
import app.report.presenter.TextEvent;
import app.report.presenter.IntentEvent;
import app.report.presenter.IntentKeys;
import app.report.presenter.ReportDetailPresenter;
import app.report.presenter.ReportItemEvent;
import app.report.presenter.ReportTextAction;
import app.report.ReportView;
import report.listener.ReportListener;
import report.consumer.FunctionConsumer;
import app.core.model.ReportItem;
import l.f0.w1.skin.ThemeUtils;
import app.log.ErrorLogger;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/***
 * 通用和特殊类举报集中在这里
 */
public final class ReportDetailActivity extends BaseActivity implements ReportView, ReportListener {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * Checks that every reference argument is non-null. It then returns silently unless the
         * context is an AppCompatActivity, which ReportSearchConsumer later relies on when it
         * casts the context to start a new screen.
         */
        public final void reportDislike(Context context, String type, String uuid,
                                        String oid, DislikeBean bean, int index) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(type, "type");
            Intrinsics.checkParameterIsNotNull(uuid, "uuid");
            Intrinsics.checkParameterIsNotNull(oid, "oid");
            Intrinsics.checkParameterIsNotNull(bean, "bean");
            if (!(context instanceof AppCompatActivity)) {
                return;
            }

            Observable observable = ReportViewModel.Companion.findReportByName(context, type, bean.getName());
            ScopeProvider scopeProvider = ScopeProvider.UNBOUND;
            Intrinsics.checkExpressionValueIsNotNull(scopeProvider, "ScopeProvider.UNBOUND");
            // ScopeProvider.UNBOUND binds the subscription to no lifecycle, so the lookup runs to
            // completion even if the calling screen closes.
            Object e = observable.as(AutoDispose.autoDisposable(scopeProvider));
            // Each emission goes to ReportSearchConsumer, which can open this activity. An error
            // is logged through ErrorLogger instead of being rethrown.
            Intrinsics.checkExpressionValueIsNotNull(e, "this.`as`(AutoDispose.autoDisposable(provider))");
            ((ObservableSubscribeProxy) e).subscribe(new ReportSearchConsumer<Object>(type, uuid, oid, index, context, bean),
                    new FunctionConsumer(new LogErrorFunction(ErrorLogger.INSTANCE)));
        }

        /**
         * The extras written here are read back in initView and by the presenter. Request code 123
         * reaches the caller's onActivityResult together with the "is_Success" flag set in
         * setRefreshing.
         */
        public final void openReport(AppCompatActivity activity, ReportBean data, String uuid, boolean needRefresh, int currentIndex) {
            Intrinsics.checkParameterIsNotNull(activity, "context");
            Intrinsics.checkParameterIsNotNull(data, "data");
            Intrinsics.checkParameterIsNotNull(uuid, "uuid");
            Intent intent = new Intent((Context) activity, ReportDetailActivity.class);
            intent.putExtra("data", (Parcelable) data);
            intent.putExtra("uuid", uuid);
            intent.putExtra(IntentKeys.Companion.getNeedRefreshKey(), needRefresh);
            intent.putExtra("channel_tab_index", currentIndex);
            activity.startActivityForResult(intent, 123);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * Both fields are built during construction, before onCreate, with this activity as the
     * presenter's view and as the adapter's listener.
     */
    public final ReportDetailPresenter presenter = new ReportDetailPresenter(this);
    /**
     * The adapter starts with an empty list. showReasons and showImages replace its contents in
     * place.
     */
    public final ReportAdapter adapter = new ReportAdapter(new ArrayList<>(), this);
    /**
     * Created lazily on the first lookup and keyed by view id.
     */
    public HashMap _$_findViewCache;

    public static final void reportDislike(Context context, String type, String uuid, String oid, DislikeBean bean, int index) {
        Companion.reportDislike(context, type, uuid, oid, bean, index);
    }

    public final ReportDetailPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void showToast(String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        // The given text becomes the top bar title rather than a transient message.
        this.initTopBar(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131494768);
        this.initView();
    }

    public final void initView() {
        // This runs before any stub is inflated, so the back button exists in both layouts.
        this.initLeftBtn(true, 2131232055);
        boolean isInfringement = false;
        Parcelable data = this.getIntent().getParcelableExtra("data");
        // A missing or non-ReportBean extra counts as a common report.
        ReportBean bean = data instanceof ReportBean ? (ReportBean) data : null;
        if (bean != null && Intrinsics.areEqual(bean.getReportType(), "infringement_complaint")) {
            isInfringement = true;
        }

        // Only one stub is inflated, and the matching init method below runs for that layout
        // alone.
        if (isInfringement) {
            ((ViewStub) this.findViewById(R.id.specialReasonViewStub)).inflate();
        } else {
            ((ViewStub) this.findViewById(R.id.commonReasonViewStub)).inflate();
        }

        ReportDetailPresenter reportPresenter = this.presenter;
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        // The presenter receives the full launch intent before the views are wired.
        reportPresenter.bindPayload(new IntentEvent(intent));
        if (isInfringement) {
            this.initContactViews();
        } else {
            this.initRecyclerView();
        }
    }

    public final void initRecyclerView() {
        LoadMoreRecycleView reportRecycleView = (LoadMoreRecycleView) this._$_findCachedViewById(R.id.reportRecycleView);
        // The view is cast before this check, so a view of another type fails with
        // ClassCastException rather than at the null check.
        Intrinsics.checkExpressionValueIsNotNull(((Object) reportRecycleView), "reportRecycleView");
        ((RecyclerView) reportRecycleView).setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager((Context) this));
        ((RecyclerView) this._$_findCachedViewById(R.id.reportRecycleView)).setAdapter(this.adapter);
        TextView reportConfirm = (TextView) this._$_findCachedViewById(R.id.reportConfirm);
        reportConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Confirming sends an empty event. The presenter works from the state it has
                // already collected.
                getPresenter().bindPayload(new EmptyObjectEvent());
            }
        });
    }

    public final void initContactViews() {
        String title = this.getString(2131824449);
        SpannableString titleSpan = new SpannableString(((CharSequence) title));
        // The image replaces characters 0 through 3, so the title string must be at least four
        // characters long, or setSpan throws.
        titleSpan.setSpan(new ImageSpan(((Context) this), 2131234873), 0, 4, 33);
        Object titleDesc = this._$_findCachedViewById(R.id.titleDesc);
        Intrinsics.checkExpressionValueIsNotNull(((Object) titleDesc), "titleDesc");
        ((TextView) titleDesc).setText(((CharSequence) titleSpan));
        TextView urlText = (TextView) this._$_findCachedViewById(R.id.urlText);
        // The displayed text and the value sent on click are separate literals, so both must
        // change together.
        urlText.setText("www.app.example/content_dispute");
        ViewExtKt.throttleFirstClick((TextView) this._$_findCachedViewById(R.id.urlBtn), new Consumer<Object>() {
            @Override
            public final void accept(Object event) {
                getPresenter().bindPayload(new TextEvent("www.app.example/content_dispute"));
            }
        });
        TextView mailText = (TextView) this._$_findCachedViewById(R.id.mailText);
        // Same pairing as the link: the label and the payload below must match.
        mailText.setText("complaints@app.example");
        ViewExtKt.throttleFirstClick((TextView) this._$_findCachedViewById(R.id.mailBtn), new Consumer<Object>() {
            @Override
            public final void accept(Object event) {
                getPresenter().bindPayload(new TextEvent("complaints@app.example"));
            }
        });
    }

    @Override
    public void showReasons(ArrayList<ReportContent> reportItems, int position) {
        Intrinsics.checkParameterIsNotNull(reportItems, "reportItems");
        // The list is replaced in full, but only one row is redrawn. Rows at other positions keep
        // showing old data until they rebind.
        this.adapter.getData().clear();
        this.adapter.getData().addAll(reportItems);
        ((RecyclerView.Adapter) this.adapter).notifyItemChanged(position);
    }

    @Override
    public void showImages(ArrayList<ReportContent> reportItems) {
        Intrinsics.checkParameterIsNotNull(reportItems, "reportItems");
        // A whole-list notify is used here, so every row picks up the new items.
        this.adapter.getData().clear();
        this.adapter.getData().addAll(reportItems);
        ((RecyclerView.Adapter) this.adapter).notifyDataSetChanged();
    }

    @Override
    public void showProgress(int color) {
        TextView reportConfirm = (TextView) this._$_findCachedViewById(R.id.reportConfirm);
        Intrinsics.checkExpressionValueIsNotNull(((Object) reportConfirm), "reportConfirm");
        // The colour argument is passed to ThemeUtils as a resource for a skinned drawable, not
        // used as a raw colour.
        reportConfirm.setBackground(ThemeUtils.getSkinDrawable(color));
    }

    @Override
    public void onImageClick(int position, int index, ReportContent data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Position, index and item are packed into one event for the presenter.
        this.presenter.bindPayload(new ReportItemEvent(position, index, data));
    }

    @Override
    public void onTypeClick(int position, ReportItem data) {
        // Only a null check runs here; the click has no effect.
        Intrinsics.checkParameterIsNotNull(data, "data");
    }

    @Override
    public void onTextChanged(String text, int position, ReportContent data) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(data, "data");
        // The ReportContent is null-checked but not forwarded. Only the text and its row position
        // are sent.
        this.presenter.bindPayload(new ReportTextAction(text, position));
    }

    @Override
    public void leftBtnHandle() {
        // The presenter is notified before super handles the press, which may close the screen.
        this.presenter.bindPayload(new EmptyStringEvent());
        super.leftBtnHandle();
    }

    @Override
    public void onBackPressed() {
        // This mirrors leftBtnHandle, so both exits send the same event.
        this.presenter.bindPayload(new EmptyStringEvent());
        super.onBackPressed();
    }

    @Override
    public ReportDetailActivity getActivity() {
        return this;
    }

    @Override
    public void setSubmitEnabled(boolean enable) {
        if (enable) {
            // true shows a blocking progress dialog, and false hides it.
            this.showProgressDialog();
        } else {
            this.hideProgressDialog();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        Intent intentData = new Intent();
        Bundle bundle = new Bundle();
        // The passed value is stored as "is_Success". The empty Bundle adds no further extras.
        intentData.putExtra("is_Success", refreshing);
        intentData.putExtras(bundle);
        // -1 is Activity.RESULT_OK. Checking isFinishing keeps repeated calls from calling finish
        // twice.
        this.setResult(-1, intentData);
        if (!this.isFinishing()) {
            this.finish();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int argument) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A lookup that returned null is stored as null, reads back as a miss, and is therefore
        // retried on the next call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(argument));
        if (view == null) {
            view = this.findViewById(argument);
            this._$_findViewCache.put(Integer.valueOf(argument), view);
        }

        return view;
    }

}
