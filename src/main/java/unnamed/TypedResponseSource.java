/*
 * Keyed type that also reports the class of its result.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface TypedResponseSource extends Keyed {
    @NotNull
    Class<?> getResultType();
}
