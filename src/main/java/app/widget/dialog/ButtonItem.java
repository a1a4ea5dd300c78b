/*
 * Plain holder for one button's label, text size, skin color key and click id.
 */
package app.widget.dialog;

public class ButtonItem {
    public String text;
    public int textSize;
    public int textColor;
    public int id;
}
