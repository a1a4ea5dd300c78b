/*
 * Static setters that write the activity, adapter and repository into a BlackListController's
 * fields. The controller's accessors throw UninitializedPropertyAccessException until the matching
 * setter has run.
 */
package app.blacklist;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.MembersInjector;

public final class ControllerMembersInjector {
  public static void injectActivity(BlackListController blackListController, XhsActivity xhsActivity) {
    blackListController.activity = xhsActivity;
  }

  public static void injectAdapter(BlackListController blackListController, MultiTypeAdapter multiTypeAdapter) {
    blackListController.adapter = multiTypeAdapter;
  }

  public static void injectRepository(BlackListController blackListController, BlackListRepository blackListRepository) {
    blackListController.repository = blackListRepository;
  }
}
