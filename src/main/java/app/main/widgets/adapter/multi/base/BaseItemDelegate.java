package app.main.widgets.adapter.multi.base;

import com.lorvodex.redview.multiadapter.core.component.ItemComponent;

/**
 * An item component that a page adds to a cell of its own (e.g. a checkbox over the cover).
 */
public abstract class BaseItemDelegate<T> extends ItemComponent<T> {
}
