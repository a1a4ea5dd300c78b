/*
 * Sets a DeepLinkHandler's parser field directly. handleIntent later reads that field, so it has
 * to be set before the handler attaches.
 */
package app.index;

import app.framework.BaseController;
import app.core.foundation.framework.base.ControllerHost;

import dagger.MembersInjector;

public final class DeepLinkMembersInjector<P, C extends BaseController<P, C, L>, L extends ControllerHost<C, L, ?>, D extends DeepLinkParser>
{
   public static <P, C extends BaseController<P, C, L>, L extends ControllerHost<C, L, ?>, D extends DeepLinkParser> void injectDeepLinkParser(
         DeepLinkHandler<P, C, L, D> handler, D deepLinkParser) {
      handler.deepLinkParser = deepLinkParser;
   }
}
