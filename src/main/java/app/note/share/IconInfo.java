/*
 * Bare holder for a String and an int icon value, with no methods.
 */
package app.note.share;

public class IconInfo {
   public String emptyStr;
   public int icon;
}
