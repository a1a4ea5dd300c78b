package app.note.share;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ViewInfo {
   public final String url;

   /**
    * Mask 1 defaults the only argument, so url starts as "" rather than null.
    */
   public ViewInfo() {
      this((String)null, 1, (DefaultConstructorMarker)null);
   }

   public ViewInfo(String url) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      this.url = url;
   }

   // Default-arguments constructor: a set bit in mask replaces the argument with its default.
   public ViewInfo(String url, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? "" : url);
   }

   public final String getUrl() {
      return this.url;
   }
}
