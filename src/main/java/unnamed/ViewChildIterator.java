/*
 * Iterates a ViewGroup's children by index, reading the live child count on each check, and
 * supports removing the child returned last.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ViewChildIterator implements Iterator, KMappedMarker {
    public int index;
    public final ViewGroup group;

    public ViewChildIterator(ViewGroup viewGroup) {
        this.group = viewGroup;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.group.getChildCount();
    }

    @Override
    public final Object next() {
        int i = this.index++;
        View view = this.group.getChildAt(i);
        // Past the end, getChildAt gives null, which becomes an IndexOutOfBoundsException.
        if (view == null) {
            throw new IndexOutOfBoundsException();
        }
        return view;
    }

    @Override
    public final void remove() {
        // Stepping the index back first makes the next call return the child that followed the
        // removed one.
        int i = --this.index;
        this.group.removeViewAt(i);
    }
}
