/*
 * Static holder for a mutable pending set and an enabled flag that starts as false; the singleton
 * instance itself holds no state.
 */
package unnamed;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;

public final class Registry {
    @NotNull
    public static final Registry INSTANCE = new Registry();
    @NotNull
    public static HashSet pending = new HashSet<>();

    public static boolean enabled;

}
