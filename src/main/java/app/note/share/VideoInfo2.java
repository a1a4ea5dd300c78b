/*
 * Immutable video record of id, height and width. Only id is null-checked; its defaults are "" and
 * zero.
 */
package app.note.share;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoInfo2 {
   public final int height;
   public final String id;
   public final int width;

   public VideoInfo2() {
      // Mask 7 defaults all three to id "", height 0 and width 0, ignoring the passed values.
      this((String)null, 0, 0, 7, (DefaultConstructorMarker)null);
   }

   public VideoInfo2(String id, int height, int width) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      this.id = id;
      this.height = height;
      this.width = width;
   }

   // Default-arguments constructor: each set bit in mask replaces that argument with its default.
   public VideoInfo2(String id, int height, int width, int mask, DefaultConstructorMarker marker) {
      // Bit 2 is height and bit 4 is width, so mask 6 keeps id and zeroes both sizes.
      this((mask & 1) != 0 ? "" : id,
            (mask & 2) != 0 ? 0 : height,
            (mask & 4) != 0 ? 0 : width);
   }

   public final int getHeight() {
      return this.height;
   }

   public final String getId() {
      return this.id;
   }

   public final int getWidth() {
      return this.width;
   }
}
