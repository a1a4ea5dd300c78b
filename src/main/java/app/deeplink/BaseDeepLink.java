/*
 * Shared base for path-matched deep links: it keeps the context and uri, tests the uri path
 * against the regexes a subclass supplies from getPatterns, and forwards page opening to
 * DeepLink.UrlOpener. resolve reports the uri through ThirdPartyAppDetector and returns the same
 * object, so callers can chain resolve, matches and dispatch on one instance.
 */
package app.deeplink;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.image.util.ThirdPartyAppDetector;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public abstract class BaseDeepLink implements DeepLink {
   public final Context context;
   public final Uri uri;

   public BaseDeepLink(Context context, Uri uri) {
      this.context = context;
      this.uri = uri;
   }

   public final Context getContext() {
      return this.context;
   }

   // Last segment of the uri path, or an empty string.
   public final String getLastSegment() {
      String path = this.uri.getPath();
      if (path != null) {
         // Kotlin's split keeps empty parts, so "/goods/abc" gives ["", "goods", "abc"] and "abc"
         // is returned, while "/goods/abc/" ends in "" and returns the empty string.
         List parts = StringsKt.split(path, new String[]{"/"}, false, 0);
         if (parts != null) {
            String last = (String)CollectionsKt.lastOrNull(parts);
            if (last != null) {
               return last;
            }
         }
      }

      return "";
   }

   public final Uri getUri() {
      return this.uri;
   }

   // True when any of the patterns matches the whole uri path.
   @Override
   public boolean matches() {
      String path = this.uri.getPath();
      if (path == null) {
         return false;
      } else {
         if (TextUtils.isEmpty(path)) {
            return false;
         } else {
            // Patterns are compiled on every call. An empty pattern array leaves no matcher, so
            // the result is false.
            String[] patterns = this.getPatterns();
            List<Pattern> compiled = new ArrayList<>(patterns.length);

            for (String pattern : patterns) {
               compiled.add(Pattern.compile(pattern));
            }

            List<Matcher> matchers = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(compiled, 10));
            Iterator<Pattern> patternIterator = compiled.iterator();

            while (patternIterator.hasNext()) {
               matchers.add(patternIterator.next().matcher(path));
            }

            Object found = null;
            Iterator<Matcher> matcherIterator = matchers.iterator();

            while (matcherIterator.hasNext()) {
               Matcher matcher = matcherIterator.next();
               // matches() requires the whole path to match, not a prefix, and the loop stops at
               // the first pattern that does.
               if (matcher.matches()) {
                  found = matcher;
                  break;
               }
            }

            return found != null;
         }
      }
   }

   public final void openPage(String page) {
      this.openUrl(this.context, page);
   }

   @Override
   public DeepLink resolve() {
      // The report happens on every resolve call, before any matching is done.
      ThirdPartyAppDetector.INSTANCE.reportDeepLink(this.uri);
      return this;
   }

   public void openUrl(Context ctx, String url) {
      DeepLink.UrlOpener.openUrl(this, ctx, url);
   }
}
