/*
 * At class initialization, builds one collection by passing every element of ItemSource.all(), as
 * a sequence, to ResultGrouping.group.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public final class ItemCollectionHolder {
    @NotNull
    public static final Collection<Item> items = (Collection) ResultGrouping.group(SequenceUtilsKt.asSequence(ItemSource.all()));
}
