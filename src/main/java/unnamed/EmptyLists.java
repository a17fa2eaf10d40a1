/*
 * One shared MutableIntObjectMap created with capacity 0; writes by any user are seen by all.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;
import org.jetbrains.annotations.NotNull;

public final class EmptyLists {

    @NotNull
    public static final MutableIntObjectMap EMPTY_LIST = new MutableIntObjectMap(0);
}
