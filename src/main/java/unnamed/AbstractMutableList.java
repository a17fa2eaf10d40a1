/*
 * Supplies the shared behaviour of a persistent list on top of indexOf, removeAt,
 * listIterator(int), update and builder, which it calls but does not define here. Membership tests
 * go through indexOf, and both iterator forms start a list iterator at index zero. Changes are
 * returned as a PersistentList: additions run through a builder, and bulk removal by value runs
 * through update with a membership predicate.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class AbstractMutableList<E> extends ListBase<E> implements PersistentList<E> {
    @Override
    public PersistentList<E> addAllElements(Collection<? extends E> collection) {
        PersistentListBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override
    public final boolean contains(Object obj) {
        // An element counts as present exactly when indexOf finds it; the cast is unchecked, so
        // any object reaches indexOf.
        return indexOf((E) obj) != -1;
    }

    @Override
    public final boolean containsAll(Collection<? extends Object> collection) {
        Iterable iterable = (Iterable) collection;
        boolean isCollection = iterable instanceof Collection;
        boolean result = true;
        // An empty argument skips the loop and yields true, since every element of an empty
        // collection is trivially contained.
        if (!isCollection || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (!contains(it.next())) {
                    result = false;
                    // The first element not found settles the answer, so the rest are not checked.
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public final Iterator<E> iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public final PersistentList<E> removeElement(E obj) {
        int indexOf = indexOf(obj);
        // When obj is absent the same list is returned; otherwise only the occurrence indexOf
        // reports is removed.
        return indexOf != -1 ? removeAt(indexOf) : this;
    }

    @Override
    public final PersistentList<E> removeAllElements(Collection<? extends E> collection) {
        // update receives a predicate that is true for each element found in collection.
        return update(new ContainsPredicate(collection));
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // Wraps this list and the given bounds in a ReadOnlyList.SubList rather than copying
        // elements.
        return new ReadOnlyList.SubList<>(this, fromIndex, toIndex);
    }
}
