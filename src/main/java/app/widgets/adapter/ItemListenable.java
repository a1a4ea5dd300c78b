/*
 * Lets an item accept click and long-click listeners for its row.
 */
package app.widgets.adapter;

public interface ItemListenable {

    void setOnItemClickListener(OnItemClickListener listener);

    void setOnItemLongClickListener(OnItemLongClickListener listener);
}
