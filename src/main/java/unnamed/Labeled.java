/*
 * Interface for objects that supply a non-null text label.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Labeled {
    @NotNull
    String getLabel();
}
