/*
 * Plain holder for an event's link, time and title, read back through three getters.
 */
package app.note.reward;

public class EventInfo {
   public String link;
   public int time;
   public String title;

   public String getLink() {
      return this.link;
   }

   public int getTime() {
      return this.time;
   }

   public String getTitle() {
      return this.title;
   }
}
