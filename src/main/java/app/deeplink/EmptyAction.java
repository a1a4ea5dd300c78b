/*
 * No-op completion action, passed where a subscribe call requires one.
 */
package app.deeplink;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
   public static final EmptyAction INSTANCE = new EmptyAction();

   @Override
   public final void run() {
   }
}
