/*
 * Web view screen for pages drawn over the previous screen. After the layout is set, the
 * transition type reported by UriHandler picks the enter animation: "bottom_to_top", "none", or
 * the default open animation for anything else. The screen then hides navigation, turns on native
 * loading, and makes the container and web view backgrounds transparent before applying the legacy
 * layer type. Before finishing, the same transition type chooses the exit animation.
 */
package com.lorvodex.xywebview.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvodex.xhstheme.arch.BaseActivity;
import com.lorvodex.xhswebview.R;
import com.lorvodex.xywebview.IXYWebView;

import java.util.HashMap;

import app.common.util.UriHandler;
import app.common.util.WebLogger;

/**
 * 透明wekview，支持传入套壳页面原始的transition animation.
 */
public class WebViewTranslucentActivity extends WebViewActivityV2 {
   /**
    * Same lazy id-to-View cache as the other web view screens; it stays null until first used.
    */
   public HashMap viewCache;

   public void dealWithParamAfterSetview() {
      String transitionType = UriHandler.instance.getTransitionType();
      WebLogger.log("transition type is: " + transitionType);
      // The switch matches the hash first and then checks equals. A string that shares a hash but
      // differs in text falls through from the bottom_to_top case into the "none" check and on to
      // default, so only exact matches get the special animations.
      switch(transitionType.hashCode()) {
      case -1085344219:
         if (transitionType.equals("bottom_to_top")) {
            ((Activity)this).overridePendingTransition(R.anim.xhswebview_bottom_in, R.anim.xhswebview_bottom_out);
            break;
         }
      case 3387192:
         if (transitionType.equals("none")) {
            this.overridePendingTransition(0, 0);
            break;
         }
      default:
         ((Activity)this).overridePendingTransition(R.anim.xhswebview_activity_open_enter, R.anim.xhswebview_activity_open_exit);
      }

      // The background is fixed to "transparent" and is used only in the log line.
      String background = "transparent";
      WebLogger.log("background type is: " + background);
      this.hideNavi();
      boolean showLoading = true;
      // Always passes true.
      this.toggleNativeLoading(showLoading);
      LinearLayout container = (LinearLayout)this.findViewById(R.id.webview_container_v2);
      if (container != null) {
         // 0 is a fully transparent ARGB value. Clearing both the container and the web view lets
         // the screen underneath show through.
         container.setBackgroundColor(0);
      }

      IXYWebView xyWebView = this.getXyWebView();
      if (xyWebView != null) {
         xyWebView.setBackground(0);
      }

      xyWebView = this.getXyWebView();
      if (xyWebView != null) {
         xyWebView.applyLegacyLayerType();
      }

   }

   public void dealWithParamBeforeFinish() {
      String transitionType = UriHandler.instance.getTransitionType();
      // Matched cases return early here. On a hash match with different text, the bottom_to_top
      // case breaks and the "none" case drops out of the switch, so both reach the default open
      // animation below.
      switch(transitionType.hashCode()) {
      case -1085344219:
         if (transitionType.equals("bottom_to_top")) {
            ((Activity)this).overridePendingTransition(R.anim.xhswebview_bottom_in, R.anim.xhswebview_bottom_out);
            return;
         }
         break;
      case 3387192:
         if (transitionType.equals("none")) {
            ((Activity)this).overridePendingTransition(0, 0);
            return;
         }
      }

      ((Activity)this).overridePendingTransition(R.anim.xhswebview_activity_open_enter, R.anim.xhswebview_activity_open_exit);
   }

   /**
    * Missing ids are stored as null, so they are looked up again each time, as in the other
    * screens.
    */
   public View _$_findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = (HashMap)(new HashMap());
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = ((BaseActivity)this).findViewById(id);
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
