package app.index;

import android.content.Intent;
import android.os.Bundle;

import com.lorvodex.android.xhscomm.CommBridge;

import java.util.List;

import app.framework.BaseController;
import app.core.foundation.framework.base.ControllerHost;
import kotlin.Pair;

/**
 * Controller that passes the launch intent and every later intent through the injected parser.
 */
public abstract class DeepLinkHandler<P, C extends BaseController<P, C, L>, L extends ControllerHost<C, L, ?>, D extends DeepLinkParser> extends BaseController<P, C, L> {
   public D deepLinkParser;

   public abstract Intent getLaunchIntent();

   /**
    * The services this controller offers the other parts of the index, each under its interface;
    * they are registered with the comm bridge while the controller is attached.
    */
   public abstract List<? extends Pair<? extends Class<?>, ?>> getServiceList();

   /**
    * A result for a screen the index started; controllers that started one override this.
    */
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
   }

   @Override
   public void onAttach(Bundle savedInstanceState) {
      super.onAttach(savedInstanceState);
      for (Pair<? extends Class<?>, ?> service : this.getServiceList()) {
         CommBridge.registerService((Class<Object>) service.getFirst(), service.getSecond());
      }
      // deepLinkParser has to be injected before attach, or this throws.
      this.handleIntent(this.getLaunchIntent());
   }

   public final void handleIntent(Intent intent) {
      String url = this.deepLinkParser.parseUrl(intent);
      // A null URL becomes empty, so canHandle never receives null from here.
      if (url == null) {
         url = "";
      }

      if (this.deepLinkParser.canHandle(url)) {
         this.deepLinkParser.dispatch(url);
      }
   }

   @Override
   public void onDetach() {
      for (Pair<? extends Class<?>, ?> service : this.getServiceList()) {
         CommBridge.unregisterService((Class<Object>) service.getFirst(), service.getSecond());
      }
      super.onDetach();
   }

   @Override
   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      this.handleIntent(intent);
   }

   public final D getDeepLinkParser() {
      return this.deepLinkParser;
   }
}
