/*
 * Assigns the activity field of a user-item controller. UserItemComponentImpl calls it after
 * null-checking the activity.
 */
package blacklist.di.user;

import com.lorvodex.foundation.framework.v2.XhsActivity;

public final class UserItemInjector {
    public static void injectActivity(UserItemController userItemController, XhsActivity xhsActivity) {
        userItemController.activity = xhsActivity;
    }
}
