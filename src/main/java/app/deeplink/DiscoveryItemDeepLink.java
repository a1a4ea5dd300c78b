/*
 * Handles discovery item links whose path ends in a 24-character alphanumeric note id. dispatch
 * starts the TaskStarter, fetches the note's metadata, and then, on the main thread, opens the
 * item, multi-note or video page for that id. Errors go to ErrorConsumer, which also cancels the
 * starter, so the starter is settled on both the success and failure paths.
 */
package app.deeplink;

import android.content.Context;
import android.net.Uri;

import app.net.service.ServiceLocator;
import lib.core.app.data.bean.NoteMeta;
import app.notification.style.ToastUtils;
import app.router.TaskStarter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public final class DiscoveryItemDeepLink extends BaseDeepLink {
   public final String pattern;

   public DiscoveryItemDeepLink(Context context, Uri uri) {
      super(context, uri);
      // "/discovery/item/" followed by exactly 24 letters or digits matches; 23 or 25 characters,
      // or a trailing slash, do not.
      this.pattern = "^/discovery/item/[A-Za-z0-9]{24}$";
   }

   @Override
   public void dispatch(final TaskStarter starter) {
      if (starter != null) {
         starter.start();
      }

      // When the path matched the pattern, the note id is the last segment.
      final String noteId = this.getLastSegment();
      Observable observable = ServiceLocator.noteService().getNoteMeta(noteId).observeOn(AndroidSchedulers.mainThread());
      // With the UNBOUND scope the subscription is tied to no lifecycle, so it runs until it
      // succeeds or fails.
      ScopeProvider scopeProvider = ScopeProvider.UNBOUND;
      Object proxy = observable.as(AutoDispose.autoDisposable(scopeProvider));
      ((ObservableSubscribeProxy)proxy).subscribe(new Consumer<NoteMeta>() {
         @Override
         public final void accept(NoteMeta meta) {
            // Opens the page that fits the note type; unknown types only show a toast.
            String type = meta.getType();
            if ("normal".equals(type)) {
               StringBuilder builder = new StringBuilder();
               builder.append("xhsdiscover://item/");
               builder.append(noteId);
               DiscoveryItemDeepLink.this.openPage(builder.toString());
            } else if ("multi".equals(type)) {
               StringBuilder builder = new StringBuilder();
               builder.append("xhsdiscover://multi_note/");
               builder.append(noteId);
               DiscoveryItemDeepLink.this.openPage(builder.toString());
            } else if ("video".equals(type)) {
               StringBuilder builder = new StringBuilder();
               builder.append("xhsdiscover://video_feed/");
               builder.append(noteId);
               DiscoveryItemDeepLink.this.openPage(builder.toString());
            } else {
               ToastUtils.show(2131823164);
            }

            // The starter is cancelled after every outcome, including the toast for an unknown
            // type.
            if (starter != null) {
               starter.cancel();
            }
         }
      }, new ErrorConsumer(starter), EmptyAction.INSTANCE);
   }

   @Override
   public String[] getPatterns() {
      return new String[]{this.pattern};
   }
}
