/*
 * Predicate that accepts an item whose key equals the target entry's key.
 */
package unnamed;

import java.util.function.Predicate;

public final class MatchByKey implements Predicate
{
    public final KeyedRegistry.Entry target;

    public MatchByKey(KeyedRegistry.Entry entry)
    {
        this.target = entry;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj)
    {
        // Casts the argument to KeyedItem, so any other argument type throws ClassCastException.
        return ((KeyedItem) obj).key.equals(this.target.key);
    }
}
