/*
 * Immutable author record of id, name and image strings, none null after construction. The
 * no-argument and masked constructors fill any gaps with empty strings.
 */
package app.note.share;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NoteUserInfo {
   public final String id;
   public final String image;
   public final String name;

   public NoteUserInfo() {
      // Mask 7 (binary 111) defaults all three fields to "".
      this((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
   }

   public NoteUserInfo(String id, String name, String image) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      Intrinsics.checkParameterIsNotNull(name, "name");
      // Each of the three checks throws on null before any field is assigned.
      Intrinsics.checkParameterIsNotNull(image, "image");
      this.id = id;
      this.name = name;
      this.image = image;
   }

   // Default-arguments constructor: each set bit in mask replaces that argument with its default.
   public NoteUserInfo(String id, String name, String image, int mask, DefaultConstructorMarker marker) {
      // Bit 1 is id, 2 is name and 4 is image. For example, mask 4 keeps id and name and sets
      // image to "".
      this((mask & 1) != 0 ? "" : id,
            (mask & 2) != 0 ? "" : name,
            (mask & 4) != 0 ? "" : image);
   }

   public final String getId() {
      return this.id;
   }

   public final String getImage() {
      return this.image;
   }

   public final String getName() {
      return this.name;
   }
}
