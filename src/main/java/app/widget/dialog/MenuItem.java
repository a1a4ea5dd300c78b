/*
 * Label and icon resource id for one list row; ListDialog hides the icon when the id is 0.
 */
package app.widget.dialog;

/**
 * 类似于Android上下文菜单的内容实体类
 */
public class MenuItem {

    public String text;
    public int iconRes;

    public MenuItem(String text, int iconRes) {
        super();
        this.text = text;
        this.iconRes = iconRes;
    }
}
