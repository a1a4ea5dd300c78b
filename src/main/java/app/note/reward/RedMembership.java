/*
 * Plain holder for a link and a selection flag, each exposed by a getter.
 */
package app.note.reward;

public class RedMembership {
   public String link;
   public boolean redselect;

   public String getLink() {
      return this.link;
   }

   public boolean isRedselect() {
      return this.redselect;
   }
}
