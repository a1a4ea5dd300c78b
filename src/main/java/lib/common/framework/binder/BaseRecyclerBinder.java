/*
 * Subclasses implement the two abstract methods. The three-argument bind falls back to the
 * two-argument one unless it is overridden.
 */
package lib.common.framework.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Renders one item class in a MultiTypeAdapter: the adapter asks the binder registered for an
 * item's class to create the row's view holder and to bind the item to it.
 */
public abstract class BaseRecyclerBinder<T, VH extends RecyclerView.ViewHolder> {

    public abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, T item);

    /**
     * Partial rebinds land here; a binder that does not use payloads rebinds the whole row.
     */
    public void onBindViewHolder(VH holder, T item, List<? extends Object> payloads) {
        // Ignores the payloads, so every partial rebind costs a full bind; override this method to
        // apply only the changes in the payloads.
        onBindViewHolder(holder, item);
    }
}
