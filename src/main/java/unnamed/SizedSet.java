package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedSet<E> extends AbstractSet<E> implements Set<E>, CollectionMarker {
    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
