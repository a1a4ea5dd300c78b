/*
 * Presenter for the empty-state item. It only passes its binder to the base presenter and adds no
 * behaviour of its own.
 */
package blacklist.di.empty;

import com.lorvodex.xhs.v2.blacklist.item.empty.BlackEmptyItemBinder;

import app.framework.item.BasePresenter;

public final class EmptyItemPresenter extends BasePresenter<BlackEmptyItemBinder> {
    public EmptyItemPresenter(BlackEmptyItemBinder blackEmptyItemBinder) {
        super(blackEmptyItemBinder);
    }
}
