/*
 * Kotlin Sequence over the direct children of a view, not its deeper descendants. A ViewGroup
 * yields its children in index order through ViewChildIterator, and any other view yields nothing.
 * The iterator records the child count when it is created and compares it on each hasNext, so
 * adding or removing children during iteration throws ConcurrentModificationException. Each
 * iterator call builds a fresh iterator, so the sequence can be walked more than once.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import kotlin.collections.CollectionsKt;

public final class ViewTreeIterable implements Sequence<View> {
    public final View view;

    public ViewTreeIterable(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    @Override
    public Iterator<View> iterator() {
        View root = this.view;
        if (!(root instanceof ViewGroup)) {
            return CollectionsKt.<View>emptyList().iterator();
        }
        return new ViewChildIterator((ViewGroup) root);
    }

    public static final class ViewChildIterator implements Iterator<View>, KMappedMarker {
        /**
         * Index of the next child to return; starts at zero and only grows.
         */
        public int index;
        /**
         * Child count captured at construction; it is both the iteration bound and the reference
         * for the modification check.
         */
        public final int size;
        public final ViewGroup view;

        public View next() {
            // next goes through hasNext, so the modification check also runs before each child is
            // read, and past the end it throws NoSuchElementException.
            if (hasNext()) {
                ViewGroup viewGroup = this.view;
                int i = this.index;
                this.index = i + 1;
                View childAt = viewGroup.getChildAt(i);
                Intrinsics.checkExpressionValueIsNotNull(childAt, "view.getChildAt(index++)");
                return childAt;
            }
            throw new NoSuchElementException();
        }

        public void remove() {
            // The view tree is read-only through this iterator; children cannot be removed here.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        public final void checkForComodification() {
            if (this.size != this.view.getChildCount()) {
                throw new ConcurrentModificationException();
            }
        }

        public boolean hasNext() {
            checkForComodification();
            return this.index < this.size;
        }

        public ViewChildIterator(ViewGroup view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.view = view;
            this.size = this.view.getChildCount();
        }
    }
}
