/*
 * Builds the styled ButtonItem entries for the comment menu from a label and a button id, as a
 * two-argument Kotlin function so it can be shared as one instance.
 */
package message.item.presenter;

import app.widget.dialog.ButtonItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CommentMenuItemFactory
  extends Lambda<ButtonItem>
  implements Function2<String, Integer, ButtonItem>
{
  public static final CommentMenuItemFactory INSTANCE = new CommentMenuItemFactory();
  
  public CommentMenuItemFactory()
  {
    super(2);
  }
  
  /**
   * Every entry gets the same text color resource and a text size of 17; only label and id differ.
   */
  public final ButtonItem createMenuItem(String txt, int id)
  {
    ButtonItem item = new ButtonItem();
    item.text = txt;
    item.id = id;
    item.textColor = 2131099931;
    item.textSize = 17;
    return item;
  }
  
  @Override
  public ButtonItem invoke(String txt, Integer id)
  {
    return createMenuItem(txt, id.intValue());
  }
}
