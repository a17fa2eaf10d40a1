/*
 * Iterates a list of Measurable items by index, from 0 up to the list's size.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.Measurable;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ItemIterator implements Iterator<Measurable>, KMappedMarker {
    private int index;
    private final List<? extends Measurable> list;

    public ItemIterator(List<? extends Measurable> list) {
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        // Size is read on every call, so items appended during iteration are also visited.
        return this.index < this.list.size();
    }

    @Override
    @NotNull
    public final Measurable next() {
        // No hasNext check here; calling past the end leaves the bound check to list.get.
        List<? extends Measurable> list = this.list;
        int i = this.index;
        this.index = i + 1;
        return list.get(i);
    }
}
