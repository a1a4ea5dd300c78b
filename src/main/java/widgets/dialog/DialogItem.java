/*
 * Plain mutable holder for one dialog button: caption, color, size and action id.
 */
package widgets.dialog;

public class DialogItem {
  public String text;
  public int textColor;
  public int textSize;
  public int actionId;
}
