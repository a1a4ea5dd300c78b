package app.index;

import android.content.Intent;
import android.os.Bundle;

import app.framework.BaseController;
import app.core.foundation.framework.base.ControllerHost;

/**
 * Controller that passes the launch intent and every later intent through the injected parser.
 */
public abstract class DeepLinkHandler<P, C extends BaseController<P, C, L>, L extends ControllerHost<C, L, ?>, D extends DeepLinkParser> extends BaseController<P, C, L> {
   public D deepLinkParser;

   public abstract Intent getLaunchIntent();

   @Override
   public void onAttach(Bundle savedInstanceState) {
      super.onAttach(savedInstanceState);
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
   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      this.handleIntent(intent);
   }

   public final D getDeepLinkParser() {
      return this.deepLinkParser;
   }
}
