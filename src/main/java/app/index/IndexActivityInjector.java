/*
 * Assigns an IndexController's activity and Unit subject fields directly. The component calls both
 * right after binding the presenter and setting the parser.
 */
package app.index;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.MembersInjector;

import kotlin.Unit;

public final class IndexActivityInjector {
   public static void injectActivity(IndexController controller, XhsActivity activity) {
      controller.activity = activity;
   }

   public static void injectPageEvents(IndexController controller, io.reactivex.subjects.PublishSubject<Unit> openDrawerSubject) {
      controller.openDrawerSubject = openDrawerSubject;
   }
}
