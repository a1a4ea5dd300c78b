/*
 * Shared singleton that forwards text to ToastUtils, either through its debug toast call or
 * through its regular show call.
 */
package album.util;

import app.notification.style.ToastUtils;

public final class ToastHelper {
   public static final ToastHelper instance;

   static {
      ToastHelper helper = new ToastHelper();
      instance = helper;
   }

   public final void showDebugToast(String text) {
      ToastUtils.showDebug(text);
   }

   public final void showInfoToast(String text) {
      ToastUtils.show(text);
   }
}
