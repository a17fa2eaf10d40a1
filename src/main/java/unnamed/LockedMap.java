/*
 * Pairs an insertion-ordered map with a monitor object; this class takes no lock itself.
 */
package unnamed;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class LockedMap {
    @NotNull
    public final Object lock = new Object();

    @NotNull
    public final LinkedHashMap entries = new LinkedHashMap();
}
