/*
 * Matches user-profile links, opens a user page built from the link's last path segment, then
 * cancels the given starter if present.
 */
package app.deeplink;

import android.content.Context;
import android.net.Uri;

import app.router.TaskStarter;

public final class UserProfileDeepLink extends BaseDeepLink {
   public final String pattern;

   public UserProfileDeepLink(Context context, Uri uri) {
      super(context, uri);
      // Anchored so the path must be exactly /user/profile/ plus 24 ASCII letters or digits.
      this.pattern = "^/user/profile/[A-Za-z0-9]{24}$";
   }

   @Override
   public void dispatch(TaskStarter starter) {
      StringBuilder builder = new StringBuilder();
      builder.append("xhsdiscover://user/");
      builder.append(this.getLastSegment());
      this.openPage(builder.toString());
      // A null starter is allowed; the page still opens.
      if (starter != null) {
         starter.cancel();
      }

   }

   @Override
   public String[] getPatterns() {
      return new String[]{this.pattern};
   }
}
