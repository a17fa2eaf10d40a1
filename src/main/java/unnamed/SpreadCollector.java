/*
 * Accumulates elements from arrays, collections, iterables and iterators into one list, in the
 * order of the calls. The size argument only sets the initial capacity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class SpreadCollector {
    public final ArrayList<Object> elements;

    public SpreadCollector(int size) {
        this.elements = new ArrayList<>(size);
    }

    public final void addSpread(Object spreads) {
        // Null is skipped silently, while any other unsupported type throws
        // UnsupportedOperationException.
        if (spreads == null) {
            return;
        }
        if (spreads instanceof Object[]) {
            Object[] ts = (Object[]) spreads;
            // Empty arrays are skipped; otherwise capacity is grown once before the copy.
            if (ts.length > 0) {
                ArrayList<Object> elements = this.elements;
                elements.ensureCapacity(elements.size() + ts.length);
                Collections.addAll(elements, ts);
            }
        } else if (spreads instanceof Collection) {
            Collection collection = (Collection) spreads;
            this.elements.addAll(collection);
        } else if (spreads instanceof Iterable) {
            Iterable iterable = (Iterable) spreads;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                this.elements.add(it.next());
            }
        } else if (spreads instanceof Iterator) {
            // The iterator is consumed here, so it is exhausted afterwards.
            Iterator it = (Iterator) spreads;
            while (it.hasNext()) {
                this.elements.add(it.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + spreads.getClass());
        }
    }
}
