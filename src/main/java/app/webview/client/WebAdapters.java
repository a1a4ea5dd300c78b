/*
 * Converts between the X5 (com.tencent.smtt) and platform web view types so that one client
 * interface can serve both engines. The request, SslError, handler and error adapters return
 * anonymous wrappers that keep a reference to the source object and read it on every call. The two
 * adaptResponse overloads instead copy fields once into a new XYWebResourceResponse. Non-null
 * getters throw if the wrapped object returns null, so the problem surfaces when a value is read
 * rather than when it is adapted.
 */
package app.webview.client;

import android.annotation.TargetApi;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;

import java.util.Map;

import app.webview.bridge.XYWebResourceResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * WebViewClient 相关的接口 extensions
 */

public  final class WebAdapters {

    /**
     * 兼容x5 WebViewClient在回调中的WebResourceRequest
     */

    public static final WebResourceRequest adaptRequest(final com.tencent.smtt.export.external.interfaces.WebResourceRequest $this$adapt) {
        Intrinsics.checkParameterIsNotNull($this$adapt, "$this$adapt");
        // The platform WebResourceRequest interface exists from API 21, so the wrapper is only
        // usable on those devices. Every method forwards to the X5 request.
        return new WebResourceRequest() {
            public String getMethod() {
                String method = $this$adapt.getMethod();
                Intrinsics.checkExpressionValueIsNotNull((Object)method, "this@adapt.method");
                return method;
            }

            public Map<String, String> getRequestHeaders() {
                Map requestHeaders = $this$adapt.getRequestHeaders();
                Intrinsics.checkExpressionValueIsNotNull((Object)requestHeaders, "this@adapt.requestHeaders");
                return requestHeaders;
            }

            public Uri getUrl() {
                Uri url = $this$adapt.getUrl();
                Intrinsics.checkExpressionValueIsNotNull((Object)url, "this@adapt.url");
                return url;
            }

            // The flag getters return primitives and need no null check.
            public boolean hasGesture() {
                return $this$adapt.hasGesture();
            }

            public boolean isForMainFrame() {
                return $this$adapt.isForMainFrame();
            }

            public boolean isRedirect() {
                return $this$adapt.isRedirect();
            }
        };
    }



    /**
     * SslError Extensions
     * 为了兼容x5的 原生SslErrorlnterface类型的入参
     */
    public static final SslError adaptSslError(final android.net.http.SslError $this$x5Adapt) {

        Intrinsics.checkParameterIsNotNull($this$x5Adapt, "$this$x5Adapt");
        return new SslError() {
            public boolean addError(int error) {
                // addError changes the wrapped platform error, so errors added through the wrapper
                // are visible to anyone holding the original.
                return $this$x5Adapt.addError(error);
            }




            public SslCertificate getCertificate() {
                SslCertificate certificate = $this$x5Adapt.getCertificate();
                // A missing certificate throws here, so callers never receive a null certificate
                // from the wrapper.
                Intrinsics.checkExpressionValueIsNotNull((Object)certificate, "this@x5Adapt.certificate");
                return certificate;
            }

            public int getPrimaryError() {
                return $this$x5Adapt.getPrimaryError();
            }

            public String getUrl() {
                // The URL is checked like the certificate, and the call throws if the platform
                // error carries none.
                String url = $this$x5Adapt.getUrl();
                Intrinsics.checkExpressionValueIsNotNull((Object)url, "this@x5Adapt.url");
                return url;
            }

            public boolean hasError(int error) {
                return $this$x5Adapt.hasError(error);
            }
        };
    }

    public static final SslErrorHandler adaptSslErrorHandler(final android.webkit.SslErrorHandler $this$x5Adapt) {
        Intrinsics.checkParameterIsNotNull($this$x5Adapt, "$this$x5Adapt");
        // cancel and proceed go straight to the platform handler, so a decision made through the
        // wrapper answers the platform's SSL error prompt directly.
        return (SslErrorHandler)(new SslErrorHandler() {
            public void cancel() {
                $this$x5Adapt.cancel();
            }

            public void proceed() {
                $this$x5Adapt.proceed();
            }
        });
    }

    /**
     * WebResourceError Extensions
     * 为了兼容x5的 原生WebResourceError的入参
     */
    @TargetApi(23)
    public static final WebResourceError adaptWebResourceError(final android.webkit.WebResourceError $this$x5Adapt) {
        // @TargetApi only silences lint. The platform WebResourceError class exists from API 23,
        // so callers must check the API level before calling this.
        Intrinsics.checkParameterIsNotNull($this$x5Adapt, "$this$x5Adapt");
        return new WebResourceError() {

            public CharSequence getDescription() {
                CharSequence description = $this$x5Adapt.getDescription();
                Intrinsics.checkExpressionValueIsNotNull((Object)description, "this@x5Adapt.description");
                return description;
            }

            public int getErrorCode() {
                // The error code is a primitive and passes through unchecked, while getDescription
                // throws on null.
                return $this$x5Adapt.getErrorCode();
            }
        };
    }



    /**
     * WebResourceResponse Extensions
     * 为了兼容多种原生及x5的webResourceResponse
     */
    public static final XYWebResourceResponse adaptResponse(WebResourceResponse $this$adapt) {

        // Both overloads build the response the same way. The mime type and encoding are required,
        // the data stream is passed on as-is so both responses share one stream, and headers,
        // status code and reason phrase are set afterwards.
        Intrinsics.checkParameterIsNotNull($this$adapt, "$this$adapt");
        String mimeType = $this$adapt.getMimeType();
        Intrinsics.checkExpressionValueIsNotNull((Object) mimeType, "this.mimeType");
        String encoding = $this$adapt.getEncoding();
        Intrinsics.checkExpressionValueIsNotNull((Object) encoding, "this.encoding");
        XYWebResourceResponse response = new XYWebResourceResponse(mimeType, encoding, $this$adapt.getData());
        response.setResponseHeaders($this$adapt.getResponseHeaders());
        response.setStatusCode($this$adapt.getStatusCode());
        response.setReasonPhrase($this$adapt.getReasonPhrase());
       return response;
    }

    /**
     * X5 counterpart of the platform overload. It does the same field-for-field copy, so a change
     * to one should be mirrored in the other.
     */
    public static final XYWebResourceResponse adaptResponse(com.tencent.smtt.export.external.interfaces.WebResourceResponse $this$adapt) {
        Intrinsics.checkParameterIsNotNull($this$adapt, "$this$adapt");
        String mimeType = $this$adapt.getMimeType();
        Intrinsics.checkExpressionValueIsNotNull((Object) mimeType, "this.mimeType");
        String encoding = $this$adapt.getEncoding();
        Intrinsics.checkExpressionValueIsNotNull((Object) encoding, "this.encoding");
        XYWebResourceResponse response = new XYWebResourceResponse(mimeType, encoding, $this$adapt.getData());
        response.setResponseHeaders($this$adapt.getResponseHeaders());
        response.setStatusCode($this$adapt.getStatusCode());
        response.setReasonPhrase($this$adapt.getReasonPhrase());
        return response;
    }

}
