/*
 * Mutable holder for a visibility flag and a link, with Kotlin null checks on every String passed
 * in, whether through the constructor or the setter.
 */
package app.note.reward;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShippingAddress {
   public String link;
   public boolean visible;

   public ShippingAddress(boolean visible, String link) {
      Intrinsics.checkParameterIsNotNull(link, "link");
      // The empty-string start value is overwritten two lines later by the checked argument.
      this.link = "";
      this.visible = visible;
      this.link = link;
   }

   // Default-arguments constructor: each set bit in mask replaces that argument with its default.
   public ShippingAddress(boolean visible, String link, int mask, DefaultConstructorMarker marker) {
      // Mask example: mask 2 keeps visible and replaces link with "", so a null link is allowed
      // there; mask 3 gives (false, "").
      this((mask & 1) != 0 ? false : visible,
            (mask & 2) != 0 ? "" : link);
   }

   public final String getLink() {
      return this.link;
   }

   public final boolean getVisible() {
      return this.visible;
   }

   public final void setLink(String link) {
      // "<set-?>" is the name reported when a null is passed, which throws before the field
      // changes.
      Intrinsics.checkParameterIsNotNull(link, "<set-?>");
      this.link = link;
   }

   public final void setVisible(boolean visible) {
      this.visible = visible;
   }
}
