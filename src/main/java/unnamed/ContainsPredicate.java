/*
 * A one-argument predicate that returns whether the captured collection contains its argument;
 * AbstractMutableList hands it to update for bulk removal.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class ContainsPredicate extends Lambda implements Function1 {
    public final Collection collection;

    public ContainsPredicate(Collection collection) {
        super(1);
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.collection.contains(obj);
    }
}
