/*
 * Shows a WeChat payment result screen. The IWXAPI is built lazily on first use, which is onCreate
 * after the layout is set; onReq fills the order id and info views from a RenneZoOrder built from
 * the request's extData, and onResp hands a payment response to PayCallbackHub, clears its
 * callbacks and closes without animation. Views are fetched through a small id-keyed cache.
 */
package com.lorvodex.xhs.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvodex.xhs.pay.lib.R;

import java.util.HashMap;

import app.pay.rennezo.RenneZoOrder;
import app.rennezo.wx.PayCallbackHub;
import app.rennezo.wx.RenneZoLogger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Kotlin property metadata for the lazy api delegate, filled once in the static block.
     */
    public static final KProperty[] delegatedProperties;
    public final Lazy api$delegate;
    /**
     * Created on first lookup; maps a view id to the view found for it.
     */
    public HashMap viewCache;

    static {
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WXPayEntryActivity.class), "api", "getApi()Lcom/tencent/mm/opensdk/openapi/IWXAPI;");
        Reflection.property1(propertyReference1Impl);
        delegatedProperties = new KProperty[]{propertyReference1Impl};
    }

    public WXPayEntryActivity() {
        // LazyKt.lazy defaults to synchronized initialization, so ApiProvider runs at most once
        // even if getApi is called from several threads.
        this.api$delegate = LazyKt.lazy(new ApiProvider());
    }

    private final class ApiProvider extends Lambda<IWXAPI> implements Function0<IWXAPI> {
        ApiProvider() {
            super(0);
        }

        @Override
        public final IWXAPI invoke() {
            // Captures the outer activity as the context.
            return WXAPIFactory.createWXAPI(WXPayEntryActivity.this, "YOUR_WECHAT_APP_ID");
        }
    }

    public final IWXAPI getApi() {
        Lazy lazy = this.api$delegate;
        KProperty property = delegatedProperties[0];
        return (IWXAPI) lazy.getValue();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is set before handleIntent so the order views exist when onReq fills them.
        setContentView(R.layout.rennezo_activity_pay_result);
        getApi().handleIntent(getIntent(), this);
        ((ImageView) findViewCached(R.id.iv_left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WXPayEntryActivity.this.finish();
                // Passing 0, 0 suppresses the exit animation; the back icon and the button close
                // the screen the same way.
                WXPayEntryActivity.this.overridePendingTransition(0, 0);
            }
        });
        ((TextView) findViewCached(R.id.button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WXPayEntryActivity.this.finish();
                WXPayEntryActivity.this.overridePendingTransition(0, 0);
            }
        });
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        super.onNewIntent(intent);
        setIntent(intent);
        getApi().handleIntent(intent, this);
    }

    public void onReq(BaseReq baseReq) {
        Intrinsics.checkParameterIsNotNull(baseReq, "req");
        String name = WXPayEntryActivity.class.getName();
        Intrinsics.checkExpressionValueIsNotNull((Object) name, "javaClass.name");
        RenneZoLogger.logTagged(name, "openId:" + baseReq + ".openId, transaction: " + baseReq + ".transaction");
        // A request that is not a PayReq becomes null, so RenneZoOrder receives null extData
        // instead of a failed cast.
        if (!(baseReq instanceof PayReq)) {
            baseReq = null;
        }
        PayReq payReq = (PayReq) baseReq;
        RenneZoOrder renneZoOrder = new RenneZoOrder(this, payReq != null ? payReq.extData : null);
        TextView textView = (TextView) findViewCached(R.id.order_id);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "order_id");
        textView.setText(renneZoOrder.buildOrderIdText());
        TextView textView3 = (TextView) findViewCached(R.id.order_info);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView3, "order_info");
        textView3.setText(renneZoOrder.buildStyledInfo());
    }

    public void onResp(BaseResp baseResp) {
        // Only a PayResp is dispatched, but callbacks are cleared for every response, after
        // dispatch so listeners still get the result.
        if (baseResp instanceof PayResp) {
            PayCallbackHub.INSTANCE.dispatchResult((PayResp) baseResp);
        }
        PayCallbackHub.INSTANCE.clearCallbacks();
        finish();
        overridePendingTransition(0, 0);
    }

    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        View view2 = view;
        // A null result from findViewById is stored too, but since get then returns null, the
        // lookup is simply retried next time.
        if (view == null) {
            view2 = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view2);
        }
        return view2;
    }
}
