/*
 * Activity that shows an external link in the shared web view screen. On creation it gives the
 * base activity's web view a reporting client wired to a WebViewMonitor, a user agent from the
 * HostProvider service, and engine settings, then paints the container white. loadUrl takes the
 * URL from the launching intent through UriHandler, navigates to it and notifies the monitor. The
 * link-interception and finish/setview hooks do nothing here.
 */
package com.lorvodex.xywebview.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvodex.xhswebview.R;
import com.lorvodex.xywebview.IXYWebView;

import hybrid.bridge.api.host.provider.HostProvider;

import java.util.HashMap;

import app.core.service.ServiceLocator;
import app.webview.client.ReportingWebClient;
import app.webview.client.WebViewClientAdapter;
import webview.track.WebViewMonitor;
import app.common.util.UriHandler;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalWebViewActivityV2 extends WebViewActivityV2 {
   /**
    * Serves as the web client's listener (set in onCreate) and is also told of each load in
    * loadUrl.
    */
   public WebViewMonitor pageTracker = new WebViewMonitor();
   /**
    * Lazily created id-to-View cache for _$_findCachedViewById; it stays null until the first
    * lookup.
    */
   public HashMap viewCache;

   /**
    * The raw URL is read from getIntent() on every call, so it follows any intent later passed to
    * setIntent.
    */
   public final String getLink() {
      UriHandler uriHandler = UriHandler.instance;
      Intent intent = this.getIntent();
      Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
      return uriHandler.getRawUrlFromIntent(intent);
   }

   public boolean interceptExtendUrl(String mLink) {
      Intrinsics.checkParameterIsNotNull(mLink, "mLink");
      // Always false, so no link is intercepted by this screen.
      return false;
   }

   public void changeTitleIfNeed(String title) {
      super.changeTitleIfNeed(title);
      // Null or empty titles keep the current title; the superclass method runs in either case.
      boolean hasTitle = title != null && title.length() > 0;

      if (hasTitle) {
         this.setTitle(title);
      }

   }

   public void loadUrl() {
      IXYWebView xyWebView = this.getXyWebView();
      if (xyWebView != null) {
         xyWebView.navigateTo(this.getLink());
      }

      WebViewMonitor monitor = this.pageTracker;
      if (monitor != null) {
         monitor.loadUrl();
      }

   }

   public void dealWithParamBeforeFinish() {
   }

   public void dealWithParamAfterSetview() {
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      WebViewClientAdapter webClient = new ReportingWebClient(this);
      webClient.setListener(this.pageTracker);
      IXYWebView xyWebView = this.getXyWebView();
      if (xyWebView != null) {
         xyWebView.setWebViewClient(webClient);
      }

      xyWebView = this.getXyWebView();
      if (xyWebView != null) {
         HostProvider hostProvider = (HostProvider)ServiceLocator.getService(HostProvider.class);
         String userAgent;
         // A missing HostProvider service and a null user agent both fall back to "", which is
         // still passed to setUserAgent.
         if (hostProvider == null || (userAgent = hostProvider.getWebUserAgent(this)) == null) {
            userAgent = "";
         }

         xyWebView.setUserAgent(userAgent);
      }

      xyWebView = this.getXyWebView();
      if (xyWebView != null) {
         xyWebView.configureSettings();
      }

      LinearLayout container = (LinearLayout)this.findViewById(R.id.webview_container_v2);
      if (container != null) {
         // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
         container.setBackgroundColor(-1);
      }

   }

   /**
    * A null result from findViewById is stored too, but it reads back as a miss, so ids that are
    * not found are looked up again on every call.
    */
   public View _$_findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = (HashMap)(new HashMap());
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public void _$_clearFindViewByIdCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }
}
